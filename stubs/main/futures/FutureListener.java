// Compile-only stand-in for a library internal.
package futures;

public final class FutureListener {
}
