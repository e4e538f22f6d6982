// Compile-only stand-in for a library internal.
package model;

public final class SessionData {
}
