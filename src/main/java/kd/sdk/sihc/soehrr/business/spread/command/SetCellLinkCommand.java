/*
 * Builds a set-hyperlink-cell command for one range from a map that holds a colon-separated range
 * string and a sheet index si. The command names invokeAction with linkCallBack as the client
 * callback.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * spread命令：设置超链接
 */
public class SetCellLinkCommand extends SpreadCommand<Map<String, Object>> {

    public SetCellLinkCommand(Map<String, Object> rangeMap) {
        super.setInitParam(rangeMap);
    }

    public SetCellLinkCommand() {
        super();
    }

    @Override
    public Object getParameters() {
        // range must hold at least four integer parts, parsed in order into r, c, rc and cc;
        // "2:3:1:4" gives r=2, c=3, rc=1, cc=4. Fewer parts throw ArrayIndexOutOfBoundsException
        // and non-numeric parts throw NumberFormatException.
        String[] rangeArr = ((String) initParam.get("range")).split(":");
        String si = (String) initParam.get("si");
        List<Map<String, Object>> rangeList = new ArrayList<>();
        // The link shows the literal text "text", with one fixed colour for both the normal and
        // the visited state.
        rangeList.add(MapInitHelper.ofMap("r", Integer.parseInt(rangeArr[0]),
                "c", Integer.parseInt(rangeArr[1]),
                "rc", Integer.parseInt(rangeArr[2]),
                "cc", Integer.parseInt(rangeArr[3]),
                "options", MapInitHelper.ofMap("text", "text",
                        "color", "#0E5FD8",
                        "visitedColor", "#0E5FD8")));
        return MapInitHelper.ofMap("callback", "invokeAction",
                "invokemethod", "linkCallBack",
                "si", si,
                "range", rangeList);
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.setHyperLinkCellMethod.SETHYPERLINKCELL.k();
    }
}
