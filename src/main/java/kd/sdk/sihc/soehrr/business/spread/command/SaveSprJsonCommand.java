/*
 * Builds the command that asks the spread client for its sheet JSON and names the server action to
 * call back with it. getParameters pairs the fixed callback invokeAction with the save-spread-data
 * method code, and getMethodName names the client's get-spread method.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.enums.CallBackEnum;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description 保存报表数据命令
 **/
public class SaveSprJsonCommand extends SpreadCommand {

    public SaveSprJsonCommand(String callbackName){
        super.setInitParam(callbackName);
    }

    @Override
    public Object getParameters() {
        Map<String,String> params = Maps.newHashMapWithExpectedSize(2);
        params.put(SpreadProperties.GetSpreadJsonMethod.CALLBACK.k(),"invokeAction");
        params.put(SpreadProperties.GetSpreadJsonMethod.INVOKEMETHOD.k(), CallBackEnum.SAVE_SPREAD_DATA.getM());
        return params;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.GetSpreadJsonMethod.GETSPREADMETHOD.k();
    }
}
