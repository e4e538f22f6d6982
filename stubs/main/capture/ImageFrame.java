// Compile-only stand-in for a library internal.
package capture;

public interface ImageFrame {
}
