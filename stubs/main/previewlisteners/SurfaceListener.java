// Compile-only stand-in for a library internal.
package previewlisteners;

public interface SurfaceListener {
}
