/*
 * Variant whose value is fixed at construction: setObject and setEmpty leave it unchanged and only
 * log an error with a stack trace through the Variant logger, without throwing to the caller.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.bos.logging.LogFactory;

/**
 * 功能描述：常量变量
 */
class ConstantVariant extends Variant {
    private static final long serialVersionUID = 8408012622915876887L;

    ConstantVariant(Object src, int vt) {
        super(src, vt);
    }

    ConstantVariant(boolean src) {
        super(src);
    }

    ConstantVariant(int src) {
        super(src);
    }

    @Override
    public void setObject(Object value, int vt) {
        catchThief();
    }

    @Override
    public void setEmpty() {
        catchThief();
    }

    /**
     * Creates and catches an exception only so that the log entry carries the current stack trace.
     */
    private void catchThief() {
        try {
            throw new RuntimeException("woo woo woo ~~~~~~catch a thief!!!!!help~~~~~~~");
        } catch (Throwable th) {
            LogFactory.getLog(Variant.class)
                .error("=====================gr gr gr gr who touch my cheese!!!!!=============", th);
        }
    }
}
