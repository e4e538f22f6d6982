/*
 * Accepts a SuspendFunction action and a continuation, returning an Object result.
 */
package app.channels;

import coroutines.Continuation;

public interface Suspendable {
   Object suspend(SuspendFunction action, Continuation continuation);
}
