// View binding of res/layout/activity_image_preview.xml. adContainer is adLayout under the name AdLayoutListener
// reads.
package imagepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class ImagePreviewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adLayout;
  public final FrameLayout adContainer;
  public final LinearLayout backButton;
  public final Button btnConvert;
  public final RecyclerView rclShowImages;
  public final TextView textToolbarHeading;

  private ImagePreviewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    adLayout = find(rootView, R.id.adLayout);
    adContainer = adLayout;
    backButton = find(rootView, R.id.backButton);
    btnConvert = find(rootView, R.id.btnConvert);
    rclShowImages = find(rootView, R.id.rclShowImages);
    textToolbarHeading = find(rootView, R.id.textToolbarHeading);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return new ImagePreviewBinding((LinearLayout) inflater.inflate(R.layout.activity_image_preview, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }
}
