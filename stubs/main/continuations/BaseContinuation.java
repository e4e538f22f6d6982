// Compile-only stand-in for a library internal.
package continuations;

import coroutines.Continuation;

public abstract class BaseContinuation implements Continuation {
    public BaseContinuation(Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
