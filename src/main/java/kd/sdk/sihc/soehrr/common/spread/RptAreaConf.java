/*
 * Holds the display settings for one report area: background colour, outline highlight colour,
 * default and highlight border styles, a name and an si number. It is built either from a
 * configuration record, or by the static factories that produce a check-border variant and a
 * clear-area variant. When the record's colours are empty, the background falls back to the area
 * type's own colour and the outline keeps the built-in colour. Instances are serializable so they
 * can travel inside a cached sheet manager.
 */
package kd.sdk.sihc.soehrr.common.spread;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.BorderTypeEnum;

/**
 * Description：报表区域配置
 *
 */
public class RptAreaConf implements Serializable {

    private static final long serialVersionUID = 2676011125521226104L;
    /**
     * The area type. hashCode depends on it alone, so two configurations for the same type hash
     * alike whatever their colours.
     */
    private AreaSettingEnum areaSettingEnum;
    /**
     * 区域背景色
     */
    private String bakColor;

    /**
     * 外边框颜色
     */
    private String bdHlColor = "#5582F3";

    /**
     * 默认边框样式
     */
    private String defaultBdStyle = BorderTypeEnum.DEFAULT.getType();

    /**
     * 高亮边框样式
     */
    private String highlightBdStyle = BorderTypeEnum.HIGHLIGHT.getType();

    /**
     * Stays 0 unless set; reload is the only factory here that sets it.
     */
    private int si = 0;

    private OrmLocaleValue name;

    /**
     * Reads the record's number, bakcolor, bdcolor and name fields. The number must match an
     * AreaSettingEnum constant exactly, otherwise Enum.valueOf throws IllegalArgumentException.
     */
    public RptAreaConf(DynamicObject rptAreaConf) {
        AreaSettingEnum areaSettingEnum = AreaSettingEnum.valueOf(AreaSettingEnum.class, rptAreaConf.getString("number"));
        this.areaSettingEnum = areaSettingEnum;
        String bakColor = rptAreaConf.getString("bakcolor");
        // An empty background colour falls back to the area type's own colour, so bakColor is
        // filled whenever that colour is.
        if (HRStringUtils.isEmpty(bakColor)) {
            bakColor = areaSettingEnum.getColor();
        }
        this.bakColor = bakColor;
        String bdColor = rptAreaConf.getString("bdcolor");
        // Only a non-empty border colour replaces the field default; otherwise the preset outline
        // colour stays.
        if (HRStringUtils.isNotEmpty(bdColor)) {
            this.bdHlColor = bdColor;
        }
        this.name = (OrmLocaleValue) rptAreaConf.getLocaleString("name");
    }

    @Override
    public int hashCode() {
        return Objects.hash(areaSettingEnum);
    }

    public RptAreaConf() {

    }

    public AreaSettingEnum getAreaSettingEnum() {
        return areaSettingEnum;
    }

    public void setAreaSettingEnum(AreaSettingEnum areaSettingEnum) {
        this.areaSettingEnum = areaSettingEnum;
    }

    public String getBakColor() {
        return bakColor;
    }

    public void setBakColor(String bakColor) {
        this.bakColor = bakColor;
    }

    public String getBdHlColor() {
        return bdHlColor;
    }

    public void setBdHlColor(String bdHlColor) {
        this.bdHlColor = bdHlColor;
    }

    public String getDefaultBdStyle() {
        return defaultBdStyle;
    }

    public void setDefaultBdStyle(String defaultBdStyle) {
        this.defaultBdStyle = defaultBdStyle;
    }

    public String getHighlightBdStyle() {
        return highlightBdStyle;
    }

    public void setHighlightBdStyle(String highlightBdStyle) {
        this.highlightBdStyle = highlightBdStyle;
    }

    public int getSi() {
        return si;
    }

    public void setSi(int si) {
        this.si = si;
    }


    /**
     * Level 1 selects the first colour and any other level, including 0 or negatives, selects the
     * second. The area type stays null, and only the outline colour differs from the defaults.
     */
    public static RptAreaConf getCheckBo(int level) {
        RptAreaConf areaConf = new RptAreaConf();
        String color = level == 1 ? "#ffb44a" : "#f90d58";
        areaConf.setBdHlColor(color);
        return areaConf;
    }

    /**
     * Builds a CLEAR-type configuration carrying the given si number, with no background colour
     * set.
     */
    public static RptAreaConf reload(int siNo) {
        RptAreaConf areaConf = new RptAreaConf();
        areaConf.setAreaSettingEnum(AreaSettingEnum.CLEAR);
        areaConf.setSi(siNo);
        return areaConf;
    }

    public OrmLocaleValue getName() {
        return name;
    }

    public void setName(OrmLocaleValue name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RptAreaConf{" +
                "areaSettingEnum=" + areaSettingEnum +
                ", bakColor='" + bakColor + '\'' +
                ", bdHlColor='" + bdHlColor + '\'' +
                ", defaultBdStyle='" + defaultBdStyle + '\'' +
                ", highlightBdStyle='" + highlightBdStyle + '\'' +
                ", si=" + si +
                ", name=" + name +
                '}';
    }
}
