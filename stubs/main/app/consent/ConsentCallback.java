// Compile-only stand-in for a library internal.
package app.consent;

public interface ConsentCallback {
    void gatherConsent();
}
