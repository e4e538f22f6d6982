// View binding of res/layout/activity_result.xml, written by hand: adContainer is adLayout under the name
// AdLayoutListener reads.
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class ActivityResultBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adLayout;
  public final FrameLayout adContainer;
  public final FrameLayout adLayoutNative;
  public final LottieAnimationView animPrem;
  public final LinearLayout backButton;
  public final Button btnOpenFile;
  public final Button btnShare;
  public final ImageView fileIcon;
  public final TextView textCreatedFile;
  public final TextView textCreatedFileSize;
  public final TextView textToolbarHeading;

  private ActivityResultBinding(LinearLayout rootView) {
    this.rootView = rootView;
    adLayout = find(rootView, R.id.adLayout);
    adContainer = adLayout;
    adLayoutNative = find(rootView, R.id.adLayoutNative);
    animPrem = find(rootView, R.id.animPrem);
    backButton = find(rootView, R.id.backButton);
    btnOpenFile = find(rootView, R.id.btnOpenFile);
    btnShare = find(rootView, R.id.btnShare);
    fileIcon = find(rootView, R.id.fileIcon);
    textCreatedFile = find(rootView, R.id.textCreatedFile);
    textCreatedFileSize = find(rootView, R.id.textCreatedFileSize);
    textToolbarHeading = find(rootView, R.id.textToolbarHeading);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityResultBinding((LinearLayout) inflater.inflate(R.layout.activity_result, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }
}
