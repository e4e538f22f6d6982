// Compile-only stand-in for a library internal.
package tasks;

public final class ProcessTask {
}
