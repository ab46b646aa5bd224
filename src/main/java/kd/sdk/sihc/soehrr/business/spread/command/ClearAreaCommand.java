/*
 * Resets the background of a set of selections to the CLEAR area colour in one setCellStyle call.
 * Every selector becomes a range in one shared list, and a single entry pairs that list with one
 * style map. The result therefore always has exactly one element; an empty selector list still
 * yields one entry with no ranges.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCommandHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * 取消框选组件置高亮
 *
 */
public class ClearAreaCommand extends SpreadCommand<List<SpreadSelector>> {

    /**
     * 重写父类获取中间参数的方法
     *
     * @return 中间参数
     */
    @Override
    public Object getParameters() {
        List<SpreadSelector> params = initParam;
        List<Map<String, Object>> result = Lists.newArrayListWithExpectedSize(params.size());
        List<Map<String, Object>> rangeList = Lists.newArrayListWithExpectedSize(10);
        Map<String, Object> features = Maps.newHashMapWithExpectedSize(2);
        Map<String, Object> styleMap = Maps.newHashMapWithExpectedSize(1);
        // Only the background colour is set, so other style properties of those cells are not part
        // of the request.
        styleMap.put(SpreadProperties.SetCellStyleMethod.BACKCOLOR.k(), AreaSettingEnum.CLEAR.getColor());
        // The order of the ranges follows the order of the selector list.
        for (SpreadSelector selector : params) {
            Map<String, Object> rangeMap = SpreadCommandHelper.getRangeMap(selector);
            rangeList.add(rangeMap);
        }
        features.put(SpreadProperties.SetCellStyleMethod.RANGE.k(), rangeList);
        features.put(SpreadProperties.SetCellStyleMethod.STYLE.k(), styleMap);
        result.add(features);
        return result;
    }

    /**
     * 重写父类获取执行方法名称的方法
     *
     * @return 执行的方法名称
     */
    @Override
    public String getMethodName() {
        return SpreadProperties.SetCellStyleMethod.SETCELLSTYLE.k();
    }

    public ClearAreaCommand(List<SpreadSelector> param) {
        setInitParam(param);
    }
}
