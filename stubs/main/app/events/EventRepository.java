// Compile-only stand-in for a library internal.
package app.events;

public class EventRepository {
    public Object eventStore;
    public Object metricsStore;
}
