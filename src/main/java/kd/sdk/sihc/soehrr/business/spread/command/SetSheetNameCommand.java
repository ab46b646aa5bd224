/*
 * Builds a batch of sheet-rename entries from an array of names; {null, "Sum"} yields one entry,
 * renaming sheet index 1 to Sum.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description 批量设置spread sheet 名称命令
 **/
public class SetSheetNameCommand extends SpreadCommand<String[]> {

    public SetSheetNameCommand(String[] names){
        super.setInitParam(names);
    }

    @Override
    public Object getParameters() {
        List<Map<String, Object>> parameters = Lists.newArrayListWithExpectedSize(initParam.length);
        for (int index = 0; index < initParam.length; index++) {
            String sheetName = initParam[index];
            // Empty or null names are skipped without shifting the later indexes, so a blank slot
            // leaves that sheet's name unchanged. The sheet-index key is borrowed from HideRow.
            if (HRStringUtils.isNotEmpty(sheetName)){
                Map<String, Object> param = Maps.newHashMapWithExpectedSize(2);
                // Each entry renames the sheet at its own index.
                param.put(SpreadProperties.HideRow.SI.k(), index);
                param.put("newName", sheetName);
                parameters.add(param);
            }
        }
        return parameters;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetSheetNameMethod.SETSHEETNAMEMETHOD.k();
    }
}
