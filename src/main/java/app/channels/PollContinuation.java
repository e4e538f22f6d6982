/*
 * Keeps the state of a suspended ConversionCoroutine collect call and resumes it. invokeSuspend
 * stores the result, sets the sign bit of flags and calls the static collect with the owner and a
 * null action, so needed locals must live in these fields.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;
import tasks.JobHandle;

public final class PollContinuation extends BaseContinuation {
   public Object result;
   public int flags;
   public ConversionCoroutine channel;
   public SuspendFunction action;
   public ReceiverHandler segment;
   public JobHandle node;
   public final ConversionCoroutine owner;

   public PollContinuation(ConversionCoroutine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= -2147483648;
      return ConversionCoroutine.collect(this.owner, (SuspendFunction)null, this);
   }
}
