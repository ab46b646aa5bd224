/*
 * Builds the toolbar command that shows or hides the expand button. The Boolean given to the
 * constructor is sent to the SetExpandBtnVisible method under the visibility key, which is taken
 * from SpreadProperties.SetSheets.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 *  定制工具栏按钮是否显示的操作
 */
public class SetBtnVisCommand extends SpreadCommand<Boolean> {

    public SetBtnVisCommand(Boolean visible) {
        super.setInitParam(visible);
    }

    @Override
    public Object getParameters() {
        return MapInitHelper.ofMap(SpreadProperties.SetSheets.VISIBLE.k(), initParam);
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.ControlToolbarItems.SetExpandBtnVisible.k();
    }
}
