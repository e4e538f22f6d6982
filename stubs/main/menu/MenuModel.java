// Compile-only stand-in for a library internal.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
