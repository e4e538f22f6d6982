// View binding of res/layout/activity_other_apps.xml. viewPager is otherAppsViewPager under the name
// CarouselRunnable and CarouselTimerTask read.
package k;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class ActivityOtherAppsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout backButton;
  public final LinearLayout layoutOtherAppsIndicators;
  public final ViewPager2 otherAppsViewPager;
  public final ViewPager2 viewPager;

  private ActivityOtherAppsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    backButton = find(rootView, R.id.backButton);
    layoutOtherAppsIndicators = find(rootView, R.id.layoutOtherAppsIndicators);
    otherAppsViewPager = find(rootView, R.id.otherAppsViewPager);
    viewPager = otherAppsViewPager;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityOtherAppsBinding((LinearLayout) inflater.inflate(R.layout.activity_other_apps, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }
}
