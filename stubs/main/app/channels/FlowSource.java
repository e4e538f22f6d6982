// Compile-only stand-in for a library internal.
package app.channels;

public interface FlowSource extends Suspendable {
}
