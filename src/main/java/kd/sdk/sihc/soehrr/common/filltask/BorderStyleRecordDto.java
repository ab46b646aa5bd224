/*
 * Cache record for the border check of one cell in a fill task: its row and column, border colour
 * and style, check level and the id of the check rule. convertDynamicObject writes these fields,
 * together with the inherited task id, sheet name and id, into a new data object of the entity
 * named by getEntityId. dyConvert2Dto reads the same keys back into this instance, so the two
 * methods must keep their field keys in step.
 */
package kd.sdk.sihc.soehrr.common.filltask;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;

/**
 * 填报边框校验实体
 */
public class BorderStyleRecordDto extends FillTaskCacheDto implements Serializable {


    private static final long serialVersionUID = -5859061233806706514L;

    /**
     * 行
     */
    private int row;

    /**
     * 列
     */
    private int col;

    /**
     * 边框颜色
     */
    private String borderColor;

    /**
     * 边框样式
     */
    private String borderStyle;

    /**
     * 校验级别
     */
    private int level;

    /**
     * 校验公式id
     */
    private long rptVerRuleId;

    @Override
    public DynamicObject convertDynamicObject() {

        // The data object type comes from the entity id already on this object, so set that id
        // first when the instance was not filled by dyConvert2Dto.
        DynamicObject borderStyle = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        borderStyle.set("filltaskid", fillTaskId);
        borderStyle.set("sheetname", sheetName);
        borderStyle.set("row", row);
        borderStyle.set("col", col);
        borderStyle.set("bordercolor", borderColor);
        borderStyle.set("borderstyle", this.borderStyle);
        // The level is stored as its decimal text, so level 2 is written as "2".
        borderStyle.set("level", String.valueOf(level));
        borderStyle.set("rptverruleid", rptVerRuleId);
        borderStyle.set("id", id);
        return borderStyle;
    }

    @Override
    public FillTaskCacheDto dyConvert2Dto(DynamicObject dynamicObject) {
        this.setFillTaskId(dynamicObject.getLong("filltaskid"));
        this.setRow(dynamicObject.getInt("row"));
        this.setCol(dynamicObject.getInt("col"));
        this.setSheetName(dynamicObject.getString("sheetname"));
        this.setBorderColor(dynamicObject.getString("bordercolor"));
        this.setBorderStyle(dynamicObject.getString("borderstyle"));
        this.setLevel(dynamicObject.getInt("level"));
        this.setRptVerRuleId(dynamicObject.getLong("rptverruleid"));
        // Overwrites the entity id with this fixed value and the operation with QUERY, whatever
        // they held before. A later convertDynamicObject builds an object of this entity.
        this.setEntityId("soehrr_filltaskcheckstyle");
        this.setOperate(OperateEnum.QUERY);
        setId(dynamicObject.getLong("id"));
        return this;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public String getSheetName() {
        return sheetName;
    }

    @Override
    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }


    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(String borderStyle) {
        this.borderStyle = borderStyle;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getRptVerRuleId() {
        return rptVerRuleId;
    }

    public void setRptVerRuleId(long rptVerRuleId) {
        this.rptVerRuleId = rptVerRuleId;
    }
}
