// Stand-in for the host platform's ErrorCode: only what this SDK calls.
package kd.bos.exception;

/**
 * An error code and its message pattern (filled by String.format).
 */
public class ErrorCode {

    private final String message;

    public ErrorCode(String code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
