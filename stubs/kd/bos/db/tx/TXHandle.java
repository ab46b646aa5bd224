// Stand-in for the host platform's TXHandle: only what this SDK calls.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {

    public void markRollback() {
        // nothing to undo: the stand-in store writes at once
    }

    @Override
    public void close() {
        // nothing to release: the stand-in store writes at once
    }
}
