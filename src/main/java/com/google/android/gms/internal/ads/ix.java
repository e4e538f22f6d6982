// View binding of res/layout/activity_main.xml (MainActivity looks the views up and calls the constructor).
// Fields a..v follow the constructor; the Java listeners read some views under the names below them.
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

public final class ix implements ViewBinding {
  public final ConstraintLayout a;            // root
  public final FrameLayout b;                 // adLayout
  public final LinearLayout c;                // bottomHome: Tools tab
  public final LinearLayout d;                // bottomMore: More tab
  public final ConstraintLayout e;            // bottomNavBar
  public final LinearLayout f;                // bottomTools: Saved tab
  public final ImageView g;                   // imgBottomHome
  public final ImageView h;                   // imgBottomMore
  public final ImageView i;                   // imgBottomTools
  public final LottieAnimationView j;         // imgDiamond
  public final ImageView k;                   // layoutIcon
  public final ImageView l;                   // layoutIconCross
  public final LinearLayout m;                // layoutImgDiamond
  public final ConstraintLayout n;            // layoutProBanner
  public final ConstraintLayout o;            // layoutToolbar
  public final FragmentContainerView p;       // navHostFragment
  public final TextView q;                    // textAppName
  public final TextView r;                    // textBottomHome
  public final TextView s;                    // textBottomMore
  public final TextView t;                    // textBottomTools
  public final TextView u;                    // textClaim3Day
  public final TextView v;                    // textToolbarHeading

  // the same views as read by BottomTabListener, BottomBarUpdater, TintHelper, AdLayoutListener,
  // ActivityAdListener and PurchaseResultCallback
  public final ImageView toolsIcon, savedIcon, moreIcon;
  public final TextView toolsLabel, savedLabel, moreLabel;
  public final LinearLayout toolsTab, savedTab, moreTab;
  public final FrameLayout adContainer;
  public final ConstraintLayout premiumLayout;

  public ix(ConstraintLayout a, FrameLayout b, LinearLayout c, LinearLayout d, ConstraintLayout e, LinearLayout f,
      ImageView g, ImageView h, ImageView i, LottieAnimationView j, ImageView k, ImageView l, LinearLayout m,
      ConstraintLayout n, ConstraintLayout o, FragmentContainerView p, TextView q, TextView r, TextView s,
      TextView t, TextView u, TextView v) {
    this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
    this.i = i; this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p;
    this.q = q; this.r = r; this.s = s; this.t = t; this.u = u; this.v = v;
    toolsIcon = g; savedIcon = i; moreIcon = h;
    toolsLabel = r; savedLabel = t; moreLabel = s;
    toolsTab = c; savedTab = f; moreTab = d;
    adContainer = b;
    premiumLayout = n;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return a; }
}
