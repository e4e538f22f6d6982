// Compile-only stand-in for a library internal.
package camera;

public interface CloseableFrame {
    void close();
}
