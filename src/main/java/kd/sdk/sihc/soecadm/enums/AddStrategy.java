package kd.sdk.sihc.soecadm.enums;

/**
 * NEW means a new reserve cadre archive is created; ADD means data is added to an existing
 * archive.
 */
public enum AddStrategy {
    /**
     * 需要新建后备干部档案。
     */
    NEW,
    /**
     * 需要往已有的后备干部档案加入数据。
     */
    ADD;

    private AddStrategy(){

    }
}
