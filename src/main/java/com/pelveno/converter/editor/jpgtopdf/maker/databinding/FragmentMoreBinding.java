// View binding of res/layout/fragment_more.xml (MoreFragment looks the views up and calls the constructor itself).
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Named rootView, yet it is the binding's root; it is private, so callers reach it through
   * getRoot.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout layoutPro;
  /**
   * Rows pair an image with a text for feedback, more apps, privacy policy, rate, share, terms and
   * website, seven pairs in all; textVersion has no image.
   */
  public final ImageView imgFeedBack;
  public final ImageView imgMoreApps;
  public final ImageView imgPrivacyPolicy;
  public final ImageView imgRateUS;
  /**
   * Spelled imgShareUs here but textShareUS for its text, so the two names differ in case.
   */
  public final ImageView imgShareUs;
  public final ImageView imgTermsOfServices;
  public final ImageView imgWebsite;
  /**
   * A switch rather than an image-and-text row, so it carries a checked state.
   */
  public final SwitchMaterial switchDarkMode;
  public final TextView textFeedBack;
  public final TextView textMoreApps;
  public final TextView textPrivacyPolicy;
  public final TextView textRateUS;
  public final TextView textShareUS;
  public final TextView textTermsOfServices;
  public final TextView textVersion;
  public final TextView textWebsite;

  /**
   * Parameters follow the field order: root, pro layout, the seven images, the switch, then the
   * eight texts.
   */
  public FragmentMoreBinding(ConstraintLayout rootView, ConstraintLayout layoutPro, ImageView imgFeedBack,
      ImageView imgMoreApps, ImageView imgPrivacyPolicy, ImageView imgRateUS, ImageView imgShareUs,
      ImageView imgTermsOfServices, ImageView imgWebsite, SwitchMaterial switchDarkMode, TextView textFeedBack,
      TextView textMoreApps, TextView textPrivacyPolicy, TextView textRateUS, TextView textShareUS,
      TextView textTermsOfServices, TextView textVersion, TextView textWebsite) {
    this.rootView = rootView;
    this.layoutPro = layoutPro;
    this.imgFeedBack = imgFeedBack;
    this.imgMoreApps = imgMoreApps;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgRateUS = imgRateUS;
    this.imgShareUs = imgShareUs;
    this.imgTermsOfServices = imgTermsOfServices;
    this.imgWebsite = imgWebsite;
    this.switchDarkMode = switchDarkMode;
    this.textFeedBack = textFeedBack;
    this.textMoreApps = textMoreApps;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textRateUS = textRateUS;
    this.textShareUS = textShareUS;
    this.textTermsOfServices = textTermsOfServices;
    this.textVersion = textVersion;
    this.textWebsite = textWebsite;
  }

  /**
   * Hands back the private rootView given to the constructor.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}
