// Compile-only stand-in for a library internal.
package app.channels;

import coroutines.Continuation;
import slots.SlotOwner;

public abstract class ConversionCoroutine implements SlotOwner {
    public Object[] buffer;
    public long replayIndex;
    public long minCollectorIndex;

    public abstract long headIndex();

    public abstract void cleanUpTail();

    public abstract Continuation[] releaseCollectorIndex(long index);

    public static Object collect(ConversionCoroutine owner, SuspendFunction action, Continuation continuation) {
        return null;
    }
}
