/*
 * Turns a map from selectors to values into the client's value-update call. Each entry becomes one
 * map holding a row, a column and a value. Only the selector's start cell is used, so a selector
 * that spans several cells still updates a single cell. Values come from the constructor or are
 * added one at a time through addInitParam.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.hr.hbp.common.util.HRMapUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * Updates the value of the cell at each selector's start position
 */
public class UpdCellsValCommand extends SpreadCommand<Map<SpreadSelector, Object>> {

    @Override
    public Object getParameters() {
        Map<SpreadSelector, Object> spreadSelectorMap = this.initParam;
        List<Map<String, Object>> cellValues = new ArrayList<>(10);

        // An empty map yields an empty list rather than null, so the client always receives a
        // list.
        if (HRMapUtils.isEmpty(spreadSelectorMap)) {
            return cellValues;
        }

        // Updates are sent in the map's iteration order.
        for (Map.Entry<SpreadSelector, Object> entry : spreadSelectorMap.entrySet()) {
            SpreadSelector selector = entry.getKey();
            Object value = entry.getValue();
            int startRow = selector.getStartRow();
            int startCol = selector.getStartCol();
            Map<String, Object> valMap = Maps.newHashMapWithExpectedSize(3);
            valMap.put(SpreadProperties.UpdataValueMethod.R.k(), startRow);
            valMap.put(SpreadProperties.UpdataValueMethod.C.k(), startCol);
            valMap.put(SpreadProperties.UpdataValueMethod.V.k(), value);
            cellValues.add(valMap);
        }
        return cellValues;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.UpdataValueMethod.UPDATAVALUE.k();
    }

    public UpdCellsValCommand(Map<SpreadSelector, Object> initParam) {
        super.setInitParam(initParam);
    }

    /**
     * When HRMapUtils.isEmpty reports the current map empty, a new map replaces it, so an empty
     * map given to the constructor is never written to. Putting the same selector again overwrites
     * its value.
     */
    public void addInitParam(SpreadSelector selector, Object val) {
        if (HRMapUtils.isEmpty(this.initParam)) {
            this.initParam = Maps.newHashMapWithExpectedSize(16);
        }
        this.initParam.put(selector, val);
    }
}
