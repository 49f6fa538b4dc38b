/*
 * Stand-in for the ERP platform's business exception: unchecked, carrying its message.
 */
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    public KDBizException(String message) {
        super(message);
    }
}
