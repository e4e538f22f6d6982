// Compile-only stand-in for a library internal.
package slots;

public final class CollectorState {
}
