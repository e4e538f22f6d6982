/*
 * Wraps the native ad cell that ImageAdapter creates for view type 2, exposing the banner_layout
 * frame that an ad is loaded into on each bind; the constructor null-checks the frame lookup.
 */
package app.tools;

import android.view.View;
import android.widget.FrameLayout;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import runtime.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
   public final FrameLayout bannerLayout;

   public BannerViewHolder(View itemView) {
      super(itemView);
      View bannerView = itemView.findViewById(R.id.banner_layout);
      KotlinIntrinsics.checkExpressionNotNull(bannerView, "findViewById(...)");
      this.bannerLayout = (FrameLayout)bannerView;
   }
}
