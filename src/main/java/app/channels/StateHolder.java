/*
 * Tracks one collector slot of a StateChannel through a single volatile state reference, where
 * null means free and NONE means claimed with nothing recorded yet. Releasing puts the state back
 * to null and resumes no one, since it returns an empty continuation array.
 */
package app.channels;

import coroutines.Continuation;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import slots.Slot;
import slots.SlotOwner;
import slots.Slots;

public final class StateHolder extends Slot {
   /**
    * The name string must match the _state field, and that field must stay volatile, or creating
    * the updater throws when the class loads.
    */
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
   private volatile Object _state;

   // Claims this slot by moving its state from null to NONE.
   @Override
   public final boolean tryAllocate(SlotOwner slotOwner) {
      StateChannel owner = (StateChannel)slotOwner;
      AtomicReferenceFieldUpdater updater = STATE_UPDATER;
      boolean allocated;
      if(updater.get(this) != null) {
         allocated = false;
      } else {
         updater.set(this, ChannelSymbols.NONE);
         allocated = true;
      }

      return allocated;
   }

   @Override
   public final Continuation[] release(SlotOwner slotOwner) {
      StateChannel owner = (StateChannel)slotOwner;
      STATE_UPDATER.set(this, (Object)null);
      return Slots.EMPTY_CONTINUATIONS;
   }
}
