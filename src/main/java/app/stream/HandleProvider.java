package app.stream;

/** Exposes the {@link ReleaseGuard} of an object. */
public interface HandleProvider {

    /**
     * The returned guard tells whether this object has already been released.
     */
    ReleaseGuard getHandle();

}
