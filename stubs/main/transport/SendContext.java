// Compile-only stand-in for a library internal.
package transport;

import priority.SendPriority;

public class SendContext {
    public SendContext withPriority(SendPriority priority) {
        return null;
    }
}
