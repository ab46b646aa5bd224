/*
 * Sends the client's setGCParams method the fixed payload data.calcPrecision = 14, which sets the
 * calculation precision. The command takes no init parameter, and getParameters builds a new map
 * on each call.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;

/**
 * spread命令：设置小数精度
 */
public class SetGCParamsCommand extends SpreadCommand {

    @Override
    public Object getParameters() {
        Map<String, Map<String, Integer>> map = Maps.newHashMapWithExpectedSize(1);
        Map<String, Integer> result = Maps.newHashMapWithExpectedSize(1);
        result.put("calcPrecision", 14);
        map.put("data", result);
        return map;
    }

    @Override
    public String getMethodName() {
        return "setGCParams";
    }
}
