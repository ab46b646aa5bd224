/*
 * Turns a short configuration code into the argument for a spreadsheet call that hides
 * context-menu items. The constructor stores the code as the initial parameter. getParameters
 * picks a fixed table of menu entries for that code and turns each table row into a key/value map.
 * getMethodName supplies the name of the hide-items call that carries those maps. Each row is
 * either a top-level item, or a parent item plus one submenu entry. The isHide flag can be changed
 * through setHide before getParameters runs, and it is the hide value written for top-level rows.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import kd.hr.hbp.common.util.HRArrayUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * The String type argument is the configuration code. The recognised codes are "1" to "5", "10"
 * and "11"; every other string falls to the default branch.
 */
public class HideRbForConfigCommand extends SpreadCommand<String> {
    /**
     * Hide value written into single-item rows. It starts true and is read on every getParameters
     * call, so setHide only affects payloads built after it is called. Submenu rows never read it.
     */
    private boolean isHide = true;

    /**
     * Stores the code through setInitParam. A null code is accepted here, but it makes the string
     * switch in getParameters throw NullPointerException.
     */
    public HideRbForConfigCommand(String param) {
        setInitParam(param);
    }

    /**
     * Returns one of two shapes depending on the code: a list of maps, one per table row in table
     * order, or, for an empty table, a single map holding only the hide flag. The table is rebuilt
     * on each call.
     */
    @Override
    public Object getParameters() {
        // Each inner array is one row: element 0 names the menu item, and an optional element 1
        // names the submenu entry under it.
        SpreadProperties.ContextMenuItemNamesEnum[][] hideItems = null;
        /**
         * 根据传入参数，选择不同的右键菜单隐藏配置
         */
        switch (initParam) {
            // Code "1" leaves copy, cut, insert and delete in place. It hides clearing, filter,
            // sort, rich text, cell format, paste-all, the two shift-cells delete options,
            // formula-with-formatting paste and all four comment actions.
            case "1":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{{SpreadProperties.ContextMenuItemNamesEnum.clearContents},
                        {SpreadProperties.ContextMenuItemNamesEnum.filter},
                        {SpreadProperties.ContextMenuItemNamesEnum.sort},
                        {SpreadProperties.ContextMenuItemNamesEnum.richText},
                        {SpreadProperties.ContextMenuItemNamesEnum.cellsFormat},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteAll},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveRightCellToLeft},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveBottomCellToTop},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormulaFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.editComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                };
                break;
            // Code "2" also hides copy, cut, the whole paste-options, insert and delete menus,
            // column width and row height, hide/unhide of rows and columns, multi-insert, row and
            // column deletion and the copied/cut cell insertion items. Of the comment actions it
            // hides only toggleComment, so insert, edit and delete comment stay visible.
            case "2":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{{SpreadProperties.ContextMenuItemNamesEnum.copy},
                        {SpreadProperties.ContextMenuItemNamesEnum.cut},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.clearContents},
                        {SpreadProperties.ContextMenuItemNamesEnum.filter},
                        {SpreadProperties.ContextMenuItemNamesEnum.sort},
                        {SpreadProperties.ContextMenuItemNamesEnum.richText},
                        {SpreadProperties.ContextMenuItemNamesEnum.cellsFormat},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteAll},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveRightCellToLeft},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveBottomCellToTop},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormulaFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.cols_setColsWidthView},
                        {SpreadProperties.ContextMenuItemNamesEnum.rows_setRowsHeightView},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertColMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCutCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCutCells},
                };
                break;
            // Code "3" hides everything code "2" hides, plus insertRows, insertColumns and the
            // insert, edit and delete comment items.
            case "3":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{{SpreadProperties.ContextMenuItemNamesEnum.copy},
                        {SpreadProperties.ContextMenuItemNamesEnum.cut},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertColMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.clearContents},
                        {SpreadProperties.ContextMenuItemNamesEnum.filter},
                        {SpreadProperties.ContextMenuItemNamesEnum.sort},
                        {SpreadProperties.ContextMenuItemNamesEnum.richText},
                        {SpreadProperties.ContextMenuItemNamesEnum.cellsFormat},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteAll},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveRightCellToLeft},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveBottomCellToTop},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormulaFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.editComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.cols_setColsWidthView},
                        {SpreadProperties.ContextMenuItemNamesEnum.rows_setRowsHeightView},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCutCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCutCells},
                };
                break;
            // Code "4" keeps copy, cut, clear, insert and delete available. It hides filter, sort,
            // rich text, cell format, paste-all, three paste-options submenu entries (formula
            // formatting, formatting, values formatting), insertComment and toggleComment; edit
            // and delete comment stay visible.
            case "4":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{
                        {SpreadProperties.ContextMenuItemNamesEnum.filter},
                        {SpreadProperties.ContextMenuItemNamesEnum.sort},
                        {SpreadProperties.ContextMenuItemNamesEnum.richText},
                        {SpreadProperties.ContextMenuItemNamesEnum.cellsFormat},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteAll},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormulaFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteValuesFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                };
                break;
            // Code "5" matches code "2" except for the insert and delete menus, which it does not
            // hide whole. Under insert it hides only the insertColMany entry; under delete it
            // hides only the delete-columns and two shift-cells entries. No other entries under
            // those two menus are listed.
            case "5":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{{SpreadProperties.ContextMenuItemNamesEnum.copy},
                        {SpreadProperties.ContextMenuItemNamesEnum.cut},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.insertColMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.clearContents},
                        {SpreadProperties.ContextMenuItemNamesEnum.filter},
                        {SpreadProperties.ContextMenuItemNamesEnum.sort},
                        {SpreadProperties.ContextMenuItemNamesEnum.richText},
                        {SpreadProperties.ContextMenuItemNamesEnum.cellsFormat},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteAll},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveRightCellToLeft},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveBottomCellToTop},
                        {SpreadProperties.ContextMenuItemNamesEnum.pasteOptions, SpreadProperties.ContextMenuItemNamesEnum.pasteFormulaFormatting},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.toggleComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.cols_setColsWidthView},
                        {SpreadProperties.ContextMenuItemNamesEnum.rows_setRowsHeightView},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.hideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.unhideColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertColMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRows},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCopiedCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.rowHeaderinsertCutCells},
                        {SpreadProperties.ContextMenuItemNamesEnum.colHeaderinsertCutCells},
                };
                break;
            // Code "10" hides only insertComment, giving a one-row table and therefore a
            // one-element list.
            case "10":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{
                        {SpreadProperties.ContextMenuItemNamesEnum.insertComment},
                };
                break;
            // Code "11" hides insertComment and the whole insert and delete menus. It also lists
            // four of their submenu entries as separate rows, each producing its own map with the
            // submenu key set.
            case "11":
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{
                        {SpreadProperties.ContextMenuItemNamesEnum.insertComment},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.insertRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.insertColMany},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_deleteColumns},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveRightCellToLeft},
                        {SpreadProperties.ContextMenuItemNamesEnum.deleteRowOrColumns, SpreadProperties.ContextMenuItemNamesEnum.context_moveBottomCellToTop},
                };
                break;
            // Any other code, for example "6", gets a zero-length table and so takes the early
            // return below.
            default:
                hideItems = new SpreadProperties.ContextMenuItemNamesEnum[][]{};
        }
        // A table with no rows is sent as one map carrying only the ISHIDE key with the current
        // isHide value and no item name, rather than as an empty list.
        if (HRArrayUtils.isEmpty(hideItems)) {
            return MapInitHelper.ofMap(SpreadProperties.HideContextMenuItemsMethod.ISHIDE.k(), isHide);
        }
        // Sized to the row count because exactly one map is added per row. Repeated rows are not
        // merged, so each one yields its own map.
        List<Map<String, Object>> rightHideItems = Lists.newArrayListWithExpectedSize(hideItems.length);
        for (SpreadProperties.ContextMenuItemNamesEnum[] hideItem : hideItems) {
            // A single-element row targets a top-level item. Its map has NAME set to the enum
            // constant itself, not its name string, and ISHIDE set to isHide; for example, code
            // "10" yields NAME=insertComment, ISHIDE=true by default.
            if (hideItem.length == 1) {
                rightHideItems.add(MapInitHelper.ofMap(SpreadProperties.HideContextMenuItemsMethod.NAME.k(), hideItem[0], SpreadProperties.HideContextMenuItemsMethod.ISHIDE.k(), isHide));
            } else {
                // A row of two or more elements targets a submenu entry: NAME is the parent item,
                // SUBMENU is element 1, and ISHIDE is the literal true whatever isHide holds.
                // After setHide(false) these rows are still sent as hidden, and elements past
                // index 1 are ignored. Example: code "4" row {pasteOptions, pasteFormatting}
                // becomes NAME=pasteOptions, ISHIDE=true, SUBMENU=pasteFormatting.
                rightHideItems.add(MapInitHelper.ofMap(SpreadProperties.HideContextMenuItemsMethod.NAME.k(), hideItem[0], SpreadProperties.HideContextMenuItemsMethod.ISHIDE.k(), true,
                        SpreadProperties.HideContextMenuItemsMethod.SUBMENU.k(), hideItem[1]));
            }
        }
        return rightHideItems;
    }

    /**
     * The call name comes from the HIDECONTEXTMENUITEMS key and is the same for every code, so
     * only the parameters vary.
     */
    @Override
    public String getMethodName() {
        return SpreadProperties.HideContextMenuItemsMethod.HIDECONTEXTMENUITEMS.k();
    }


    /**
     * Sets the value that single-item rows read on the next getParameters call, so it must be
     * called before that call to take effect. Submenu rows keep carrying true.
     */
    public void setHide(boolean hide) {
        isHide = hide;
    }
}
