/*
 * Builds the payload for a column-insert call: for each starting column index it requests the same
 * number of new columns, with the copy-style flag set to false.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.apache.commons.lang3.tuple.Pair;

/**
 * @Description 插入列
 */
public class InsertColCommand extends SpreadCommand<Pair<Integer, Integer[]>> {

    /**
     * The pair's left value is the count to insert and its right value is the array of column
     * indexes. A null array makes getParameters throw.
     */
    public InsertColCommand(Pair<Integer, Integer[]> param) {
        super.setInitParam(param);
    }

    @Override
    public Object getParameters() {
        Map<String, Object> param = new HashMap<>();
        Integer[] cols = initParam.getRight();
        // Example: left 2, right {3, 7} gives {index 3, count 2, copy style false} and {index 7,
        // count 2, copy style false} under the DATA key. Indexes are used as given, not shifted
        // for earlier entries.
        List<Map<String, Object>> dataList = new ArrayList<>(cols.length);
        for (Integer col : cols) {
            dataList.add(MapInitHelper.ofMap(SpreadProperties.UnHideCol.INDEX.k(), col,
                    SpreadProperties.UnHideCol.COUNT.k(), initParam.getLeft(),
                    SpreadProperties.InsertMethod.COPYSTYLE.k(), false));
        }
        param.put(SpreadProperties.SetCellStyleMethod.DATA.k(), dataList);
        return param;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.InsertMethod.INSERTCOL.k();
    }
}
