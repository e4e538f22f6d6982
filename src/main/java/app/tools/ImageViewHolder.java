/*
 * Holds the two image views of an item_show_images cell: showImage for a loaded picture and
 * plusImage for the add icon, which ImageAdapter shows only at position 0. The constructor
 * null-checks both lookups.
 */
package app.tools;

import android.view.View;
import android.widget.ImageView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import runtime.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final ImageView showImage;
   public final ImageView plusImage;

   public ImageViewHolder(View itemView) {
      super(itemView);
      View var2 = itemView.findViewById(R.id.item_show_images);
      KotlinIntrinsics.checkExpressionNotNull(var2, "findViewById(...)");
      this.showImage = (ImageView)var2;
      View plusView = itemView.findViewById(R.id.item_plus_images);
      KotlinIntrinsics.checkExpressionNotNull(plusView, "findViewById(...)");
      this.plusImage = (ImageView)plusView;
   }
}
