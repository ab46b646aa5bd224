/*
 * Builds descriptor objects for a spreadsheet's custom toolbar: grouped bars (ToolCusBar) and
 * single entries (ToolCusBarItem). Each one takes its key, icon and title from a CusToolBarEnum
 * constant and pairs the callback name "invokeAction" with an action string from
 * CallBackEnum.getM(). Some action strings get an "_" suffix holding a variable id, "0" or a
 * formula name. Grouped bars hold their child items in a list. The class keeps no state, and every
 * call builds new objects, so the methods can be called in any order.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.sdk.sihc.soehrr.common.enums.CallBackEnum;
import kd.sdk.sihc.soehrr.common.enums.CusToolBarEnum;
import kd.sdk.sihc.soehrr.common.enums.ExcelFormulaEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadSetToolParam;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolCusBar;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolCusBarItem;

/**
 * 自定义工具栏帮助类
 *
  */
public final class SpreadCusToolBarHelper {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private SpreadCusToolBarHelper() {

    }

    /**
     * 插入变量
     *
     * @param initParam 初始化参数
     * @return 返回变量自定义工具栏
     */
    public static ToolCusBar insertVariable(SpreadSetToolParam initParam) {
        // The report variables decide the dropdown entries; a null or empty array is handled below
        // and gives a bar with an empty item list.
        DynamicObject[] reportVars = initParam.getReportVar();
        ToolCusBar insertVar = new ToolCusBar();
        insertVar.setKey(CusToolBarEnum.INSERT_VARIABLE.getKey());
        insertVar.setIcon(CusToolBarEnum.INSERT_VARIABLE.getIcon());
        insertVar.setTitle(CusToolBarEnum.INSERT_VARIABLE.getTitle());
        insertVar.setCallback("invokeAction");
        // The bar's own action ends in "_0", where each item's action ends in its variable id, so
        // both share the same INSERT_VAR prefix.
        insertVar.setInvokeAction(CallBackEnum.INSERT_VAR.getM() + "_0");
        // The same dropdown type 0 is set on every bar here that carries child items; clearArea
        // and reverseCheckSet leave it unset.
        insertVar.setDropDownType(0);
        // Expected size 2 is only a capacity hint; the list grows to hold any number of variables.
        List<ToolCusBarItem> items = Lists.newArrayListWithExpectedSize(2);
        // Guards against a null or empty array before the loop, so the loop never runs on null.
        if (HRArrayUtils.isNotEmpty(reportVars)) {
            for (DynamicObject repVar : reportVars) {
                ToolCusBarItem toolCusBarItem = new ToolCusBarItem();
                // The key is "reportVar" plus the variable number. Two variables with the same
                // number give duplicate keys, because nothing here removes duplicates.
                toolCusBarItem.setKey("reportVar" + repVar.getString("number"));
                // The title shows the name as a placeholder, e.g. a name of "Period" is displayed
                // as "#{Period}".
                toolCusBarItem.setTitle(new LocaleString("#{" + repVar.getString("name") + "}"));
                toolCusBarItem.setCallback("invokeAction");
                // For a variable whose id is "123", the action becomes INSERT_VAR's getM()
                // followed by "_123".
                toolCusBarItem.setInvokeAction(CallBackEnum.INSERT_VAR.getM() + "_" + repVar.getString("id"));
                items.add(toolCusBarItem);
            }
        }
        insertVar.setItems(items);
        return insertVar;
    }

