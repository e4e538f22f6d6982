/*
 * Cancels an element waiting in a ring buffer slot of its queue, clearing the slot only while that
 * slot still holds this task. The head check, the slot check, the write and the tail cleanup all
 * run under the queue's lock, so no other code synchronized on the queue can run between them.
 */
package app.channels;

import coroutines.Continuation;
import runtime.KotlinIntrinsics;
import tasks.Disposable;
import tasks.PendingContinuation;

public final class CancelTask implements Disposable {
   public final ConversionCoroutine queue;
   public final long index;
   public final Object element;
   public final Continuation context;

   public CancelTask(ConversionCoroutine queue, long index, Object element, PendingContinuation context) {
      this.queue = queue;
      this.index = index;
      this.element = element;
      this.context = context;
   }

   // Removes this entry from the ring buffer if it is still waiting there.
   @Override
   public final void dispose() {
      ConversionCoroutine queue = this.queue;
      synchronized (queue) {
         if(this.index >= queue.headIndex()) {
            Object[] copy = queue.buffer;
            KotlinIntrinsics.checkNotNull(copy);
            long index = this.index;
            // The slot is index & (length - 1), which needs a power-of-two buffer: with length 8,
            // index 13 lands in slot 5. Any other object there means the entry was already taken,
            // so nothing changes.
            if(copy[(int)index & copy.length - 1] == this) {
               ChannelSymbols.setElement(copy, index, ChannelSymbols.NO_VALUE);
               queue.cleanUpTail();
            }
         }
      }
   }
}
