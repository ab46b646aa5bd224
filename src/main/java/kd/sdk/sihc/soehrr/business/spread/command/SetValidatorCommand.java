/*
 * Converts a SpreadValidatorParam into one setValidator call. The data type goes at the top level,
 * while the target value, condition, check level and message go into the option block. Each
 * selector becomes one range, and the callback fields and sheet index 0 are fixed, so the
 * validator is always set on sheet 0.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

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
     * The type, target value, condition, level, message and ranges come from the parameter.
     */
    public SetValidatorCommand(SpreadValidatorParam params){
        super.setInitParam(params);
    }

    @Override
    public Object getParameters() {
        SpreadValidatorParam validatorParam = initParam;
        Map<String, Object> validatorParams = Maps.newHashMapWithExpectedSize(16);
        // 数据类型
        validatorParams.put("type", validatorParam.getDatatype());
        Map<String, Object> optionParams = Maps.newHashMapWithExpectedSize(16);
        // vt, ht, hsc and sem are sent with the same values for every validator; only v1, vco, es
        // and et vary with the parameter.
        optionParams.put("vt", 1);
        optionParams.put("v1", validatorParam.getTarvalue());
        optionParams.put("vco", validatorParam.getCheckcondition());
        optionParams.put("ht", 0);
        optionParams.put("hsc", "#ff0000");
        optionParams.put("sem", true);
        optionParams.put("es", validatorParam.getChecklevel());
        optionParams.put("et", validatorParam.getHintlangu());
        validatorParams.put("option",optionParams);
        //选择的范围
        List<SpreadSelector> spreadSelectors = validatorParam.getSpreadSelectors();
        List<Map<String, Object>> rangeList = Lists.newArrayListWithExpectedSize(10);
        // Selectors map one to one onto ranges in list order. This command writes row, col,
        // rowCount and colCount keys itself instead of using SpreadCommandHelper.getRangeMap.
        for (SpreadSelector spreadSelector : spreadSelectors) {
            Map<String, Object> rangeMap = Maps.newHashMapWithExpectedSize(4);
            rangeMap.put("row",spreadSelector.getStartRow());
            rangeMap.put("col",spreadSelector.getStartCol());
            rangeMap.put("rowCount",spreadSelector.getSpanRow());
            rangeMap.put("colCount",spreadSelector.getSpanCol());
            rangeList.add(rangeMap);
        }
        validatorParams.put("range",rangeList);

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
