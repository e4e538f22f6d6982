// Compile-only stand-in for a library internal.
package app.concurrent;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
