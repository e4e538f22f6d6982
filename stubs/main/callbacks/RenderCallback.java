// Stand-in for the bundled PDF viewer library's error listener: told why a PDF could not be opened.
package callbacks;

public interface RenderCallback {
    /** e.g. SecurityException for a password-protected PDF, IOException for a damaged or missing one. */
    void onLoadError(Exception error);
}
