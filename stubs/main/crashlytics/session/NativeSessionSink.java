// Compile-only stand-in for a library internal.
package crashlytics.session;

public interface NativeSessionSink {
}
