// View binding of res/layout/activity_selected_files_preview.xml, written by hand: adContainer is adLayout under
// the name AdLayoutListener reads, and fileNameInput is etPassword (the password field) under the name
// PdfConvertNamedJob(Alt) read.
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class ActivitySelectedFilesPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adLayout;
  public final FrameLayout adContainer;
  public final LinearLayout backButton;
  public final Button btnConvert;
  public final EditText etPassword;
  public final EditText fileNameInput;
  public final Spinner fontFamilySpinner;
  public final Spinner fontSizeSpinner;
  public final ImageView imgSelectedFile;
  public final LinearLayout layoutPreview;
  public final LinearLayout layoutWatermark;
  public final FrameLayout nativeBannerLayout;
  public final Spinner opacitySpinner;
  public final ProgressBar progressBar;
  public final Spinner rotationSpinner;
  public final Spinner textColorSpinner;
  public final TextView textSelectedFile;
  public final TextView textSelectedFileSize;
  public final TextView textToolbarHeading;

  private ActivitySelectedFilesPreviewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    adLayout = find(rootView, R.id.adLayout);
    adContainer = adLayout;
    backButton = find(rootView, R.id.backButton);
    btnConvert = find(rootView, R.id.btnConvert);
    etPassword = find(rootView, R.id.etPassword);
    fileNameInput = etPassword;
    fontFamilySpinner = find(rootView, R.id.fontFamilySpinner);
    fontSizeSpinner = find(rootView, R.id.fontSizeSpinner);
    imgSelectedFile = find(rootView, R.id.imgSelectedFile);
    layoutPreview = find(rootView, R.id.layoutPreview);
    layoutWatermark = find(rootView, R.id.layoutWatermark);
    nativeBannerLayout = find(rootView, R.id.nativeBannerLayout);
    opacitySpinner = find(rootView, R.id.opacitySpinner);
    progressBar = find(rootView, R.id.progressBar);
    rotationSpinner = find(rootView, R.id.rotationSpinner);
    textColorSpinner = find(rootView, R.id.textColorSpinner);
    textSelectedFile = find(rootView, R.id.textSelectedFile);
    textSelectedFileSize = find(rootView, R.id.textSelectedFileSize);
    textToolbarHeading = find(rootView, R.id.textToolbarHeading);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivitySelectedFilesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivitySelectedFilesPreviewBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_selected_files_preview, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }
}
