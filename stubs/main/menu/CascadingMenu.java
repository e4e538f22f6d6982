// Compile-only stand-in for a library internal.
package menu;

import android.os.Handler;
import java.util.List;

public final class CascadingMenu {
    public Handler handler;
    public List shownMenus;
}
