// Stand-in for the host platform's OperationResult: only what this SDK calls.
package kd.bos.entity.operate.result;

import java.io.Serializable;

public class OperationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
