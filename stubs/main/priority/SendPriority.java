// Compile-only stand-in for a library internal.
package priority;

public enum SendPriority {
    HIGHEST
}
