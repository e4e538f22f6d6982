// Compile-only stand-in for a library internal.
package profile;

public final class InstallNotifier {
    public static InstallCallback DEFAULT;
}
