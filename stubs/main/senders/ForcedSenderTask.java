// Compile-only stand-in for a library internal.
package senders;

import transport.EventTransport;

public class ForcedSenderTask {
    public EventTransport transport;
}
