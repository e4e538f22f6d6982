// Compile-only stand-in for a library internal.
package app.dispatch;

public class TypeSwitch {
    public int type;
}
