// Compile-only stand-in for a library internal.
package parse;

public final class ParseContext {
}
