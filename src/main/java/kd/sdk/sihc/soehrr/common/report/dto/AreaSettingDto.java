/*
 * Cached setting for one rectangular area of a report template. It records the area type and
 * position and, for fill and dynamic summary areas, the collect type and template type. The area
 * is held as the text "startRow:startCol:spanRow:spanCol"; the constructors build it from a
 * SpreadSelector and convert2Selector turns it back into one. convertDynamicObject writes the
 * record to the template area entity and dyConvert2Dto reads it back, taking the report details
 * from the linked template; equals compares only area type and position.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import com.google.common.collect.Lists;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.CollectTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;

/**
 * 报表区域设置缓存对象
 */
public class AreaSettingDto extends ReportCacheDto {
    private static final long serialVersionUID = -43162072543388208L;
    /**
     * 区域设置类型
     */
    private AreaSettingEnum areaSetting;
    /**
     * 其它区域的坐标信息
     */
    private String otherAreaPoint;
    /**
     * 区域坐标信息:例如A1:C5存储为：1:1:5:3
     */
    protected String areaPoint;
    /**
     * 收集方式
     */
    protected CollectTypeEnum collectType;
    /**
     * 报表单元格获取取值逻辑的模板类型
     */
    protected RptTypeEnum rptTplType;

    public AreaSettingDto(SpreadSelector spreadSelector, DynamicObject reportConf, AreaSettingEnum areaSetting) {
        // convert2Selector splits on ':' in this same order.
        areaPoint = spreadSelector.getStartRow() + ":" + spreadSelector.getStartCol() + ":" + spreadSelector.getSpanRow() + ":" + spreadSelector.getSpanCol();
        this.areaSetting = areaSetting;
        this.entityId = "soehrr_rpttplarea";
        this.operate = OperateEnum.ADD;
        // The report config's primary key must be a Long for this cast to succeed.
        this.reportId = (Long) reportConf.getPkValue();
        //这里要关联对应的报表模板的分录
        DynamicObject queryRptTpl = super.queryNowEntryEntity(reportId);
        // With no current template entry the area links to entry 0. Otherwise it links to the
        // entry id read from the found record.
        if (HRObjectUtils.isEmpty(queryRptTpl)) {
            repEntryId = 0L;
        } else {
            repEntryId = getCurrentEntryId(queryRptTpl);
        }
        //记录收集方式
        if (Lists.newArrayList(AreaSettingEnum.FILL, AreaSettingEnum.DYNAMIC_SUMMARY).contains(areaSetting)) {
            this.collectType = CollectTypeEnum.getByType(reportConf.getString("collecttype"));
            this.rptTplType = RptTypeEnum.getByType(reportConf.getString("rpttype"));
        }
    }

    /**
     * Report id, entry id, collect type and template type stay at their defaults here.
     */
    public AreaSettingDto(SpreadSelector spreadSelector, AreaSettingEnum areaSetting) {
        areaPoint = spreadSelector.getStartRow() + ":" + spreadSelector.getStartCol() + ":" + spreadSelector.getSpanRow() + ":" + spreadSelector.getSpanCol();
        this.areaSetting = areaSetting;
        this.entityId = "soehrr_rpttplarea";
        this.operate = OperateEnum.ADD;
    }

    /**
     * Every field stays at its default until dyConvert2Dto or the setters fill it.
     */
    public AreaSettingDto() {

    }


