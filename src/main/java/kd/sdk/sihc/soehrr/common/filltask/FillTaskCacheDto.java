/*
 * Abstract base for cached records tied to a fill task. It adds the task id and sheet name to the
 * report cache fields, and subclasses such as BorderStyleRecordDto write both into their stored
 * objects and read them back.
 */
package kd.sdk.sihc.soehrr.common.filltask;

import java.io.Serializable;

import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;

/**
 * 填报任务缓存对象
 */
public abstract class FillTaskCacheDto extends ReportCacheDto implements Serializable {

    private static final long serialVersionUID = -1251202911651319078L;
    /**
     * 填报任务id
     */
    protected long fillTaskId;
    /**
     * sheetName
     */
    protected String sheetName;

    public long getFillTaskId() {
        return fillTaskId;
    }

    public void setFillTaskId(long fillTaskId) {
        this.fillTaskId = fillTaskId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }
}
