// Compile-only stand-in for a library internal.
package profile;

public interface InstallCallback {
    void onStarted();

    void onResult(int code, Object data);
}
