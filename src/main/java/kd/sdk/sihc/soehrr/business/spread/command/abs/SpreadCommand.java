package kd.sdk.sihc.soehrr.business.spread.command.abs;

import kd.bos.form.IClientViewProxy;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;

public abstract class SpreadCommand<T> {

    /**
     * Description initialization parameter
     */
    protected T initParam;

    /**
     * 获取通用入参
     *
     * @return Description common input parameter
     */
    public abstract Object getParameters();

    /**
     * Description Get the method name
     */
    public abstract String getMethodName();

    public SpreadCommand setInitParam(T initParam) {
        this.initParam = initParam;
        return this;
    }

    /**
     * Description Invokes the control method on the client view with the method name and input parameters
     */
    public void invokeMethod(IClientViewProxy view, String spreadKey) {
        view.invokeControlMethod(spreadKey, this.getMethodName(), new Object[]{this.getParameters()});
    }

    public void invokeMethod(SpreadModelParam spreadParam) {
        this.invokeMethod(spreadParam.getProxy(), spreadParam.getSpreadKey());
    }
}
