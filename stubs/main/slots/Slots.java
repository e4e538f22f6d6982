// Compile-only stand-in for a library internal.
package slots;

import coroutines.Continuation;

public final class Slots {
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}
