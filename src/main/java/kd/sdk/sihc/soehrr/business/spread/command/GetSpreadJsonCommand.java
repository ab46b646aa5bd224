/*
 * Requests the spread JSON through the getSpread call. The front end answers through the
 * invokeAction hook by calling the server method named in the constructor.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * 获取spreadJSON命令
 *
 */
public class GetSpreadJsonCommand extends SpreadCommand<String> {

    public GetSpreadJsonCommand(String callBackMethod) {
        setInitParam(callBackMethod);
    }

    /**
     * 重写父类获取中间参数的方法
     *
     */
    @Override
    public Object getParameters() {
        Map<String, String> params = Maps.newHashMapWithExpectedSize(2);
        params.put(SpreadProperties.GetSpreadJsonMethod.CALLBACK.k(), "invokeAction");
        // The constructor argument is the only part that varies here; FillTaskSaveSprJsonCommand
        // sends the same call with a fixed target.
        params.put(SpreadProperties.GetSpreadJsonMethod.INVOKEMETHOD.k(), initParam);
        return params;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.GetSpreadJsonMethod.GETSPREADMETHOD.k();
    }
}
