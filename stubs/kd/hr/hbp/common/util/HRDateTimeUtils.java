// Stand-in for the host platform's HRDateTimeUtils: only what this SDK calls.
package kd.hr.hbp.common.util;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class HRDateTimeUtils {

    public static Date addHour(Date date, int hours) {
        return DateUtils.addHours(date, hours);
    }
}
