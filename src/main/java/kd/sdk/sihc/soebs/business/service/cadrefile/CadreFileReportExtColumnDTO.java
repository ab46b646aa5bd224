/*
 * Hands one report column to the addExtColumnByType hook, together with its entity item and the
 * key and value taken from the per-person map.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.ReportColumn;
import kd.bos.metadata.entity.EntityItem;

/**
 * 干部档案实体字段关联数据对象模型
 */
public class CadreFileReportExtColumnDTO {

    /**
     * 当前字段列对象
     */
    ReportColumn column;

    /**
     * 当前字段item对象
     */
    private EntityItem<?> entityItem;


    /**
     * 当前随人的map的key
     */
    private String mapKey;

    /**
     * 当前随人的map的对象
     */
    private DynamicObject mapValue;

    /**
     * There are no setters, so an object built here keeps all four fields null. Values come only
     * through the four-argument constructor.
     */
    public CadreFileReportExtColumnDTO() {

    }

    /**
     * Stores the references as given, without checks. A hook that changes the column or mapValue
     * therefore changes the caller's objects.
     */
    public CadreFileReportExtColumnDTO(ReportColumn column, EntityItem<?> entityItem, String mapKey, DynamicObject mapValue) {
        this.column = column;
        this.entityItem = entityItem;
        this.mapKey = mapKey;
        this.mapValue = mapValue;
    }

    /**
     * 返回当前字段列对象
     *
     * @return 当前字段列对象
     */
    public ReportColumn getColumn() {
        return column;
    }

    /**
     * 返回当前服务字段item对象
     *
     * @return 当前字段item对象
     */
    public EntityItem<?> getEntityItem() {
        return entityItem;
    }

    /**
     * 返回当前随人的map的key
     *
     * @return 当前随人的map的key
     */
    public String getMapKey() {
        return mapKey;
    }

    /**
     * 返回当前随人的map的对象
     *
     * @return 当前随人的map的对象
     */
    public DynamicObject getMapValue() {
        return mapValue;
    }

    @Override
    public String toString() {
        // Only mapKey is printed in quotes; the other fields use their own toString.
        return "CadreFileReportExtColumnDTO{" +
                "column=" + column +
                ", entityItem=" + entityItem +
                ", mapKey='" + mapKey + '\'' +
                ", mapValue=" + mapValue +
                '}';
    }
}
