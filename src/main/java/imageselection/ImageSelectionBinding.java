// View binding of res/layout/activity_image_selection.xml (ImageSelectionActivity, ActivityAdListener,
// AdLayoutListener). Written by hand because the code names it ImageSelectionBinding while the layout is
// activity_image_selection (DataBinderMapperImpl names that layout).
package imageselection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class ImageSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final LinearLayout backButton;
  public final LinearLayout layoutCamera;
  public final LinearLayout layoutGallery;
  public final LinearLayout layoutUrl;
  public final FrameLayout nativeAdLayout;
  public final TextView textToolbarHeading;

  private ImageSelectionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    adContainer = find(rootView, R.id.adContainer);
    backButton = find(rootView, R.id.backButton);
    layoutCamera = find(rootView, R.id.layoutCamera);
    layoutGallery = find(rootView, R.id.layoutGallery);
    layoutUrl = find(rootView, R.id.layoutUrl);
    nativeAdLayout = find(rootView, R.id.nativeAdLayout);
    textToolbarHeading = find(rootView, R.id.textToolbarHeading);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return new ImageSelectionBinding((LinearLayout) inflater.inflate(R.layout.activity_image_selection, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }
}
