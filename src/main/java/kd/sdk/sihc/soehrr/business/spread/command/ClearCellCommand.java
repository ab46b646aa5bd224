/*
 * Asks the spread control to clear cell styles over a list of selections. It sends one range map
 * per selector, each tagged with TYPE 2; an empty list yields an empty request.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCommandHelper;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

public class ClearCellCommand extends SpreadCommand<List<SpreadSelector>> {

    /**
     * 重写父类获取中间参数的方法
     *
     * @return 中间参数
     */
    @Override
    public Object getParameters() {
        List<SpreadSelector> params = initParam;
        List<Map<String, Object>> result = Lists.newArrayListWithExpectedSize(params.size());
        for (SpreadSelector param : params) {
            Map<String, Object> rangeMap = SpreadCommandHelper.getRangeMap(param);
            // SpreadCommandHelper returns a range map for each selector, and TYPE is added to that
            // map before it joins the list. Every range gets the same constant 2.
            rangeMap.put(SpreadProperties.ClearCellsStyleMethod.TYPE.k(), 2);
            result.add(rangeMap);
        }
        return result;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.ClearCellsStyleMethod.CLEARCELLSSTYLE.k();
    }

    public ClearCellCommand(List<SpreadSelector> param) {
        setInitParam(param);
    }
}
