package kd.sdk.sihc.soehrr.common.spread.toolbar;

import java.io.Serializable;

/**
 * A built-in toolbar item, sent to the client by its name.
 */
public class ToolBar implements Serializable {

    private static final long serialVersionUID = 4512890934651126378L;

    private String name;

    public ToolBar(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
