// Compile-only stand-in for a library internal.
package widget;

import android.view.MenuItem;
import menu.MenuItemModel;
import menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
