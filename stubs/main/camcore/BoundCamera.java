// Compile-only stand-in for a library internal.
package camcore;

public class BoundCamera {
}
