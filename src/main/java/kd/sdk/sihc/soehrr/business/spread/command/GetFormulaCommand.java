/*
 * Requests the spread's formulas through the getFormula call. The server method name given to the
 * constructor becomes the invokeAction callback target.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * 获取公式命令
 *
 */
public class GetFormulaCommand extends SpreadCommand<String> {

    public GetFormulaCommand(String callBackName) {
        super.setInitParam(callBackName);
    }

    /**
     * 重写父类获取中间参数的方法
     */
    @Override
    public Object getParameters() {
        Map<String, String> params = Maps.newHashMapWithExpectedSize(4);
        // The sheet index is the fixed string "0" and the options value is the fixed string "all";
        // only the callback target changes from one instance to another.
        params.put(SpreadProperties.SetUpdateFrontFormula.SI.k(), "0");
        params.put(SpreadProperties.SetUpdateFrontFormula.OPTIONS.k(), "all");
        params.put(SpreadProperties.SetUpdateFrontFormula.CALLBACK.k(), "invokeAction");
        // initParam holds the callback name passed to the constructor, so a command built with a
        // different name calls back a different server method.
        params.put(SpreadProperties.SetUpdateFrontFormula.INVOKEMETHOD.k(), initParam);
        return params;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetUpdateFrontFormula.GETFORMULA.k();
    }

}
