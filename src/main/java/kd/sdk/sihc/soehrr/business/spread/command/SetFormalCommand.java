/*
 * Builds one set-formula command for a batch of cells. Each Cell becomes a small map of its row,
 * column and formula, in list order.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description 批量设置单元格公式命令
 **/
public class SetFormalCommand extends SpreadCommand<List<Cell>> {

    public SetFormalCommand(List<Cell> params){
        super.setInitParam(params);
    }

    @Override
    public Object getParameters() {
        List<Cell> formulaCells = initParam;
        List<Map<String, Object>> formulaParams = Lists.newArrayListWithExpectedSize(10);
        // Cells are copied as they are, with no check of the formula. Duplicate positions stay in
        // as separate entries, and an empty list yields an empty batch.
        for (Cell cell : formulaCells) {
            Map<String, Object> cellParam = Maps.newHashMapWithExpectedSize(3);
            cellParam.put(SpreadProperties.SetFormulaMethod.R.k(), cell.getRow());
            cellParam.put(SpreadProperties.SetFormulaMethod.C.k(), cell.getCol());
            cellParam.put(SpreadProperties.SetFormulaMethod.F.k(), cell.getFormula());
            formulaParams.add(cellParam);
        }
        return formulaParams;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetFormulaMethod.SETFORMULA.k();
    }
}
