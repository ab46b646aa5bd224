/*
 * Hides the spread control's toolbar. The call needs no arguments, so an empty map is sent and the
 * Boolean init parameter is never read.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.HashMap;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * spreadJS 隐藏菜单栏
 *
 */
public class CloseToolBtnCommand extends SpreadCommand<Boolean> {

    @Override
    public Object getParameters() {
        return new HashMap<>(1);
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.CloseToolBar.CLOSETOOLBAR.k();
    }
}
