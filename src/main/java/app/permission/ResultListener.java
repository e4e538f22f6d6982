/*
 * Single-method callback that receives one OperationResult, the counterpart of FailureListener's
 * onFailure.
 */
package app.permission;

public interface ResultListener {
    void onResult(OperationResult result);
}
