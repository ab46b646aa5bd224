/*
 * Requests the spread JSON through the invokeAction hook, with a callback that always targets the
 * SAVE_FILL_TASK_SPREAD_DATA method. Unlike GetSpreadJsonCommand, it takes no init parameter and
 * its callback target is fixed.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.enums.CallBackEnum;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

public class FillTaskSaveSprJsonCommand extends SpreadCommand {

    @Override
    public Object getParameters() {
        Map<String, String> params = Maps.newHashMapWithExpectedSize(2);
        params.put(SpreadProperties.GetSpreadJsonMethod.CALLBACK.k(), "invokeAction");
        params.put(SpreadProperties.GetSpreadJsonMethod.INVOKEMETHOD.k(),
            CallBackEnum.SAVE_FILL_TASK_SPREAD_DATA.getM());
        return params;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.GetSpreadJsonMethod.GETSPREADMETHOD.k();
    }
}
