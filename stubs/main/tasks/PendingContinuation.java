// Compile-only stand-in for a library internal.
package tasks;

import coroutines.Continuation;

public interface PendingContinuation extends Continuation {
}
