// Compile-only stand-in for a library internal.
package menu;

public final class ShownMenu {
    public MenuModel menu;
}
