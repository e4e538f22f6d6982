// Compile-only stand-in for a library internal.
package compat;

import android.view.Window;
import menu.MenuModel;

public final class ActivityDelegate {
    public Window window;

    public void closeMenu(MenuModel menu) {
    }
}
