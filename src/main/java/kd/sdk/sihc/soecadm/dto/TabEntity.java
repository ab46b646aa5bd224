/*
 * Represents one node of the org structure browsing tree. It links to its parent by upTabNumber
 * matching another node's number, and uses level, index and a has-child flag for placement. The
 * nine-argument constructor is the only one declared, so every value must be supplied at creation;
 * setters change them afterward.
 */
package kd.sdk.sihc.soecadm.dto;

import java.io.Serializable;

/**
 * 浏览组织架构的节点对象
 */
public class TabEntity implements Serializable {

    private static final long serialVersionUID = -6569581068799745999L;

    /**
     * 层级
     */
    private int level;

    /**
     * 浏览组织架构的节点
     */
    private String tabConStr;

    /**
     * 显示节点名称
     */
    private String tabName;

    /**
     * 组织(对应 tabconstr的标识）
     */
    private String number;

    /**
     * 操作活动单的页面信息
     */
    private String activityPage;
    /**
     * 是否有下级
     */
    private boolean isHasChild;

    /**
     * 上级number
     */
    private String upTabNumber;

    /**
     * index
     */
    private int index;

    /**
     * 活动id
     */
    private long activityId;

    @Override
    public String toString() {
        // Only String fields are wrapped in single quotes, so a null string prints as 'null'
        // inside them.
        return "TabEntity{" +
            "level=" + level +
            ", tabConStr='" + tabConStr + '\'' +
            ", tabName='" + tabName + '\'' +
            ", number='" + number + '\'' +
            ", activityPage='" + activityPage + '\'' +
            ", isHasChild=" + isHasChild +
            ", upTabNumber='" + upTabNumber + '\'' +
            ", index=" + index +
            ", activityId=" + activityId +
            '}';
    }

    /**
     * activityId comes before index here, unlike the field order. Both accept an int argument, so
     * passing 5 then 2 as the last two arguments stores activityId 5 and index 2, and swapping
     * them still compiles.
     */
    public TabEntity(int level, String tabConStr, String tabName, String number, String activityPage, boolean isHasChild,
                     String upTabNumber, long activityId, int index) {
        this.level = level;
        this.tabConStr = tabConStr;
        this.tabName = tabName;
        this.number = number;
        this.activityPage = activityPage;
        this.isHasChild = isHasChild;
        this.upTabNumber = upTabNumber;
        this.activityId = activityId;
        this.index = index;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTabConStr() {
        return tabConStr;
    }

    public void setTabConStr(String tabConStr) {
        this.tabConStr = tabConStr;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getActivityPage() {
        return activityPage;
    }

    public void setActivityPage(String activityPage) {
        this.activityPage = activityPage;
    }

    /**
     * Named isHasChild with setter setHasChild, so bean introspection sees a boolean property
     * called hasChild.
     */
    public boolean isHasChild() {
        return isHasChild;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without this.
     */
    public void setHasChild(boolean hasChild) {
        isHasChild = hasChild;
    }

    public String getUpTabNumber() {
        return upTabNumber;
    }

    public void setUpTabNumber(String upTabNumber) {
        this.upTabNumber = upTabNumber;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
