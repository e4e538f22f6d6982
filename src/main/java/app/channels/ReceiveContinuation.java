/*
 * Keeps the state of a suspended FlowSource.suspend call. On resume it stores the result, sets the
 * sign bit of flags and calls suspend again with a null callback, so receiver and callback must be
 * kept here.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;

public final class ReceiveContinuation extends BaseContinuation {
   public SuspendFunction callback;
   public Object result;
   public int flags;
   public FlowSource receiver;
   public final FlowSource owner;

   public ReceiveContinuation(FlowSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= -2147483648;
      return this.owner.suspend((SuspendFunction)null, this);
   }
}
