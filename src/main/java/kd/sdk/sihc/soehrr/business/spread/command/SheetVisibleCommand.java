/*
 * Shows or hides several sheets of the client spread in one call. The pair's left value is the
 * visibility flag and its right value is the list of sheet indexes.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

import org.apache.commons.lang3.tuple.Pair;

/**
 * No constructor takes the pair, so setInitParam must supply it before getParameters runs.
 */
public class SheetVisibleCommand extends SpreadCommand<Pair<Boolean, List<Integer>>> {
    @Override
    public Object getParameters() {
        List<Integer> sheetsIndex = this.initParam.getRight();
        Boolean visible = this.initParam.getLeft();
        Map<String, Object> param = Maps.newHashMapWithExpectedSize(2);
        param.put(SpreadProperties.SetSheets.INDEX.k(), sheetsIndex);
        param.put(SpreadProperties.SetSheets.VISIBLE.k(), visible);
        return param;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetSheets.SETSHEETSVISIBLE.k();
    }
}
