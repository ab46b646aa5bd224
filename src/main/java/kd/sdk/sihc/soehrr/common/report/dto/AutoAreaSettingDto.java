/*
 * Area setting for automatic data fetching. It adds the analysed business object, fill
 * organisation and date period to the base area record, plus lists of row dimensions and column
 * indexes. convertDynamicObject extends the parent's data object with these ids and one entry per
 * row dimension and column index. dyConvert2Dto reads them back and puts null in a list wherever a
 * stored entry has an empty value, so each list keeps one slot per stored entry, in order.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.report.autogetnum.ColIndex;
import kd.sdk.sihc.soehrr.common.report.autogetnum.RowDim;

/**
 * 自动取数区域设置缓存对象(业务分析数据)
 */
public class AutoAreaSettingDto extends AreaSettingDto {


    private static final long serialVersionUID = 9182456618608020844L;

    /**
     * 业务数据
     */
    private long analyseObjectId;

    /**
     * 分组项坐标信息
     */
    private List<RowDim> rowDims;

    /**
     * 列坐标信息
     */
    private List<ColIndex> colIndexList;

    /**
     * 填报单位
     */
    private long fillOrgId;

    /**
     * 时间区间
     */
    private long datePeriod;

    @Override
    public DynamicObject convertDynamicObject() {
        // Starts from the parent's object, so the area fields and id are already set before these
        // values are added.
        DynamicObject dynamicObject = super.convertDynamicObject();
        dynamicObject.set("analyseobject", analyseObjectId);
        dynamicObject.set("fillorg", fillOrgId);
        dynamicObject.set("dateperiod", datePeriod);
        // New entries are appended to the collections already on the object.
        DynamicObjectCollection rowEntryEntity = dynamicObject.getDynamicObjectCollection("rowentryentity");
        DynamicObjectCollection colEntryEntity = dynamicObject.getDynamicObjectCollection("colentryentity");
        // rowDims and colIndexList must be non-null. A null element, the placeholder of a stored
        // entry with an empty value, writes no entry.
        for (RowDim rowDim : rowDims) {
            if (rowDim == null) {
                continue;
            }
            DynamicObject entry = new DynamicObject(rowEntryEntity.getDynamicObjectType());
            entry.set("rowno", rowDim.getRowNo());
            entry.set("groupitems", rowDim.getGroupItem());
            entry.set("groupv", rowDim.getGroupValue());
            entry.set("row", rowDim.getRow());
            entry.set("groupentry", rowDim.getGroupEntryId());
            rowEntryEntity.add(entry);
        }
        for (ColIndex colIndex : colIndexList) {
            if (colIndex == null) {
                continue;
            }
            DynamicObject entry = new DynamicObject(colEntryEntity.getDynamicObjectType());
            entry.set("colno", colIndex.getColNo());
            entry.set("colv", colIndex.getColValue());
            entry.set("col", colIndex.getCol());
            colEntryEntity.add(entry);
        }
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject) {
        // The parent fills the area, report and id fields first; the lines below read only the
        // extra fields.
        super.dyConvert2Dto(dynamicObject);
        // Reads the id through the analyseobject reference using a property path.
        analyseObjectId = dynamicObject.getLong("analyseobject.id");
        DynamicObject fillOrgField = dynamicObject.getDynamicObject("fillorg");
        // When the organisation or period reference is empty, the matching id keeps its previous
        // value, which is 0 for a new instance.
        if (!HRObjectUtils.isEmpty(fillOrgField))
            fillOrgId = fillOrgField.getLong("id");
        DynamicObject datePeriodField = dynamicObject.getDynamicObject("dateperiod");
        if (!HRObjectUtils.isEmpty(datePeriodField))
            datePeriod = datePeriodField.getLong("id");
        DynamicObjectCollection rowEntryEntity = dynamicObject.getDynamicObjectCollection("rowentryentity");
        DynamicObjectCollection colEntryEntity = dynamicObject.getDynamicObjectCollection("colentryentity");
        // Sized to the number of stored entries; each stored row adds exactly one element, either
        // a RowDim or null.
        rowDims = Lists.newArrayListWithExpectedSize(rowEntryEntity.size());
        for (DynamicObject entry : rowEntryEntity) {
            RowDim rowDim = new RowDim();
            rowDim.setRowNo(entry.getString("rowno"));
            String groupV = entry.getString("groupv");
            // An empty group value gives a null slot instead of a RowDim, so list positions still
            // match the stored entries. For example, entries with values "A", "", "B" load as [A,
            // null, B], and a later convertDynamicObject writes only A and B.
            if (HRStringUtils.isEmpty(groupV)) {
                rowDims.add(null);
                continue;
            }
            rowDim.setGroupValue(groupV);
            rowDim.setGroupEntryId(entry.getLong("groupentry"));
            rowDim.setRow(entry.getInt("row"));
            rowDim.setGroupItem(entry.getString("groupitems"));
            rowDims.add(rowDim);
        }
        colIndexList = Lists.newArrayListWithExpectedSize(colEntryEntity.size());
        for (DynamicObject entry : colEntryEntity) {
            ColIndex colIndex = new ColIndex();
            String colValue = entry.getString("colv");
            // Columns follow the same rule: an empty column value becomes a null slot, and its
            // number and position are not read.
            if (HRStringUtils.isEmpty(colValue)) {
                colIndexList.add(null);
                continue;
            }
            colIndex.setColValue(colValue);
            colIndex.setColNo(entry.getString("colno"));
            colIndex.setCol(entry.getInt("col"));
            colIndexList.add(colIndex);
        }
        return this;
    }


    public long getAnalyseObjectId() {
        return analyseObjectId;
    }

    public void setAnalyseObjectId(long analyseObjectId) {
        this.analyseObjectId = analyseObjectId;
    }

    public List<RowDim> getRowDims() {
        return rowDims;
    }

    public void setRowDims(List<RowDim> rowDims) {
        this.rowDims = rowDims;
    }

    public List<ColIndex> getColIndexList() {
        return colIndexList;
    }

    public void setColIndexList(List<ColIndex> colIndexList) {
        this.colIndexList = colIndexList;
    }

    public long getFillOrgId() {
        return fillOrgId;
    }

    public void setFillOrgId(long fillOrgId) {
        this.fillOrgId = fillOrgId;
    }

    public long getDatePeriod() {
        return datePeriod;
    }

    public void setDatePeriod(long datePeriod) {
        this.datePeriod = datePeriod;
    }
}
