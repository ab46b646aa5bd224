/*
 * Sends a workbook-options call that carries only the Excel-style copy paste flag, so the client
 * receives no other workbook options, unlike the fill task variant, which sets four.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description 单独设置是否允许复制粘贴Excel样式
 **/
public class SetWorkbookOptionsSampleCommand extends SpreadCommand<Boolean> {
    public SetWorkbookOptionsSampleCommand(Boolean copyStyle) {
        this.initParam = copyStyle;
    }

    @Override
    public Object getParameters() {
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(16);
        // A null copyStyle is still put into the map, since HashMap accepts null values.
        map.put(SpreadProperties.SetWorkbookOptions.AllowCopyPasteExcelStyle.k(), this.initParam);
        return map;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetWorkbookOptions.SetWorkbookOptions.k();
    }
}
