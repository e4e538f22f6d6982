// Compile-only stand-in for a library internal.
package app.camera;

public class SurfaceRequestHolder {
}
