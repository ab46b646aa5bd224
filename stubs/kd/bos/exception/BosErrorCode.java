// Stand-in for the host platform's BosErrorCode: only what this SDK calls.
package kd.bos.exception;

public class BosErrorCode {

    public static final ErrorCode paramError = new ErrorCode("paramError", "%s");
}
