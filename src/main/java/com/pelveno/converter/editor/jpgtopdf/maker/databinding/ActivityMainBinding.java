// View binding of res/layout/activity_main.xml (MainActivity looks the views up and calls the constructor).
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Each field is fixed at construction, and the second group of fields are aliases of the first,
 * not separate views.
 */
public final class ActivityMainBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final FrameLayout adLayout;
  public final LinearLayout bottomHome;               // Tools tab
  public final LinearLayout bottomMore;               // More tab
  public final ConstraintLayout bottomNavBar;
  public final LinearLayout bottomTools;              // Saved tab
  public final ImageView imgBottomHome;
  public final ImageView imgBottomMore;
  public final ImageView imgBottomTools;
  /**
   * A Lottie animation view rather than an ImageView, so it plays an animation instead of holding
   * a static drawable.
   */
  public final LottieAnimationView imgDiamond;
  public final ImageView layoutIcon;
  public final ImageView layoutIconCross;
  public final LinearLayout layoutImgDiamond;
  public final ConstraintLayout layoutProBanner;
  public final ConstraintLayout layoutToolbar;
  public final FragmentContainerView navHostFragment;
  public final TextView textAppName;
  public final TextView textBottomHome;
  public final TextView textBottomMore;
  public final TextView textBottomTools;
  public final TextView textClaim3Day;
  public final TextView textToolbarHeading;

  // the same views as read by BottomTabListener, BottomBarUpdater, TintHelper, AdLayoutListener,
  // ActivityAdListener and PurchaseResultCallback
  public final ImageView toolsIcon, savedIcon, moreIcon;
  /**
   * These aliases are set only from the parameters, so they always point at the same objects as
   * the named views above.
   */
  public final TextView toolsLabel, savedLabel, moreLabel;
  public final LinearLayout toolsTab, savedTab, moreTab;
  public final FrameLayout adContainer;
  public final ConstraintLayout premiumLayout;

  /**
   * Takes the views in field order; a null argument stays null in its field and in any alias of
   * it.
   */
  public ActivityMainBinding(ConstraintLayout root, FrameLayout adLayout, LinearLayout bottomHome,
      LinearLayout bottomMore, ConstraintLayout bottomNavBar, LinearLayout bottomTools, ImageView imgBottomHome,
      ImageView imgBottomMore, ImageView imgBottomTools, LottieAnimationView imgDiamond, ImageView layoutIcon,
      ImageView layoutIconCross, LinearLayout layoutImgDiamond, ConstraintLayout layoutProBanner,
      ConstraintLayout layoutToolbar, FragmentContainerView navHostFragment, TextView textAppName,
      TextView textBottomHome, TextView textBottomMore, TextView textBottomTools, TextView textClaim3Day,
      TextView textToolbarHeading) {
    this.root = root; this.adLayout = adLayout; this.bottomHome = bottomHome; this.bottomMore = bottomMore;
    this.bottomNavBar = bottomNavBar; this.bottomTools = bottomTools; this.imgBottomHome = imgBottomHome;
    this.imgBottomMore = imgBottomMore; this.imgBottomTools = imgBottomTools; this.imgDiamond = imgDiamond;
    this.layoutIcon = layoutIcon; this.layoutIconCross = layoutIconCross; this.layoutImgDiamond = layoutImgDiamond;
    this.layoutProBanner = layoutProBanner; this.layoutToolbar = layoutToolbar; this.navHostFragment = navHostFragment;
    this.textAppName = textAppName; this.textBottomHome = textBottomHome; this.textBottomMore = textBottomMore;
    this.textBottomTools = textBottomTools; this.textClaim3Day = textClaim3Day;
    this.textToolbarHeading = textToolbarHeading;
    // Aliases map by position in the bar: tools takes the Home views, saved the Tools views, more
    // the More views. E.g. savedIcon and imgBottomTools are one ImageView, so tinting either
    // changes both.
    toolsIcon = imgBottomHome; savedIcon = imgBottomTools; moreIcon = imgBottomMore;
    toolsLabel = textBottomHome; savedLabel = textBottomTools; moreLabel = textBottomMore;
    toolsTab = bottomHome; savedTab = bottomTools; moreTab = bottomMore;
    // adContainer and premiumLayout are second names for adLayout and layoutProBanner.
    adContainer = adLayout;
    premiumLayout = layoutProBanner;
  }

  /**
   * Returns the root passed in; root is also public, so both give the same ConstraintLayout.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return root; }
}
