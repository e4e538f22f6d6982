// Stand-in for androidx.lifecycle.LifecycleOwnerKt under the name the code imports: hands on to it.
package lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerKt {
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
