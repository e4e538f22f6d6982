/*
 * Holds a fixed integer code and message, the value that ResultListener and FailureListener
 * callbacks receive.
 */
package app.permission;

public final class OperationResult {
    public final int code;
    public final String message;

    public OperationResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
