/*
 * Deletes several columns in one delCol call. It sends their indices under data after lowering
 * each one by the number of columns removed before it.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * 删除列命令
 *
 */
public class DeleteColCommand extends SpreadCommand<Integer[]> {

    public DeleteColCommand(Integer[] param) {
        setInitParam(param);
    }

    /**
     * 重写父类获取中间参数的方法
     */
    @Override
    public Object getParameters() {
        Map<String, Object> param = Maps.newLinkedHashMapWithExpectedSize(1);
        // 前面每删除一列，后续列的索引前移一位
        for (int i = 0; i < initParam.length; i++) {
            Integer index = initParam[i];
            // Example: [2, 5, 7] becomes [2, 4, 5]. The adjusted indices match the sheet only when
            // the input is in ascending order. A null element fails on unboxing.
            index = index - i;
            // The caller's array is rewritten in place, so a second getParameters call subtracts
            // again.
            initParam[i] = index;
        }
        param.put("data", initParam);
        return param;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.DelMethod.DELCOL.k();
    }

    @Override
    public void invokeMethod(SpreadModelParam spreadParam) {
        super.invokeMethod(spreadParam);
    }
}
