// Compile-only stand-in for a library internal.
package androidx.fragment.app;

public class h1_2 {
}
