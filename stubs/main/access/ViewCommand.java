// Compile-only stand-in for a library internal.
package access;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
