/*
 * Names the front-end page types, each tied to a string number that getNum returns. The numbers
 * skip 4 and 6 to 9 and are unrelated to ordinals.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * Description： 前端页面类型
 */
public enum PageTypeEnum {
    /**
     * 表格设计器
     */
    RPTTPL("1"),
    /**
     * 报表填写界面
     */
    FILLTASKEDIT("2"),
    /**
     * 报表只读界面
     */
    FILLTASKVIEW("3"),

    /**
     * 共享报表填写界面
     */
    FILLTASKEDITDETAIL("5"),
    /**
     * 详情填报移动端展示
     */
    DETAILFILLSHOWCOMMAND ("11"),

    NODETAILFILLSHOWCOMMAND("10");
    public String getNum() {
        return num;
    }

    private final String num;
    PageTypeEnum(String num) {
        this.num = num;
    }

}
