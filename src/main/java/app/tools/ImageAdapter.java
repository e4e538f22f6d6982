/*
 * Feeds a RecyclerView grid of picked images that starts with an add tile and, outside the basic
 * plan, includes native ad cells. Item count, view type and binding share one position scheme:
 * position 0 is the tile, multiples of 7 are ads, and every other position maps back to an image
 * by subtracting the tile and the earlier ads. Image cells load through Glide with a request
 * manager tied to the nearest fragment, the activity or the application context. Tapping the tile
 * bumps a click counter published through a static LiveData.
 */
package app.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import collection.IndexedMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.internal.ContextUtils;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass;

import java.util.List;

import runtime.KotlinIntrinsics;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.Utils;

/**
 * Grid with an add tile at position 0, then images, with an ad view type at every seventh
 * position unless on the basic plan. An image position p shows images.get(p - 1 - p / 7) with ads.
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Static, so all adapter instances and their observers share one stream; it receives the
    * running clickCount on each tap of the add tile.
    */
   public static final MutableLiveData<Object> clickCountData = new MutableLiveData<>();
   /**
    * Items are cast to ImageData when bound; its size feeds getItemCount directly.
    */
   public List images;
   public int clickCount;
   public NativeAdsClass nativeAds;
   /**
    * Read on every count, type and bind call; all three must see the same plan, or positions map
    * to the wrong images or ad cells.
    */
   public BillingModel billing;

   // One extra item for the leading "add" tile, and one ad slot after each six images.
   @Override
   public final int getItemCount() {
      // For 13 images outside the basic plan: 13 + 1 + 13 / 6 = 16 positions, ads at 7 and 14,
      // last image at 15 (15 - 1 - 2 = 12).
      return this.images.size() + 1 + (this.billing.isBasicPlan() ? 0 : this.images.size() / 6);
   }

   // 0 = add tile, 2 = native ad on every seventh position, 1 = image.
   @Override
   public final int getItemViewType(int position) {
      byte type;
      if(position == 0) {
         type = 0;
      } else if(position % 7 == 0 && !this.billing.isBasicPlan()) {
         type = 2;
      } else {
         type = 1;
      }

      return type;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Both the tile and image cells use ImageViewHolder, so position decides which one this
      // holder shows. The plus icon is set in both branches because holders are reused across
      // positions.
      if(holder instanceof ImageViewHolder) {
         View view = holder.itemView;
         if(position == 0) {
            ((ImageViewHolder)holder).plusImage.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ClickDispatcher(0, this));
         } else {
            // Position 8 gives 8 - 1 - 1 = 6 and position 6 gives 6 - 1 - 0 = 5; on the basic plan
            // position p maps to p - 1.
            ImageData data = (ImageData)this.images.get(position - 1 - (this.billing.isBasicPlan() ? 0 : position / 7));
            ImageViewHolder imageHolder = (ImageViewHolder)holder;
            imageHolder.plusImage.setVisibility(View.GONE);
            Context context = view.getContext();
            if(context == null) {
               throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }

            RequestManagerRetriever manager = Glide.get(context).getRequestManagerRetriever();
            manager.getClass();
            char[] chars = Utils.CHARS;
            RequestManager connector;
            // Off the main thread, or when no activity is found, the load is bound to the
            // application context.
            if(Looper.myLooper() == Looper.getMainLooper()) {
               if(view.getContext() == null) {
                  throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
               }

               Activity activity = ContextUtils.getActivity(view.getContext());
               if(activity != null) {
                  if(activity instanceof FragmentActivity) {
                     FragmentActivity fragmentActivity = (FragmentActivity)activity;
                     // Holds only fragments from the activity's support fragment manager, keyed by
                     // their views, so child fragments nested inside them are never matched.
                     IndexedMap viewToFragment = new IndexedMap();
                     viewToFragment.clear();
                     for(Fragment top : fragmentActivity.getSupportFragmentManager().getFragments()) if(top.getView() != null) viewToFragment.put(top.getView(), top);
                     View content = fragmentActivity.findViewById(android.R.id.content);
                     Fragment fragment = null;
                     // Walk up from the item view to the nearest view owned by a fragment.
                     for(; !view.equals(content); view = (View)view.getParent()) {
                        fragment = (Fragment)viewToFragment.getOrDefault(view, null);
                        // The walk ends at the first fragment found, at a parent that is not a
                        // View, or at the content view, where it ends with no fragment.
                        if(fragment != null || !(view.getParent() instanceof View)) {
                           break;
                        }
                     }

                     // Emptied after the walk so the map keeps no view or fragment references.
                     viewToFragment.clear();
                     // With a matched fragment the request follows that fragment; otherwise it
                     // follows the whole activity.
                     if(fragment != null) {
                        if(fragment.getContext() == null) {
                           throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }

                        if(Looper.myLooper() != Looper.getMainLooper()) {
                           connector = manager.get(fragment.getContext().getApplicationContext());
                        } else {

                           FragmentManager childManager = fragment.getChildFragmentManager();
                           Context fragmentContext = fragment.getContext();
                           Glide glide = Glide.get(fragmentContext.getApplicationContext());
                           LifecycleRegistry lifecycle = (LifecycleRegistry)fragment.getLifecycle();
                           View fragmentView;
                           boolean visible;
                           if(fragment.isAdded() && !fragment.isHidden() && (fragmentView = fragment.getView()) != null && fragmentView.getWindowToken() != null
                                 && fragment.getView().getVisibility() == 0) {
                              visible = true;
                           } else {
                              visible = false;
                           }

                           connector = manager.get(fragment);
                        }
                     } else {
                        connector = manager.get(fragmentActivity);
                     }
                  } else {
                     connector = manager.get(view.getContext().getApplicationContext());
                  }
               } else {
                  connector = manager.get(view.getContext().getApplicationContext());
               }
            } else {
               connector = manager.get(view.getContext().getApplicationContext());
            }

            String imagePath = data.getImagePath();
            connector.getClass();
            // Loads the file path from the ImageData into the holder's showImage view.
            connector.load(imagePath).into(imageHolder.showImage);
         }
      } else if(holder instanceof BannerViewHolder && !this.billing.isBasicPlan()) {
         BannerViewHolder bannerHolder = (BannerViewHolder)holder;
         // A native banner load is requested on every bind of an ad holder, including when a
         // holder is rebound.
         this.nativeAds.loadNativeBannerAd(bannerHolder.bannerLayout);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkParameterNotNull(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Types 0 and 1 inflate the same item_show_images layout; onBindViewHolder tells the tile
      // from images by position.
      if(viewType != 0) {
         if(viewType != 1) {
            if(viewType != 2) {
               // getItemViewType only returns 0, 1 or 2, so any other type is rejected here.
               throw new IllegalArgumentException("Invalid view type");
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_native_ad_layout, parent, false);
            KotlinIntrinsics.checkExpressionNotNull(view, "inflate(...)");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Ads span the full row.
            if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
               ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            }

            holder = new BannerViewHolder(view);
         } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_images, parent, false);
            KotlinIntrinsics.checkNotNull(view);
            holder = new ImageViewHolder(view);
         }
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_images, parent, false);
         KotlinIntrinsics.checkNotNull(view);
         holder = new ImageViewHolder(view);
      }

      return holder;
   }
}
