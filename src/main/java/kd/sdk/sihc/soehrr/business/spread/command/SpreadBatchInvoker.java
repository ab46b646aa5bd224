/*
 * Runs a list of spread commands against one client view proxy and spread key. setCommand can
 * append commands before call sends each one, in list order, through its own invokeMethod.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.List;

import kd.bos.form.IClientViewProxy;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;

/**
 * Realize batch invoke of electronic forms
 */
public class SpreadBatchInvoker {
    /**
     * The list passed in is stored by reference, so setCommand adds to the caller's list, and that
     * list must accept add.
     */
    private List<SpreadCommand> commands;

    private IClientViewProxy viewProxy;
    private String spreadKey;

    private SpreadBatchInvoker(IClientViewProxy viewProxy, String spreadKey, List<SpreadCommand> commands) {
        this.viewProxy = viewProxy;
        this.spreadKey = spreadKey;
        this.commands = commands;
    }

    public static SpreadBatchInvoker getInstance(IClientViewProxy viewProxy, String spreadKey, List<SpreadCommand> commands) {
        return new SpreadBatchInvoker(viewProxy, spreadKey, commands);
    }

    public static SpreadBatchInvoker getInstance(SpreadModelParam spreadModelParam, List<SpreadCommand> commands) {
        return new SpreadBatchInvoker(spreadModelParam.getProxy(), spreadModelParam.getSpreadKey(), commands);
    }

    /**
     * Description add a command for batch execution
     */
    public void setCommand(SpreadCommand command) {
        commands.add(command);
    }

    /**
     * Description Execute command
     */
    public void call() {
        // Each command builds its parameters only at this point, so changes made to a command
        // after it was added still reach the client.
        for (SpreadCommand command : commands) {
            command.invokeMethod(this.viewProxy, this.spreadKey);
        }
    }
}
