// Compile-only stand-in for a library internal.
package client;

public interface ApiClient {
}
