package app.stream;

/** Guards against use of an object after it has been released. */
public final class ReleaseGuard {
    /**
     * Volatile so a release on one thread is seen by checks on other threads.
     */
    public volatile boolean released;

    /**
     * Throws IllegalStateException once released is true; otherwise does nothing.
     */
    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
