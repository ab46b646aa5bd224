// Stand-in for the host platform's KDException: only what this SDK calls.
package kd.bos.exception;

public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public KDException(ErrorCode errorCode, Object... args) {
        super(String.format(errorCode.getMessage(), args));
    }

    public KDException(String message) {
        super(message);
    }
}
