// Compile-only stand-in for a library internal.
package app.concurrent;

public class Completer {
}