    /**
     * 自定义工具栏 自适应行列
     **/
    public static ToolCusBar autoFixRowCol() {
        // Unlike insertVariable, this bar sets a callback but no invoke action of its own; only
        // its two items carry actions.
        ToolCusBar autoFixRowCol = new ToolCusBar();
        autoFixRowCol.setKey(CusToolBarEnum.ROW_AND_COL.getKey());
        autoFixRowCol.setIcon(CusToolBarEnum.ROW_AND_COL.getIcon());
        autoFixRowCol.setTitle(CusToolBarEnum.ROW_AND_COL.getTitle());
        autoFixRowCol.setCallback("invokeAction");
        autoFixRowCol.setDropDownType(0);
        List<ToolCusBarItem> items = Lists.newArrayListWithExpectedSize(2);
        ToolCusBarItem toolCusBarItem = new ToolCusBarItem();
        toolCusBarItem.setKey(CusToolBarEnum.AUTO_ROW_HEIGH.getKey());
        toolCusBarItem.setTitle(CusToolBarEnum.AUTO_ROW_HEIGH.getTitle());
        toolCusBarItem.setCallback("invokeAction");
        // The row-height item uses the CallBackEnum action with no suffix, so it needs no id or
        // parameter.
        toolCusBarItem.setInvokeAction(CallBackEnum.AUTO_ROW_HIGH.getM());
        items.add(toolCusBarItem);
        // A new instance is needed because the first item is already in the list; changing that
        // object instead would alter both entries.
        toolCusBarItem = new ToolCusBarItem();
        toolCusBarItem.setKey(CusToolBarEnum.AUTO_COL_WIDTH.getKey());
        toolCusBarItem.setTitle(CusToolBarEnum.AUTO_COL_WIDTH.getTitle());
        toolCusBarItem.setCallback("invokeAction");
        toolCusBarItem.setInvokeAction(CallBackEnum.AUTO_COL_WIDTH.getM());
        items.add(toolCusBarItem);
        autoFixRowCol.setItems(items);
        return autoFixRowCol;
    }

    /**
     * 一键清空
     * @return ToolCusBar 一键清空工具栏
     */
    public static ToolCusBar clearArea() {
        // A single button with no child items, so no dropdown type is set.
        ToolCusBar toolCusBar = new ToolCusBar();
        toolCusBar.setKey(CusToolBarEnum.CLEAR_AREA.getKey());
        toolCusBar.setTitle(CusToolBarEnum.CLEAR_AREA.getTitle());
        toolCusBar.setIcon(CusToolBarEnum.CLEAR_AREA.getIcon());
        toolCusBar.setCallback("invokeAction");
        toolCusBar.setInvokeAction(CallBackEnum.CLEAR_AREA.getM());
        return toolCusBar;
    }

    /**
     * 普通计算 公式 CusToolBar
     **/
    public static ToolCusBar sheetCalc() {
        // Each action is SHEET_CALC's getM() plus "_" plus the formula constant's name(), e.g.
        // "…_SUM". name() yields the enum identifier, not any display text.
        ToolCusBarItem sum = new ToolCusBarItem(CusToolBarEnum.SUM.getKey(), CusToolBarEnum.SUM.getIcon(),
                CusToolBarEnum.SUM.getTitle(), "invokeAction", CallBackEnum.SHEET_CALC.getM() + "_" + ExcelFormulaEnum.SUM.name());
        ToolCusBarItem avg = new ToolCusBarItem(CusToolBarEnum.AVERAGE.getKey(), CusToolBarEnum.AVERAGE.getIcon(),
                CusToolBarEnum.AVERAGE.getTitle(), "invokeAction", CallBackEnum.SHEET_CALC.getM() + "_" + ExcelFormulaEnum.AVERAGE.name());
        ToolCusBarItem count = new ToolCusBarItem(CusToolBarEnum.COUNT.getKey(), CusToolBarEnum.COUNT.getIcon(),
                CusToolBarEnum.COUNT.getTitle(), "invokeAction", CallBackEnum.SHEET_CALC.getM() + "_" + ExcelFormulaEnum.COUNT.name());
        ToolCusBarItem max = new ToolCusBarItem(CusToolBarEnum.MAX.getKey(), CusToolBarEnum.MAX.getIcon(),
                CusToolBarEnum.MAX.getTitle(), "invokeAction", CallBackEnum.SHEET_CALC.getM() + "_" + ExcelFormulaEnum.MAX.name());
        ToolCusBarItem min = new ToolCusBarItem(CusToolBarEnum.MIN.getKey(), CusToolBarEnum.MIN.getIcon(),
                CusToolBarEnum.MIN.getTitle(), "invokeAction", CallBackEnum.SHEET_CALC.getM() + "_" + ExcelFormulaEnum.MIN.name());

        ToolCusBar toolCusBar = new ToolCusBar();
        toolCusBar.setKey(CusToolBarEnum.CALC.getKey());
        toolCusBar.setIcon(CusToolBarEnum.CALC.getIcon());
        toolCusBar.setTitle(CusToolBarEnum.CALC.getTitle());
        // Callback and action are set to null, so the bar itself triggers nothing; only the five
        // formula items carry actions.
        toolCusBar.setCallback(null);
        toolCusBar.setInvokeAction(null);
        toolCusBar.setDropDownType(0);
        // Arrays.asList returns a fixed-size list, so adding or removing items later throws
        // UnsupportedOperationException.
        toolCusBar.setItems(Arrays.asList(sum, avg, count, max, min));
        return toolCusBar;
    }

