/*
 * Defines how rows belonging to one person become a single spliced string. Implementers must
 * supply getAppRemSplicingRes. Grouping defaults to the id field, and the in-effect filter
 * defaults to true.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.List;

import kd.bos.algo.Row;

/**
 * @classname: ICommonCadreFileReportAppRemSplicingService 干部档案报表公用的拼接逻辑
 */
public interface ICommonCadreFileReportAppRemSplicingService {

    String DEFAULT_GROUP_FIELD = "id";


    /**
     * Returns a new one-element array on each call, so callers may change it without affecting
     * other calls.
     */
    default String[] getGroupFieldsKey() {
        return new String[]{DEFAULT_GROUP_FIELD};
    }

    String getAppRemSplicingRes(List<Row> personRows);


    default Boolean filterAppRemInEffect(){
        return Boolean.TRUE;
    }
}
