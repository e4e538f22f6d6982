// Stand-in for androidx.viewbinding.ViewBindings under the name the code imports: hands on to it.
package viewbinding;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
