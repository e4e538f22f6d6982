/*
 * Keeps the state of a suspended StateChannel.suspend call and resumes it. invokeSuspend stores
 * the resumed value in value, not result, sets the sign bit of flags and calls suspend again with
 * a null action, so anything needed again must sit in these fields.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;
import tasks.JobHandle;

public final class ChannelWaitContinuation extends BaseContinuation {
   public Object result;
   public Object value;
   public int flags;
   public StateChannel channel;
   public SuspendFunction action;
   public StateHolder segment;
   public JobHandle node;
   public final StateChannel owner;

   public ChannelWaitContinuation(StateChannel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.flags |= -2147483648;
      return this.owner.suspend((SuspendFunction)null, this);
   }
}
