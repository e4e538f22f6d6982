// Compile-only stand-in for a library internal.
package transport;

public class EventTransport {
    public SendContext transportContext;
}
