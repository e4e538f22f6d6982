/*
 * Keeps the state of a suspended FlowLambda call so that it can be resumed. Setting the sign bit
 * of flags marks the resumption. Because the call is made again with a null argument, segment
 * carries the needed state across the suspension.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;
import lambdas.FlowLambda;
import slots.CollectorState;

public final class SendContinuation extends BaseContinuation {
   public CollectorState segment;
   public Object result;
   public int flags;
   public final FlowLambda sender;

   public SendContinuation(FlowLambda sender, Continuation completion) {
      super(completion);
      this.sender = sender;
   }

   // Stores the result, marks the call as resumed and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= -2147483648;
      return this.sender.invoke((Object)null, this);
   }
}
