// Compile-only stand-in for a library internal.
package app.permission;

public enum ErrorCode {
    INVALID_PAYLOD
}
