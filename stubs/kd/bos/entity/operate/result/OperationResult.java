/*
 * Stand-in for the ERP platform's operation result: whether the operation succeeded, and its
 * message.
 */
package kd.bos.entity.operate.result;

public class OperationResult {

    private boolean success;

    private String message;

    public OperationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
