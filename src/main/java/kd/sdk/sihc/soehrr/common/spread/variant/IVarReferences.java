package kd.sdk.sihc.soehrr.common.spread.variant;

/**
 * 功能描述：变量引用
 */

public interface IVarReferences {
    // 获得引用的成员值
    Variant getActualValue();
}
