// Stand-in for the host platform's HRStringUtils: only what this SDK calls.
package kd.hr.hbp.common.util;

import org.apache.commons.lang3.StringUtils;

public class HRStringUtils {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return StringUtils.isNotEmpty(text);
    }

    public static boolean equals(String left, String right) {
        return StringUtils.equals(left, right);
    }

    public static String substringBeforeLast(String text, String separator) {
        return StringUtils.substringBeforeLast(text, separator);
    }
}