    @Override
    public DynamicObject convertDynamicObject() {
        // areaSetting must be non-null here. The collect type and template type are not written,
        // and the area type is stored as the text of its value.
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        dynamicObject.set("reportconfid", reportId);
        dynamicObject.set("repentryid", repEntryId);
        dynamicObject.set("areapoint", areaPoint);
        dynamicObject.set("areatype", String.valueOf(areaSetting.getValue()));
        dynamicObject.set("srcareapoint", otherAreaPoint);
        dynamicObject.set("id", id);
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject) {
        this.setAreaPoint(dynamicObject.getString("areapoint"));
        this.setEntityId(dynamicObject.getDataEntityType().getName());
        // An operation set before loading is kept; only a missing one becomes QUERY.
        if (this.getOperate() == null) {
            this.setOperate(OperateEnum.QUERY);
        }
        DynamicObject rptTpl = dynamicObject.getDynamicObject("reportconfid");
        // Assigned before the template block because that block checks it to decide whether to
        // read the collect type and template type.
        this.areaSetting = AreaSettingEnum.forValue(dynamicObject.getInt("areatype"));

        // When the linked template is absent, the report id, number and name keep their earlier
        // values.
        if (!HRObjectUtils.isEmpty(rptTpl)) {
            this.reportId = rptTpl.getLong("id");
            this.rptTplNumber = rptTpl.getString("number");
            this.rptTplName = rptTpl.getString("name");
            //只有填报和动态汇总区域需要获取这些字段
            if (Lists.newArrayList(AreaSettingEnum.FILL, AreaSettingEnum.DYNAMIC_SUMMARY).contains(areaSetting)) {
                this.collectType = CollectTypeEnum.getByType(rptTpl.getString("collecttype"));
                this.rptTplType = RptTypeEnum.getByType(rptTpl.getString("rpttype"));
            }
        }
        this.repEntryId = dynamicObject.getLong("repentryid");
        this.id = dynamicObject.getLong("id");
        this.otherAreaPoint = dynamicObject.getString("srcareapoint");
        return this;
    }

    /**
     * 将区域信息转换为一个区域选择器对象
     *
     * @return 区域选择器对象
     */
    public SpreadSelector convert2Selector() {
        // areaPoint must hold four integers separated by ':'; a null or shorter value throws.
        String[] areaArr = this.areaPoint.split(":");
        int r = Integer.parseInt(areaArr[0]);
        int c = Integer.parseInt(areaArr[1]);
        int rc = Integer.parseInt(areaArr[2]);
        int cc = Integer.parseInt(areaArr[3]);

        // The end row and column are inclusive. For "2:3:4:2" the rows run from 2 to 2+4-1=5 and
        // the columns from 3 to 3+2-1=4.
        int endR = rc + r - 1;
        int endC = cc + c - 1;

        SpreadSelector selector = new SpreadSelector(r, c, endR, endC, rc, cc);
        return selector;
    }

    /**
     * 区域设置类型getter
     *
     * @return 区域设置类型
     */
    public AreaSettingEnum getAreaSetting() {
        return areaSetting;
    }

    /**
     * 区域设置类型setter
     *
     * @param areaSetting 区域设置类型
     */
    public void setAreaSetting(AreaSettingEnum areaSetting) {
        this.areaSetting = areaSetting;
    }

    /**
     * 判等操作，只有区域设置类型，以及区域坐标一致才算一致
     *
     * @param obj 另外一个对象
     * @return 返回是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AreaSettingDto)) {
            return false;
        }
        AreaSettingDto objArea = (AreaSettingDto) obj;
        // Both areaPoint values must parse. Ids, the report and the other area point play no part
        // in the result.
        SpreadSelector selector = objArea.convert2Selector();
        SpreadSelector thisSelector = this.convert2Selector();
        return selector.equals(thisSelector) && this.getAreaSetting() == objArea.getAreaSetting();
    }

    /**
     * 其它区域坐标getter
     *
     * @return 其它区域坐标信息
     */
    public String getOtherAreaPoint() {
        return otherAreaPoint;
    }

    /**
     * 其它区域坐标setter
     *
     * @param otherAreaPoint 其它区域坐标信息
     */
    public void setOtherAreaPoint(String otherAreaPoint) {
        this.otherAreaPoint = otherAreaPoint;
    }

    public String getAreaPoint() {
        return areaPoint;
    }

    public void setAreaPoint(String areaPoint) {
        this.areaPoint = areaPoint;
    }

    public CollectTypeEnum getCollectType() {
        return collectType;
    }

    public void setCollectType(CollectTypeEnum collectType) {
        this.collectType = collectType;
    }

    public RptTypeEnum getRptTplType() {
        return rptTplType;
    }

    public void setRptTplType(RptTypeEnum rptTplType) {
        this.rptTplType = rptTplType;
    }

}
