/*
 * Marker type joining the pollable, suspendable and action contracts; adds no members.
 */
package app.channels;

public interface CombinedChannel extends PollableSuspendable, Suspendable, SuspendFunction {
}