    /**
     * 跨表计算 公式 CusToolBar
     **/
    public static ToolCusBar sheetCrossCalc() {
        // Keys get a "cross" suffix so they differ from the sheetCalc items, which use the same
        // icons and titles. The actions use CROSS_SHEET_CALC instead of SHEET_CALC.
        ToolCusBarItem sum = new ToolCusBarItem(CusToolBarEnum.SUM.getKey() + "cross", CusToolBarEnum.SUM.getIcon(),
                CusToolBarEnum.SUM.getTitle(), "invokeAction", CallBackEnum.CROSS_SHEET_CALC.getM() + "_" + ExcelFormulaEnum.SUM.name());
        ToolCusBarItem avg = new ToolCusBarItem(CusToolBarEnum.AVERAGE.getKey() + "cross", CusToolBarEnum.AVERAGE.getIcon(),
                CusToolBarEnum.AVERAGE.getTitle(), "invokeAction", CallBackEnum.CROSS_SHEET_CALC.getM() + "_" + ExcelFormulaEnum.AVERAGE.name());
        ToolCusBarItem count = new ToolCusBarItem(CusToolBarEnum.COUNT.getKey() + "cross", CusToolBarEnum.COUNT.getIcon(),
                CusToolBarEnum.COUNT.getTitle(), "invokeAction", CallBackEnum.CROSS_SHEET_CALC.getM() + "_" + ExcelFormulaEnum.COUNT.name());
        ToolCusBarItem max = new ToolCusBarItem(CusToolBarEnum.MAX.getKey() + "cross", CusToolBarEnum.MAX.getIcon(),
                CusToolBarEnum.MAX.getTitle(), "invokeAction", CallBackEnum.CROSS_SHEET_CALC.getM() + "_" + ExcelFormulaEnum.MAX.name());
        ToolCusBarItem min = new ToolCusBarItem(CusToolBarEnum.MIN.getKey() + "cross", CusToolBarEnum.MIN.getIcon(),
                CusToolBarEnum.MIN.getTitle(), "invokeAction", CallBackEnum.CROSS_SHEET_CALC.getM() + "_" + ExcelFormulaEnum.MIN.name());

        // Built like sheetCalc's bar except for the CROSS_CALC key, icon and title.
        ToolCusBar toolCusBar = new ToolCusBar();
        toolCusBar.setKey(CusToolBarEnum.CROSS_CALC.getKey());
        toolCusBar.setIcon(CusToolBarEnum.CROSS_CALC.getIcon());
        toolCusBar.setTitle(CusToolBarEnum.CROSS_CALC.getTitle());
        toolCusBar.setCallback(null);
        toolCusBar.setInvokeAction(null);
        toolCusBar.setDropDownType(0);
        toolCusBar.setItems(Arrays.asList(sum, avg, count, max, min));
        return toolCusBar;
    }

    /**
     * 创建数据检查工具栏
     **/
    public static ToolCusBarItem dataCheck() {
        // Returns a single item rather than a bar, although it is filled with the same setters as
        // the bar-returning builders.
        ToolCusBarItem toolCusBar = new ToolCusBarItem();
        toolCusBar.setKey(CusToolBarEnum.DATA_CHECK.getKey());
        toolCusBar.setTitle(CusToolBarEnum.DATA_CHECK.getTitle());
        toolCusBar.setIcon(CusToolBarEnum.DATA_CHECK.getIcon());
        toolCusBar.setCallback("invokeAction");
        toolCusBar.setInvokeAction(CallBackEnum.DATA_CHECK.getM());
        return toolCusBar;
    }

    /**
     * 创建删除数据检查工具栏
     **/
    public static ToolCusBarItem delDataCheck() {
        // Mirrors dataCheck with the DEL_DATA_CHECK constants, as a separate item with its own
        // action.
        ToolCusBarItem toolCusBar = new ToolCusBarItem();
        toolCusBar.setKey(CusToolBarEnum.DEL_DATA_CHECK.getKey());
        toolCusBar.setTitle(CusToolBarEnum.DEL_DATA_CHECK.getTitle());
        toolCusBar.setIcon(CusToolBarEnum.DEL_DATA_CHECK.getIcon());
        toolCusBar.setCallback("invokeAction");
        toolCusBar.setInvokeAction(CallBackEnum.DEL_DATA_CHECK.getM());
        return toolCusBar;
    }

