/*
 * Caches one validation rule attached to a selected spreadsheet range, with its point stored as
 * startRow:startCol:spanRow:spanCol. The selector constructor builds an ADD record for entity
 * soehrr_rpttplverrule from a validator record and the report config. dyConvert2Dto refills an
 * instance from a loaded record and marks it QUERY, and convertDynamicObject maps the same fields
 * back into a new record for saving, so the two conversions must stay in step when a field is
 * added. getCell reduces the range to its top-left cell.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.id.ID;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;

/**
 *
 * 报表运行时校验规则
 */
public class RepValidatorDto extends ReportCacheDto {

    private static final long serialVersionUID = -4162155685134856879L;

    /**
     * 操作符
     */
    private String comparator;
    /**
     * 目标值
     */
    private String tarvalue;
    /**
     * 校验级别
     */
    private String checklevel;
    /**
     * 序列号
     */
    private long serialno;
    /**
     * 报表分类
     */
    private long reportclassify;
    /**
     * 表达式
     */
    private String expression;

    private String name;

    private Date createtime;
    /**
     * 报表点位信息，格式为 起始行:起始列:跨行数:跨列数
     */
    protected String point;

    /**
     * Filled only through setNumberMapNames; neither conversion reads or writes it.
     */
    protected Map<String,String> numberMapNames;



    public String getComparator() {
        return comparator;
    }

    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    public String getTarvalue() {
        return tarvalue;
    }

    public void setTarvalue(String tarvalue) {
        this.tarvalue = tarvalue;
    }

    public String getChecklevel() {
        return checklevel;
    }

    public void setChecklevel(String checklevel) {
        this.checklevel = checklevel;
    }

    public long getSerialno() {
        return serialno;
    }

    public void setSerialno(long serialno) {
        this.serialno = serialno;
    }

    public long getReportclassify() {
        return reportclassify;
    }

    public void setReportclassify(long reportclassify) {
        this.reportclassify = reportclassify;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public RepValidatorDto(SpreadSelector spreadSelector, DynamicObject reportConf, DynamicObject validator) {
        // A selector starting at row 2, column 4 and spanning 3 rows and 1 column gives the point
        // 2:4:3:1.
        this.point = spreadSelector.getStartRow() + ":" + spreadSelector.getStartCol() + ":" + spreadSelector.getSpanRow() + ":" + spreadSelector.getSpanCol();
        this.entityId = "soehrr_rpttplverrule";
        this.operate = OperateEnum.ADD;
        this.reportId = (Long)reportConf.getPkValue();
        // The entry id is taken straight from the passed config's entryentity, with no template
        // lookup, so it is 0 when no entry there is flagged isnowedit.
        this.repEntryId = super.getCurrentEntryId(reportConf);
        this.tarvalue = validator.getString("tarvalue");
        this.comparator = validator.getString("comparator");
        this.checklevel = validator.getString("checklevel");
        // The config must carry a filled reportclassify reference, or this call fails.
        this.reportclassify = reportConf.getDynamicObject("reportclassify").getLong("id");
        // Each new rule gets a freshly generated serial number; expression is not set here and
        // stays null until setExpression is called.
        this.serialno = ID.genLongId();
        this.name = validator.getString("name");
        // The creation time is the moment the DTO is built, not the moment it is saved.
        this.createtime = new Date();
    }

    public RepValidatorDto() {
    }

    @Override
    public DynamicObject convertDynamicObject() {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(super.getEntityId());
        dynamicObject.set("comparator", this.comparator);
        dynamicObject.set("tarvalue", this.tarvalue);
        dynamicObject.set("checklevel", this.checklevel);
        dynamicObject.set("reportconfid", this.reportId);
        dynamicObject.set("point", this.point);
        dynamicObject.set("repentryid", this.repEntryId);
        dynamicObject.set("serialno",this.serialno);
        dynamicObject.set("reportclassify",this.reportclassify);
        dynamicObject.set("expression",this.expression);
        // id is 0 for rules built by the selector constructor, and is the id read back by
        // dyConvert2Dto for loaded ones.
        dynamicObject.set("id", this.id);
        dynamicObject.set("name", this.name);
        dynamicObject.set("createtime",this.createtime);
        return dynamicObject;
    }

    @Override
    public ReportCacheDto dyConvert2Dto(DynamicObject dynamicObject) {
        this.point = dynamicObject.getString("point");
        this.comparator = dynamicObject.getString("comparator");
        this.tarvalue = dynamicObject.getString("tarvalue");
        this.checklevel = dynamicObject.getString("checklevel");
        this.entityId = dynamicObject.getDataEntityType().getName();
        this.operate = OperateEnum.QUERY;
        // reportconfid and reportclassify are read as referenced records, so both must be filled
        // on the loaded object.
        this.reportId = dynamicObject.getDynamicObject("reportconfid").getLong("id");
        this.rptTplNumber = dynamicObject.getDynamicObject("reportconfid").getString("number");
        this.rptTplName = dynamicObject.getDynamicObject("reportconfid").getString("name");
        this.repEntryId = dynamicObject.getLong("repentryid");
        this.serialno = dynamicObject.getLong("serialno");
        this.reportclassify = dynamicObject.getDynamicObject("reportclassify").getLong("id");
        this.expression = dynamicObject.getString("expression");
        this.id = dynamicObject.getLong("id");
        this.name =  dynamicObject.getString("name");
        this.createtime = dynamicObject.getDate("createtime");
        return this;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public Map<String, String> getNumberMapNames() {
        return numberMapNames;
    }

    public void setNumberMapNames(Map<String, String> numberMapNames) {
        this.numberMapNames = numberMapNames;
    }

    /***
     * 根据报表点位信息，获取cell信息
     * @return 点位为空时返回null
     */
    public Cell getCell() {
        // For point 2:4:3:1 only the first two parts are used, giving row 2, column 4, and the
        // spans are ignored; an empty point returns null, and a point with fewer than two parts or
        // non-digit parts throws.
        String point = this.getPoint();
        if (HRStringUtils.isEmpty(point)) {
            return null;
        }
        String[] splitPoint = point.split(":");
        Cell cell = new Cell();
        cell.setRowAndCol(Integer.parseInt(splitPoint[0]), Integer.parseInt(splitPoint[1]));
        return cell;
    }
}
