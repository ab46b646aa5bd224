/*
 * Lets an implementation send a list of request maps out and return result maps, with an optional
 * follow-up hook that does nothing by default.
 */
package kd.sdk.sihc.soebs.business.service.integration;

import java.util.List;
import java.util.Map;

public interface IExtDocSysAPIInvoker {
    /**
     * 外部接口调用
     */
    List<Map<String, Object>> invoke(List<Map<String, Object>> requestMaps);

    /**
     * 调用结束，默认不处理，需要处理的时候实现该方法
     */
    default void afterInvoke(List<Map<String, Object>> requestMaps){
        //do nothing
    }
}
