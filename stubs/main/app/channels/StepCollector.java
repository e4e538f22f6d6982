// Compile-only stand-in for a library internal.
package app.channels;

public interface StepCollector extends SuspendFunction {
}
