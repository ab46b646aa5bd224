/*
 * Base for cached report edits: each subclass holds one record's fields plus an operate flag (ADD,
 * QUERY or DELETE), which the invokers use to decide whether to save it, delete it or only keep
 * it. Subclasses pair convertDynamicObject, which builds a record for saving under entityId, with
 * dyConvert2Dto, which fills the DTO from a loaded record. queryConvertAdd turns a loaded DTO into
 * one to be saved again, and two helpers find the report template entry currently being edited.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;

/**
 * 报表操作缓存
 */
public abstract class ReportCacheDto implements Serializable {

    protected static final long serialVersionUID = 8685543645568783639L;

    /**
     * Shared by all instances and bound to the soehrr_rpttpl entity; only queryNowEntryEntity uses
     * it.
     */
    private static final HRBaseServiceHelper rptTplServiceHelper = new HRBaseServiceHelper("soehrr_rpttpl");

    /**
     * Stays 0 until dyConvert2Dto or setId sets it; the invoker deletes records by this value.
     */
    protected long id;
    /**
     * 报表配置id
     */
    protected long reportId;
    /**
     * 报表方案id
     */
    protected long repEntryId;
    /**
     * 实体id
     */
    protected String entityId;
    /**
     * 操作
     * {@link OperateEnum}
     */
    protected OperateEnum operate;
    /**
     * 模板编码和名称
     */
    protected String rptTplNumber;
    protected String rptTplName;

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getRepEntryId() {
        return repEntryId;
    }

    public void setRepEntryId(long repEntryId) {
        this.repEntryId = repEntryId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public OperateEnum getOperate() {
        return operate;
    }

    public void setOperate(OperateEnum operate) {
        this.operate = operate;
    }

    /**
     * 根据运行时数据转换成dynamicObject
     * @return
     */
    public abstract DynamicObject convertDynamicObject();

    /**
     * 将数据库查询出来的dynamicObject转化为 对应的 reportObject 缓存运行时数据
     * @param dynamicObject
     * @return
     */
    public abstract ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject);

    /**
     * 复制{@link #dyConvert2Dto} 方法转化赋值的ReportCacheDto，赋值为新增数据，id不变
     * @return the copied dto
     */
    public ReportCacheDto queryConvertAdd() {
        ReportCacheDto reportCacheDto = (ReportCacheDto) HRObjectUtils.cloneByStream(this);
        // Only the copy's operate is switched to ADD; its id is left as the copy carries it.
        reportCacheDto.setOperate(OperateEnum.ADD);
        return reportCacheDto;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 查询当前的编辑方案id
     * @param dy
     * @return long
     */
    public long getCurrentEntryId(DynamicObject dy) {
        // Returns the id of the first row flagged isnowedit, or 0 when no row is flagged or the
        // collection is empty.
        DynamicObjectCollection entryEntity = dy.getDynamicObjectCollection("entryentity");
        for (DynamicObject entry : entryEntity) {
            boolean isCurrent = entry.getBoolean("isnowedit");
            if (isCurrent) {
                return entry.getLong("id");
            }
        }
        return 0;
    }

    /**
     * 获取当前编辑版本的报表方案
     * @param rptTplId
     * @return
     */
    public DynamicObject queryNowEntryEntity(long rptTplId) {
        // Only isnewversion and isnowedit are requested; getCurrentEntryId then reads isnowedit
        // and id from the entryentity rows of the result.
        StringBuilder fields = new StringBuilder(100);
        fields.append("isnewversion").append(",");
        fields.append("isnowedit");
        return rptTplServiceHelper.queryOne(fields.toString(), rptTplId);
    }

    public String getRptTplNumber() {
        return rptTplNumber;
    }

    public void setRptTplNumber(String rptTplNumber) {
        this.rptTplNumber = rptTplNumber;
    }

    public String getRptTplName() {
        return rptTplName;
    }

    public void setRptTplName(String rptTplName) {
        this.rptTplName = rptTplName;
    }
}
