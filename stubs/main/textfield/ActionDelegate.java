// Compile-only stand-in for a library internal.
package textfield;

public class ActionDelegate {
    public void performAction() {
    }
}
