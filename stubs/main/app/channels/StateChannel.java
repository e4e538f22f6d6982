// Compile-only stand-in for a library internal.
package app.channels;

import slots.SlotOwner;

public abstract class StateChannel implements PollableSuspendable, SlotOwner {
}
