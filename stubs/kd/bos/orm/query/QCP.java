// Stand-in for the host platform's QCP: only what this SDK calls.
package kd.bos.orm.query;

public class QCP {

    public static final String equals = "=";

    public static final String in = "in";
}
