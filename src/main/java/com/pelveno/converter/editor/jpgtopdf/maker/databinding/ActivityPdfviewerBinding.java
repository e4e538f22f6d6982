// View binding of res/layout/activity_pdfviewer.xml (PDFViewerActivity looks the views up and calls the constructor).
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPdfviewerBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so the root is reached only through getRoot.
   */
  private final ConstraintLayout root;
  public final LinearLayout backButton;
  public final ImageView imgShare;
  public final ConstraintLayout layoutToolbar;
  /**
   * A FrameLayout inside the layout despite its name; getRoot returns the ConstraintLayout root
   * instead.
   */
  public final FrameLayout rootView;
  public final TextView textToolbarHeading;
  public final TextView tvCounter;

  /**
   * Arguments follow the field order, each stored as given.
   */
  public ActivityPdfviewerBinding(ConstraintLayout root, LinearLayout backButton, ImageView imgShare,
      ConstraintLayout layoutToolbar, FrameLayout rootView, TextView textToolbarHeading, TextView tvCounter) {
    this.root = root;
    this.backButton = backButton;
    this.imgShare = imgShare;
    this.layoutToolbar = layoutToolbar;
    this.rootView = rootView;
    this.textToolbarHeading = textToolbarHeading;
    this.tvCounter = tvCounter;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return root; }
}
