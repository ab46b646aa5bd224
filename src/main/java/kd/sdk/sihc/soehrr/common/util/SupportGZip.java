/*
 * Declares the GZip marker string, inherited as a constant by implementing types.
 */
package kd.sdk.sihc.soehrr.common.util;

public interface SupportGZip {

    /**
     * GZip压缩的魔数标记值。
     */
    String MAGIC_FLAG = "#gzip#";
}
