/*
 * Adds a non-suspending poll, returning an Object, to the Suspendable contract.
 */
package app.channels;

public interface PollableSuspendable extends Suspendable {
   Object poll();
}
