// Stand-in for the host platform's TX: only what this SDK calls.
package kd.bos.db.tx;

/**
 * The stand-in store has no transactions; each call opens a handle that only records whether a
 * rollback was asked for.
 */
public class TX {

    public static TXHandle required() {
        return new TXHandle();
    }

    public static TXHandle requiresNew() {
        return new TXHandle();
    }
}
