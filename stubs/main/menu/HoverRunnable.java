// Compile-only stand-in for a library internal.
package menu;

public final class HoverRunnable implements Runnable {
    public HoverRunnable(Object holder, ShownMenu next, MenuItemModel item, MenuModel menu, int type) {
    }

    @Override
    public void run() {
    }
}
