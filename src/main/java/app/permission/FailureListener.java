/*
 * Single-method callback that receives an OperationResult, with the same shape as ResultListener.
 */
package app.permission;

public interface FailureListener {
    void onFailure(OperationResult result);
}
