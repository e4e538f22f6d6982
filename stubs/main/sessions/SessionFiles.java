// Compile-only stand-in for a library internal.
package sessions;

public final class SessionFiles {
}
