/*
 * Builds a single setCellTag entry from fixed values: position r=5, c=5, and a green tag 4 by 4 in
 * both normal and hover size that cannot be clicked.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * spread命令：批量设置标记
 */
public class SetMarkCommand extends SpreadCommand<Integer[]> {

    public SetMarkCommand(Integer[] param){
        super.setInitParam(param);
    }

    public SetMarkCommand() {
        super();
    }

    @Override
    public Object getParameters() {
        List<Object> params = new ArrayList<>();
        Map<String, Object> map = MapInitHelper.ofMap("r", 5, "c", 5, "st", true, "pos", new int[]{0},
                "bc", "green");
        // The size and click options are merged into the same map as the position, so the client
        // receives one flat object per tag.
        map.putAll(MapInitHelper.ofMap("height", 4, "width", 4, "hoverHeight", 4, "hoverwidth", 4, "canClick", false));
        params.add(map);
        return params;
    }

    @Override
    public String getMethodName() {
        return "setCellTag";
    }
}
