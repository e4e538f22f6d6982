// Compile-only stand-in for a library internal.
package client;

public class BaseClient {
    public Object getService() {
        return null;
    }
}
