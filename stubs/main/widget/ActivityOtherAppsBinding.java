// Compile-only stand-in for a library internal.
package widget;

public interface ActivityOtherAppsBinding {
    Object get(Class type);
}
