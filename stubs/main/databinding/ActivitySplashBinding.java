// Compile-only stand-in for a library internal.
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(View root) {
    }
}
