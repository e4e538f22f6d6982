// Compile-only stand-in for a library internal.
package transport;

public class RuntimeHolder {
    public Uploader uploader;

    public static RuntimeHolder getInstance() {
        return null;
    }

    public static class Uploader {
        public void upload(SendContext context, int attempt) {
        }
    }
}
