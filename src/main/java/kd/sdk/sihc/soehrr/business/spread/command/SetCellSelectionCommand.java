/*
 * Builds the set-selections command that selects one cell. The cell's range map from
 * SpreadCommandHelper.getRangeMap is extended with the auto-focus flag and a sheet index, then
 * sent to the client's set-selections method.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCommandHelper;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 *  设置选中的单元格
 */
public class SetCellSelectionCommand extends SpreadCommand<Cell> {
    /**
     * 是否自动聚焦
     */
    private boolean autoFocus;

    public SetCellSelectionCommand(Cell cell, boolean autoFocus) {
        super.setInitParam(cell);
        this.autoFocus = autoFocus;
    }

    @Override
    public Object getParameters() {
        // 设置单元格
        Map<String, Object> rangeMap = SpreadCommandHelper.getRangeMap(initParam);
        // 定制化参数，sheetIndex 默认为 0
        rangeMap.put(SpreadProperties.SetSelectionsMethod.AUTOFOCUS.k(), autoFocus);
        // Because the index is hard-coded, a Cell meant for any other sheet is still selected on
        // sheet 0.
        rangeMap.put(SpreadProperties.SetSelectionsMethod.SI.k(), 0);
        return rangeMap;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetSelectionsMethod.SETSELECTIONS.k();
    }
}
