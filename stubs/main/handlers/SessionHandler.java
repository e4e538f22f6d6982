// Compile-only stand-in for a library internal.
package handlers;

import model.SessionData;

public final class SessionHandler {
    public SessionHandler(String sessionId, String generator, long startedAt, SessionData sessionData, int type) {
    }
}
