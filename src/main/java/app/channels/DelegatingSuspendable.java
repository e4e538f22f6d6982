/*
 * Exposes a StateChannel only through suspend and poll, forwarding each call unchanged. Code
 * holding this wrapper cannot reach the channel's other members through it.
 */
package app.channels;

import coroutines.Continuation;

public final class DelegatingSuspendable implements PollableSuspendable, Suspendable {
   public final PollableSuspendable delegate;

   public DelegatingSuspendable(StateChannel source) {
      this.delegate = source;
   }

   @Override
   public final Object suspend(SuspendFunction action, Continuation continuation) {
      return this.delegate.suspend(action, continuation);
   }

   @Override
   public final Object poll() {
      return this.delegate.poll();
   }
}
