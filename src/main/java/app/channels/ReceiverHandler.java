/*
 * Tracks one collector slot of a ConversionCoroutine by a buffer index, and a negative index marks
 * the slot free. Claiming starts the collector at the owner's replay position and may lower the
 * owner's minimum collector index. Releasing frees the slot and returns the continuations the
 * owner gives back for the old index.
 */
package app.channels;

import coroutines.Continuation;
import slots.Slot;
import slots.SlotOwner;
import tasks.PendingContinuation;

public final class ReceiverHandler extends Slot {
   public long index;
   public PendingContinuation segment;

   // Claims this slot, starting at the owner's replay position; fails if it is already in use.
   @Override
   public final boolean tryAllocate(SlotOwner slotOwner) {
      ConversionCoroutine owner = (ConversionCoroutine)slotOwner;
      boolean allocated;
      if(this.index >= 0L) {
         allocated = false;
      } else {
         long start = owner.replayIndex;
         // Keeps the owner's minimum at or below every collector's start. For example, replay 5
         // with minimum 9 sets the minimum to 5.
         if(start < owner.minCollectorIndex) {
            owner.minCollectorIndex = start;
         }

         this.index = start;
         allocated = true;
      }

      return allocated;
   }

   @Override
   public final Continuation[] release(SlotOwner slotOwner) {
      ConversionCoroutine owner = (ConversionCoroutine)slotOwner;
      long previous = this.index;
      // Setting -1 before calling the owner makes the slot claimable again by tryAllocate.
      this.index = -1L;
      this.segment = null;
      return owner.releaseCollectorIndex(previous);
   }
}
