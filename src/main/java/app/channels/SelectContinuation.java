/*
 * Keeps the state of a suspended ProcessTask.apply call. Here the index field serves as the flags
 * word: on resume it stores the value, sets index's sign bit and calls apply again with a null
 * value.
 */
package app.channels;

import continuations.BaseContinuation;
import coroutines.Continuation;

public final class SelectContinuation extends BaseContinuation {
   public int index;
   public ProcessTask segment;
   public Object result;
   public Object value;
   public final ProcessTask owner;

   public SelectContinuation(ProcessTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.index |= -2147483648;
      return this.owner.apply((Object)null, this);
   }
}
