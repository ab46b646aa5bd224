/*
 * Builds reusable QFilter conditions on fixed field names, such as an enabled flag, report
 * classification, number, report configuration entry, audit status and latest-version entries.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.util.Collection;

import kd.bos.orm.query.QFilter;

public final class HrrQfilterUtils {

    private HrrQfilterUtils() {
    }

    public static QFilter enable() {
        return new QFilter("enable", "=", "1");
    }

    public static QFilter eqReportclassify(Long reportclassifyId) {
        return new QFilter("reportclassify", "=", reportclassifyId);
    }

    public static QFilter eqNumber(String number) {
        return new QFilter("number", "=", number);
    }
    public static QFilter inNumbers(Collection<String> numbers) {
        return new QFilter("number", "in", numbers);
    }

    /**
     * Returns two conditions, one on the configuration id and one on the entry id. Both must be
     * applied together to select a single configuration entry.
     */
    public static QFilter[] eqReportConf(long reportConfId,long currentEntryId){
        QFilter repConfFilter = new QFilter("reportconfid","=",reportConfId);
        QFilter currentFilter = new QFilter("repentryid","=",currentEntryId);
        return new QFilter[]{repConfFilter,currentFilter};

    }

    public static QFilter isAudit(){
        return new QFilter("status","=","C");
    }
    public static QFilter isPublish(){
        return new QFilter("entryentity.isnewversion","=","1");
    }

    /**
     * Builds the condition 1 = 1, which holds for every row and so restricts nothing.
     */
    public static QFilter all() {
        return new QFilter("1", "=", 1);
    }

}
