// Compile-only stand-in for a library internal.
package androidx.fragment.app;

public class g_2 {
    public void b() {
    }
}
