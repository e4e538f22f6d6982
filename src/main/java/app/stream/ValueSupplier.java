package app.stream;

/** Supplies a new value on request. */
public interface ValueSupplier {

    /**
     * Called whenever a value is needed; each call may return a different object.
     */
    Object getValue();

}
