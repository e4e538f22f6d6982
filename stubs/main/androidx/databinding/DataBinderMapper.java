// Compile-only stand-in for a library internal.
package androidx.databinding;

import android.view.View;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract List a();

    public abstract ViewDataBinding b(View view, int layoutId);
}
