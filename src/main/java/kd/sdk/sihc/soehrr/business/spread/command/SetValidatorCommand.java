package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.SpreadValidatorParam;

/**
 *  设置数据校验命令
 */
public class SetValidatorCommand extends SpreadCommand<SpreadValidatorParam> {

    /**
     * Every payload value below is a constant.
     */
    public SetValidatorCommand(SpreadValidatorParam params){
        super.setInitParam(params);
    }

    @Override
    public Object getParameters() {
        SpreadValidatorParam validatorParam = initParam;
        Map<String, Object> validatorParams = Maps.newHashMapWithExpectedSize(16);
        // 数据类型
        validatorParams.put("type", 0);
        // Option keys and values are sent to the client unchanged; "et" is the message text shown
        // with the error.
        Map<String, Object> optionParams = Maps.newHashMapWithExpectedSize(16);
        optionParams.put("vt", 1);
        optionParams.put("v1", "=B1:B2");
        optionParams.put("vco", 0);
        optionParams.put("ht", 0);
        optionParams.put("hsc", "#ff0000");
        optionParams.put("sem", true);
        optionParams.put("es",0);
        optionParams.put("et","不允许输入");
        validatorParams.put("option",optionParams);
        //选择的范围
        List<SpreadSelector> spreadSelectors = new ArrayList<>();
        // A single fixed selector; its getters fill row, col, rowCount and colCount below.
        spreadSelectors.add(new SpreadSelector(0,0,9,0));
        List<Map<String, Object>> rangeList = Lists.newArrayListWithExpectedSize(10);
        for (SpreadSelector spreadSelector : spreadSelectors) {
            Map<String, Object> rangeMap = Maps.newHashMapWithExpectedSize(4);
            rangeMap.put("row",spreadSelector.getStartRow());
            rangeMap.put("col",spreadSelector.getStartCol());
            rangeMap.put("rowCount",spreadSelector.getSpanRow());
            rangeMap.put("colCount",spreadSelector.getSpanCol());
            rangeList.add(rangeMap);
        }
        validatorParams.put("range",rangeList);

        // Validation results call back through invokeAction into the "test" method, always on
        // sheet index 0.
        validatorParams.put("callback","invokeAction");
        validatorParams.put("invokemethod","test");
        validatorParams.put("si",0);
        return validatorParams;
    }

    @Override
    public String getMethodName() {
        return "setValidator";
    }
}
