/*
 * Builds the command that switches the spread control to another sheet: the name given to the
 * constructor becomes the init parameter and is sent under the key name to the client method
 * setActiveSheet.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * 设置当前表单命令
 */
public class SetActiveSheetCommand extends SpreadCommand<String> {

    public SetActiveSheetCommand(String name) {
        super.setInitParam(name);
    }

    @Override
    public Object getParameters() {
        return MapInitHelper.ofMap("name", initParam);
    }

    @Override
    public String getMethodName() {
        return "setActiveSheet";
    }
}
