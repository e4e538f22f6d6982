// Compile-only stand-in for a library internal.
package menu;

public interface MenuItemModel {
}
