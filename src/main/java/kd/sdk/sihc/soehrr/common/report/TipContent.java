/*
 * Result of an operation: a success flag plus a message text, both fixed once built since no
 * setters exist.
 */
package kd.sdk.sihc.soehrr.common.report;

public class TipContent {
    public TipContent(boolean isSuccess, String tip) {
        this.tip = tip;
        this.isSuccess = isSuccess;
    }

    /**
     * Success with an empty tip, so getTip returns "" rather than null.
     */
    public static TipContent success() {
        return new TipContent(true, "");
    }

    public static TipContent success(String msg) {
        return new TipContent(true, msg);
    }

    public static TipContent error(String error) {
        return new TipContent(false, error);
    }

    private String tip;
    private boolean isSuccess;

    public String getTip() {
        return tip;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
