// Compile-only stand-in for a library internal.
package appsetid;

import tasks.MessageResult;

public final class AppSetIdSource {
    public AppSetIdSource fallback;

    public MessageResult fetch() {
        return null;
    }
}
