/*
 * Turns a map of report area settings to their selected ranges into one set-cell-style call that
 * paints each area's ranges with that area's background colour. getParameters first orders the
 * entries by each key's area-setting enum, so the client gets areas in a fixed order. It then
 * emits one entry per area, holding the range maps built by SpreadCommandHelper.getRangeMap and a
 * style that carries only the back colour.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCommandHelper;
import kd.sdk.sihc.soehrr.common.spread.RptAreaConf;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description 设置某个工作表区域命令
 **/
public class SetAreaCommand extends SpreadCommand<Map<RptAreaConf, List<SpreadSelector>>> {

    public SetAreaCommand(Map<RptAreaConf, List<SpreadSelector>> initParams){
        super.setInitParam(initParams);
    }

    @Override
    public Object getParameters() {
        // The stream collects into a LinkedHashMap so the sorted order survives; a plain HashMap
        // would lose it. The merge function never runs, because the keys come from a map's entry
        // set and are already distinct.
        Map<RptAreaConf, List<SpreadSelector>> params = initParam;
        // 按区域设置枚举排序再进行命令格式转换
        Map<RptAreaConf, List<SpreadSelector>> sortedMap = params.entrySet().stream()
                .sorted(Comparator.comparing(map -> map.getKey().getAreaSettingEnum()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oldValue, newValue) -> oldValue, LinkedHashMap::new));
        List<Map<String, Object>> result = Lists.newArrayListWithExpectedSize(10);

        for (Map.Entry<RptAreaConf, List<SpreadSelector>> entry : sortedMap.entrySet()) {
            RptAreaConf areaConf = entry.getKey();
            List<SpreadSelector> spreadSelectors = entry.getValue();
            Map<String, Object> features = Maps.newHashMapWithExpectedSize(2);

            List<Map<String, Object>> rangeList = Lists.newArrayListWithExpectedSize(10);
            // An area whose selector list is empty still yields an entry, with an empty range
            // list.
            for (SpreadSelector spreadSelector : spreadSelectors) {
                Map<String, Object> rangeMap = SpreadCommandHelper.getRangeMap(spreadSelector);
                rangeList.add(rangeMap);
            }
            // Only the background colour goes into the style, so every other style attribute of
            // these cells is left out of the call.
            Map<String, Object> styleMap = Maps.newHashMapWithExpectedSize(1);
            styleMap.put(SpreadProperties.SetCellStyleMethod.BACKCOLOR.k(), areaConf.getBakColor());
            features.put(SpreadProperties.SetCellStyleMethod.RANGE.k(), rangeList);
            features.put(SpreadProperties.SetCellStyleMethod.STYLE.k(), styleMap);
            result.add(features);
        }
        return result;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetCellStyleMethod.SETCELLSTYLE.k();
    }
}
