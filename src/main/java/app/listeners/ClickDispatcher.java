/*
 * One View.OnClickListener class serves several unrelated click actions. It picks the action from
 * an integer kind fixed at construction and casts the stored target to the type that action needs.
 * A kind paired with the wrong target type fails only when clicked, with a ClassCastException. Any
 * kind that is not 0 to 5 falls through to finishing an OtherAppsActivity.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.m_2;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;

import app.tools.ImageAdapter;

import runtime.KotlinIntrinsics;

import textfield.ActionDelegate;
import textfield.ClearTextDelegate;
import textfield.PasswordToggleDelegate;

public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * kind and target must be chosen as a pair; ImageAdapter passes 0 together with itself.
    */
   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      int kind = this.kind;
      Object target = this.target;

      switch(kind) {
         case 0: {
            ImageAdapter adapter = (ImageAdapter)target;
            KotlinIntrinsics.checkParameterNotNull(adapter, "this$0");
            // Pre-increments, so the first tap posts 1. postValue hands the count to the shared
            // LiveData, which delivers it to observers on the main thread.
            int count = ++adapter.clickCount;
            ImageAdapter.clickCountData.postValue(count);
            return;
         }
         case 1: {
            m_2 picker = (m_2)target;
            int flag = m_2.N3;
            picker.W();
            throw null;
         }
         case 2: {
            ClearTextDelegate delegate = (ClearTextDelegate)target;
            EditText editText = delegate.editText;
            // With no field attached nothing happens, not even refresh; a null Editable skips only
            // the clear.
            if(editText != null) {
               Editable text = editText.getText();
               if(text != null) {
                  text.clear();
               }
               delegate.refresh();
            }
            return;
         }
         case 3:
            ((ActionDelegate)target).performAction();
            return;
         case 4: {
            PasswordToggleDelegate delegate = (PasswordToggleDelegate)target;
            TextView editText = delegate.editText;
            if(editText != null) {
               // The caret position is saved before the transformation method is swapped and set
               // back afterwards. A negative value, meaning no selection, is not restored.
               int selectionEnd = editText.getSelectionEnd();
               TextView current = delegate.editText;
               // Masked text becomes plain and any other state becomes masked, so each click flips
               // visibility.
               if(current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  delegate.editText.setTransformationMethod(null);
               } else {
                  delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
               if(selectionEnd >= 0) {
                  delegate.editText.setSelection(selectionEnd);
               }
               delegate.refresh();
            }
            return;
         }
         case 5: {
            Dialog dialog = (AlertDialog)target;
            dialog.dismiss();
            return;
         }
         default: {
            Activity activity = (OtherAppsActivity)target;
            KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
            activity.finish();
            return;
         }
      }
   }
}
