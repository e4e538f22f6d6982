/*
 * Keeps the state of a suspended StepCollector.apply call. On resume it stores the result, sets
 * the sign bit of flags and calls apply again with a null value, keeping segment across the
 * suspension.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;

public final class ReceiveStepContinuation extends BaseContinuation {
   public StepCollector segment;
   public Object result;
   public int flags;
   public final StepCollector owner;

   public ReceiveStepContinuation(StepCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= -2147483648;
      return this.owner.apply((Object)null, this);
   }
}
