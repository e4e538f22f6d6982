// Compile-only stand-in for a library internal.
package app.dispatch;

import app.permission.ErrorCode;

public class EventRecord {
    public EventRecord(long count, String name, ErrorCode reason) {
    }
}
