/*
 * Builds a set-cell-style command for a single range from a map holding a colon-separated range
 * string and a style object. The style is passed through unchanged as data[0].style, next to a
 * one-element range list.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * @Description spread 设置单元元素样式
 **/
public class SetCellStyleCommand extends SpreadCommand<Map<String, Object>> {

    public SetCellStyleCommand(Map<String, Object> rangeMap) {
        super.setInitParam(rangeMap);
    }

    public SetCellStyleCommand() {
        super();
    }

    @Override
    public Object getParameters() {
        // The range string is split on colons and its first four parts are parsed as integers into
        // r, c, rc and cc; "0:1:2:3" gives r=0, c=1, rc=2, cc=3. Fewer parts or non-numeric parts
        // throw before any map is built.
        String[] range = ((String) initParam.get("range")).split(":");
        return MapInitHelper.ofMap("data", Lists.newArrayList(MapInitHelper.ofMap("range", Lists.newArrayList(
                        MapInitHelper.ofMap("r", Integer.parseInt(range[0]),
                                            "c", Integer.parseInt(range[1]),
                                            "rc", Integer.parseInt(range[2]),
                                            "cc", Integer.parseInt(range[3]))),
                "style", initParam.get("style"))));
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetCellStyleMethod.SETCELLSTYLE.k();
    }
}
