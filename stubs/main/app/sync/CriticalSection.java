// Compile-only stand-in for a library internal.
package app.sync;

public interface CriticalSection {
    Object execute();
}
