// Stand-in for the host platform's ID: only what this SDK calls.
package kd.bos.id;

import java.util.concurrent.atomic.AtomicLong;

public class ID {

    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000L);

    /**
     * A new id, unique and increasing within the run.
     */
    public static long genLongId() {
        return LAST.incrementAndGet();
    }
}
