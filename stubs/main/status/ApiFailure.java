// Compile-only stand-in for a library internal.
package status;

public final class ApiFailure extends Exception {
    public Status status;

    public static final class Status {
        public int code;
    }
}
