// Compile-only stand-in for a library internal.
package app.handlers;

import app.concurrent.Completer;
import app.coroutines.Deferred;

public class CompletionHandler {
    public CompletionHandler(Completer completer, int kind, Deferred<?> deferred) {
    }
}
