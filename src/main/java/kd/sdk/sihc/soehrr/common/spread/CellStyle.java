/*
 * Holds a cell's border look in two forms. Four-entry style and color arrays indexed top, right,
 * bottom, left are read per side, while the raw border JSON objects or a named-style reference are
 * written back out. getStyleMap chooses between the named reference and the raw borders.
 */
package kd.sdk.sihc.soehrr.common.spread;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import kd.hr.hbp.common.util.HRStringUtils;

public class CellStyle implements Serializable {
    private static final long serialVersionUID = -1780474135473990946L;
    private String[] borderColors;
    private String[] borderStyles;
    /**
     * Name of a shared named style; when it is set, getStyleMap emits only this name.
     */
    private String parentName;

    private JSONObject borderTop;
    private JSONObject borderRight;
    private JSONObject borderBottom;
    private JSONObject borderLeft;

    public JSONObject getBorderTop() {
        return borderTop;
    }

    public void setBorderTop(JSONObject borderTop) {
        this.borderTop = borderTop;
    }

    public JSONObject getBorderRight() {
        return borderRight;
    }

    public void setBorderRight(JSONObject borderRight) {
        this.borderRight = borderRight;
    }

    public JSONObject getBorderBottom() {
        return borderBottom;
    }

    public void setBorderBottom(JSONObject borderBottom) {
        this.borderBottom = borderBottom;
    }

    public JSONObject getBorderLeft() {
        return borderLeft;
    }

    public void setBorderLeft(JSONObject borderLeft) {
        this.borderLeft = borderLeft;
    }

    public String[] getBorderColors() {
        return borderColors;
    }

    public void setBorderColors(String[] borderColors) {
        this.borderColors = borderColors;
    }

    public String getTBorderColor() {
        // Index 0 is top, 1 right, 2 bottom, 3 left; the side getters need setBorderColors to have
        // been given an array of at least four entries, otherwise they throw.
        return borderColors[0];
    }

    public String getRBorderColor() {
        return borderColors[1];
    }

    public String getBBorderColor() {
        return borderColors[2];
    }

    public String getLBorderColor() {
        return borderColors[3];
    }

    public String[] getBorderStyles() {
        return borderStyles;
    }

    public void setBorderStyles(String[] borderStyles) {
        this.borderStyles = borderStyles;
    }

    public String getTBorderStyle() {
        // Same indexing as the color getters, over the array passed to setBorderStyles.
        return borderStyles[0];
    }

    public String getRBorderStyle() {
        return borderStyles[1];
    }

    public String getBBorderStyle() {
        return borderStyles[2];
    }

    public String getLBorderStyle() {
        return borderStyles[3];
    }


    public void setBackColor(String backColor) {
    }

    public JSONObject getStyleMap() {
        // With a non-empty parentName the map holds only that key; otherwise it holds all four
        // border keys, with null values for sides that were never set.
        JSONObject styleMap = new JSONObject();
        if (HRStringUtils.isNotEmpty(parentName)) {
            styleMap.put("parentName",parentName);
            return styleMap;
        }
        styleMap.put("borderTop", borderTop);
        styleMap.put("borderRight", borderRight);
        styleMap.put("borderBottom", borderBottom);
        styleMap.put("borderLeft", borderLeft);
        return styleMap;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
