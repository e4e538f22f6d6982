// Stand-in for androidx.collection.ArrayMap under the name the code imports (the view-to-fragment map Glide fills).
package collection;

import android.view.View;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

public final class IndexedMap extends ArrayMap<View, Fragment> {
}
