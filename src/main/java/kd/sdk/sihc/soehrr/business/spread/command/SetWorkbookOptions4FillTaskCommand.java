/*
 * Builds the workbook-options call that is sent to the client spread for fill tasks. The one
 * Boolean given to the constructor switches three options together: Excel-style copy paste, the
 * drag fill smart tag and the extended paste range. The default drag fill type is always sent as
 * the fixed value 3.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * @Description Sets the workbook copy/paste and drag fill options used by fill tasks
 */
public class SetWorkbookOptions4FillTaskCommand extends SpreadCommand<Boolean> {
    public SetWorkbookOptions4FillTaskCommand(Boolean copyStyle) {
        this.initParam = copyStyle;
    }

    @Override
    public Object getParameters() {
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(16);
        map.put(SpreadProperties.SetWorkbookOptions.AllowCopyPasteExcelStyle.k(), this.initParam);
        map.put(SpreadProperties.SetWorkbookOptions.ShowDragFillSmartTag.k(), this.initParam);
        map.put(SpreadProperties.SetWorkbookOptions.allowExtendPasteRange.k(), this.initParam);
        // This value does not depend on the constructor flag, so it is sent even when copyStyle is
        // false.
        map.put(SpreadProperties.SetWorkbookOptions.defaultDragFillType.k(), 3);
        return map;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetWorkbookOptions.SetWorkbookOptions.k();
    }
}
