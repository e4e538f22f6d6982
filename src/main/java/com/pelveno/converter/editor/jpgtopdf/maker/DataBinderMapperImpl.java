/*
 * Turns an inflated root view into the data binding object for one of five layouts. b looks up the
 * layout id in layoutIds to get a code from 1 to 5, checks that the view's tag names that layout,
 * and then builds the matching binding class. For the image selection layout, the child views are
 * first collected into an array and cast into place. a names the base adapters mapper as the one
 * dependency.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityImageSelectionBinding;
import databinding.ActivitySplashBinding;
import databinding.ExitBottomSheetDialogBinding;
import databinding.ItemShowImagesBinding;
import databinding.ItemToolsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Values 1 to 5 are this class's switch codes. A missing key reads back as 0, which b treats as
    * a layout it does not handle.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(5);

   static {
      layoutIds.put(R.layout.activity_image_selection, 1);
      layoutIds.put(R.layout.activity_splash, 2);
      layoutIds.put(R.layout.exit_bottom_sheet_dialog, 3);
      layoutIds.put(R.layout.item_show_images, 4);
      layoutIds.put(R.layout.item_tools, 5);
   }

   @Override
   public final List a() {
      // The capacity of 1 matches the single dependency added below.
      ArrayList dependencies = new ArrayList(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public final ViewDataBinding b(View view, int layoutId) {
      // For a layout id that is not one of the five, get returns 0, so the switch is skipped and b
      // returns null.
      int bindingType = layoutIds.get(layoutId);
      if (bindingType > 0) {
         Object tag = view.getTag();
         // A view with no tag cannot be matched to a layout variant, so this is an error rather
         // than a null result.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         StringBuilder message;
         switch(bindingType) {
         case 1:
            // Only the "_0" variant tag is accepted; any other tag, including one for a different
            // layout, throws with the received value in the message.
            if (!"layout/activity_image_selection_0".equals(tag)) {
               message = new StringBuilder();
               message.append("The tag for activity_image_selection is invalid. Received: ");
               message.append(tag);
               throw new IllegalArgumentException(message.toString());
            }

            SparseIntArray viewsWithIds = ActivityImageSelectionBinding.viewsWithIds;
            // The 22 slots match indices 0 through 21, each read once by the casts below. J
            // receives the array together with the view and viewsWithIds.
            Object[] bindings = new Object[22];
            ViewDataBinding.J(view, bindings, viewsWithIds, true);
            // Each cast throws ClassCastException if the view at that index has a different type.
            FrameLayout firstFrame = (FrameLayout)bindings[20];
            FrameLayout secondFrame = (FrameLayout)bindings[21];
            LinearLayout row = (LinearLayout)bindings[2];
            MaterialDivider firstDivider = (MaterialDivider)bindings[14];
            MaterialDivider secondDivider = (MaterialDivider)bindings[17];
            ImageView firstImage = (ImageView)bindings[7];
            ImageView secondImage = (ImageView)bindings[15];
            ImageView thirdImage = (ImageView)bindings[18];
            ImageView fourthImage = (ImageView)bindings[11];
            ImageView fifthImage = (ImageView)bindings[12];
            ConstraintLayout firstSection = (ConstraintLayout)bindings[4];
            ConstraintLayout secondSection = (ConstraintLayout)bindings[8];
            ConstraintLayout thirdSection = (ConstraintLayout)bindings[1];
            ConstraintLayout rootSection = (ConstraintLayout)bindings[0];
            TextView firstText = (TextView)bindings[5];
            TextView secondText = (TextView)bindings[6];
            TextView thirdText = (TextView)bindings[16];
            TextView fourthText = (TextView)bindings[19];
            TextView fifthText = (TextView)bindings[9];
            TextView sixthText = (TextView)bindings[10];
            TextView seventhText = (TextView)bindings[3];
            TextView eighthText = (TextView)bindings[13];
            ActivityImageSelectionBinding binding = new ActivityImageSelectionBinding(view, firstFrame, secondFrame, row, firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstSection, secondSection, rootSection, thirdText, fourthText, seventhText, eighthText);
            // dirtyFlags is set to -1 before the tags change and to 1 under the binding's own
            // lock, and only then does K run.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag((Object)null);
            // Storing the binding on the root view under R.id.dataBinding lets it be looked up
            // later from that view.
            view.setTag(R.id.dataBinding, binding);
            synchronized(binding) {
               binding.dirtyFlags = 1L;
            }

            binding.K();
            return binding;
         case 2:
            // The test is the reverse of the other cases, but the outcome is the same: a matching
            // tag builds the binding and any other tag throws.
            if ("layout/activity_splash_0".equals(tag)) {
               return new ActivitySplashBinding(view);
            }

            message = new StringBuilder();
            message.append("The tag for activity_splash is invalid. Received: ");
            message.append(tag);
            throw new IllegalArgumentException(message.toString());
         case 3:
            if (!"layout/exit_bottom_sheet_dialog_0".equals(tag)) {
               message = new StringBuilder();
               message.append("The tag for exit_bottom_sheet_dialog is invalid. Received: ");
               message.append(tag);
               throw new IllegalArgumentException(message.toString());
            }

            return new ExitBottomSheetDialogBinding(view);
         case 4:
            if (!"layout/item_show_images_0".equals(tag)) {
               message = new StringBuilder();
               message.append("The tag for item_show_images is invalid. Received: ");
               message.append(tag);
               throw new IllegalArgumentException(message.toString());
            }

            return new ItemShowImagesBinding(view);
         case 5:
            if (!"layout/item_tools_0".equals(tag)) {
               message = new StringBuilder();
               message.append("The tag for item_tools is invalid. Received: ");
               message.append(tag);
               throw new IllegalArgumentException(message.toString());
            }

            return new ItemToolsBinding(view);
         }
      }

      // Reached only for layout ids missing from layoutIds.
      return null;
   }
}
