// Compile-only stand-in for a library internal.
package slots;

import coroutines.Continuation;

public abstract class Slot {
    public abstract boolean tryAllocate(SlotOwner owner);

    public abstract Continuation[] release(SlotOwner owner);
}