    /**
     * 反向指定勾稽关系
     */
    public static ToolCusBar reverseCheckSet(){
        // Built field by field like dataCheck, but returns a ToolCusBar instead of an item.
        ToolCusBar toolCusBar = new ToolCusBar();
        toolCusBar.setKey(CusToolBarEnum.REVERSE_CHECK_SET.getKey());
        toolCusBar.setTitle(CusToolBarEnum.REVERSE_CHECK_SET.getTitle());
        toolCusBar.setIcon(CusToolBarEnum.REVERSE_CHECK_SET.getIcon());
        toolCusBar.setCallback("invokeAction");
        toolCusBar.setInvokeAction(CallBackEnum.REVERSE_CHECK_SET.getM());
        return toolCusBar;
    }

    /**
     * Arguments are passed in the order key, icon, title, callback, action, matching what the
     * setter-based builders assign.
     */
    public static ToolCusBarItem fillArea() {
        return new ToolCusBarItem(CusToolBarEnum.FILL_AREA.getKey(), CusToolBarEnum.FILL_AREA.getIcon(),
                CusToolBarEnum.FILL_AREA.getTitle(), "invokeAction", CallBackEnum.FILL_AREA.getM());
    }

    /**
     * Same pattern as fillArea, using the DYNAMIC_LIST_AREA constants from both enums.
     */
    public static ToolCusBarItem dynamicListArea() {
        return new ToolCusBarItem(CusToolBarEnum.DYNAMIC_LIST_AREA.getKey(), CusToolBarEnum.DYNAMIC_LIST_AREA.getIcon(),
                CusToolBarEnum.DYNAMIC_LIST_AREA.getTitle(), "invokeAction", CallBackEnum.DYNAMIC_LIST_AREA.getM());
    }

    /**
     * The toolbar constant is spelled LAST_PERIODNUM_AREA and its matching callback constant
     * LAST_PERIOD_NUM_AREA; both must be kept in step when either is renamed.
     */
    public static ToolCusBarItem lastPeriodNumArea() {
        return new ToolCusBarItem(CusToolBarEnum.LAST_PERIODNUM_AREA.getKey(), CusToolBarEnum.LAST_PERIODNUM_AREA.getIcon(),
                CusToolBarEnum.LAST_PERIODNUM_AREA.getTitle(), "invokeAction", CallBackEnum.LAST_PERIOD_NUM_AREA.getM());
    }

    /**
     * Pairs LAST_YEARNUM_AREA with the callback constant LAST_YEAR_NUM_AREA, spelled differently
     * in the same way.
     */
    public static ToolCusBarItem lastYearNumArea() {
        return new ToolCusBarItem(CusToolBarEnum.LAST_YEARNUM_AREA.getKey(), CusToolBarEnum.LAST_YEARNUM_AREA.getIcon(),
                CusToolBarEnum.LAST_YEARNUM_AREA.getTitle(), "invokeAction", CallBackEnum.LAST_YEAR_NUM_AREA.getM());
    }

    /**
     * Item with the LOCK_AREA key, icon, title and action and no suffix on the action string.
     */
    public static ToolCusBarItem lockArea() {
        return new ToolCusBarItem(CusToolBarEnum.LOCK_AREA.getKey(), CusToolBarEnum.LOCK_AREA.getIcon(),
                CusToolBarEnum.LOCK_AREA.getTitle(), "invokeAction", CallBackEnum.LOCK_AREA.getM());
    }

    /**
     * Item with the LIST_SUMMARY_AREA constants; like the other area items, it is returned on its
     * own and not placed in a bar here.
     */
    public static ToolCusBarItem listSummaryArea() {
        return new ToolCusBarItem(CusToolBarEnum.LIST_SUMMARY_AREA.getKey(), CusToolBarEnum.LIST_SUMMARY_AREA.getIcon(),
                CusToolBarEnum.LIST_SUMMARY_AREA.getTitle(), "invokeAction", CallBackEnum.LIST_SUMMARY_AREA.getM());
    }
}
