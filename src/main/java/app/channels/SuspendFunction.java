/*
 * One-method callback taking a value and continuation, returning an Object.
 */
package app.channels;

import coroutines.Continuation;

public interface SuspendFunction {
   Object apply(Object value, Continuation continuation);
}
