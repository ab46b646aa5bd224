/*
 * Caches one report variable placed on a spreadsheet cell, with its position stored as a row:col
 * point string. The cell constructor builds an ADD record for entity soehrr_rpttplvar and finds
 * the current edit entry from the saved template. dyConvert2Dto refills an instance from a loaded
 * record and marks it QUERY, and convertDynamicObject writes the fields back into a new record for
 * saving. getCell turns the point string back into a Cell, and equals compares instances by that
 * Cell.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.spread.Cell;

/**
 *
 * 报表运行时变量缓存
 */
public class RepRuntimeVar extends ReportCacheDto{

    private static final long serialVersionUID = -4162155685134856876L;

    /**
     * 单元格点位，格式为 行:列
     */
    protected String point;
    /**
     * 插入变量id,插入变量基础数据分类下的ID
     */
    private long insertValId;

    public long getInsertValId() {
        return insertValId;
    }

    public void setInsertValId(long insertValId) {
        this.insertValId = insertValId;
    }

    public RepRuntimeVar(Cell cell, DynamicObject reportConf, DynamicObject rptClassifyVar) {
        this.point = cell.getRow() + ":" + cell.getCol();
        this.insertValId = rptClassifyVar.getLong("id");
        this.entityId = "soehrr_rpttplvar";
        this.operate = OperateEnum.ADD;
        this.reportId = (Long)reportConf.getPkValue();
        // Loads the template row by reportId; when nothing is found repEntryId stays 0, which
        // ReportCacheInvoker.add(reportConf) later fills from the config it is given.
        DynamicObject queryRptTpl = super.queryNowEntryEntity(this.reportId);
        if(HRObjectUtils.isEmpty(queryRptTpl)){
            this.repEntryId = 0L;
        }else {
            this.repEntryId = super.getCurrentEntryId(queryRptTpl);
        }
    }

    public RepRuntimeVar() {}

    /**
     * Copies only insertValId from the given variable; point, reportId and repEntryId keep their
     * defaults, and the result is marked ADD for entity soehrr_rpttplvar.
     */
    public RepRuntimeVar(RepRuntimeVar delVar) {
        this.entityId = delVar.getEntityId();
        this.operate = OperateEnum.ADD;
        this.insertValId = delVar.getInsertValId();
        this.entityId = "soehrr_rpttplvar";
    }

    @Override
    public DynamicObject convertDynamicObject() {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        dynamicObject.set("reportvar", this.insertValId);
        dynamicObject.set("reportconfid", this.reportId);
        dynamicObject.set("repentryid", this.repEntryId);
        dynamicObject.set("point", this.point);
        dynamicObject.set("id", this.id);
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject) {
        this.point = dynamicObject.getString("point");
        // reportvar and reportconfid are read as referenced records, so both must be filled on the
        // loaded object; reportconfid also supplies the template number and name.
        this.insertValId = dynamicObject.getLong("reportvar.id");
        this.entityId = dynamicObject.getDataEntityType().getName();
        this.operate = OperateEnum.QUERY;
        this.reportId = dynamicObject.getDynamicObject("reportconfid").getLong("id");
        this.rptTplNumber = dynamicObject.getDynamicObject("reportconfid").getString("number");
        this.rptTplName = dynamicObject.getDynamicObject("reportconfid").getString("name");
        this.repEntryId = dynamicObject.getLong("repentryid");
        this.id = dynamicObject.getLong("id");
        return this;
    }

    /***
     * 根据报表点位信息，获取cell信息
     * @return 点位为空时返回null
     */
    public Cell getCell() {
        String point = this.getPoint();
        if (HRStringUtils.isEmpty(point)) {
            return null;
        }
        // For point 3:5 the split gives [3, 5] and the Cell gets row 3, column 5; a point without
        // a colon, or with non-digit parts, makes this throw.
        String[] splitPoint = point.split(":");
        Cell cell = new Cell();
        cell.setRowAndCol(Integer.parseInt(splitPoint[0]), Integer.parseInt(splitPoint[1]));
        return cell;
    }

    @Override
    public boolean equals(Object o) {
        // Two variables are equal when their cells match, whatever their insertValId; two with
        // empty points both yield null and so count as equal.
        if (!(o instanceof RepRuntimeVar)) {
            return false;
        }
        RepRuntimeVar var = (RepRuntimeVar) o;
        Cell varCell = var.getCell();
        Cell thisCell = this.getCell();
        return Objects.equals(varCell, thisCell);
    }

    public void updateRowAndCol(Cell varCell) {
        this.point = varCell.getRow() + ":" + varCell.getCol();
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
