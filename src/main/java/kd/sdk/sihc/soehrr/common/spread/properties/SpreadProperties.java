/*
 * Defines the string keys for spread-component commands and their parameters, each paired with a
 * localized description. Each nested enum covers one operation. Most of them open with a constant
 * for the command name, followed by constants for the payload keys. Every k() override returns the
 * name of an entry in P, so the R, C, RC, CC and SI constants of many enums resolve to the same
 * shared strings. The entries in P are built the first time any k() reads one, and their
 * descriptions come from the platform's multi-language bridge. Two enums list toolbar and
 * context-menu item names as bare constants with no k().
 */
package kd.sdk.sihc.soehrr.common.spread.properties;

import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;

/**
 * spread组件属性参数
 */
public class SpreadProperties {

    /**
     * Keys for the cell-update command. UPDATAVALUE yields "updataValue", spelled as in P. R, C
     * and V yield "r", "c" and "v", described as start row, start column and value. k() gives the
     * string sent; name() and valueOf use the upper-case constant spelling instead.
     */
    public static enum UpdataValueMethod {

        UPDATAVALUE {
            public String k() {
                return P.updataValue.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        /**
         * V returns "v", the value written at the cell that r and c locate. With r=0 and c=0 that
         * is the top-left cell.
         */
        V {
            public String k() {
                return P.v.name;
            }
        };

        /**
         * Abstract, so every constant must supply its own body, and a new constant without one
         * fails to compile. Each body returns a P entry's name, so the string comes from P's table
         * and not from the constant's spelling.
         */
        public abstract String k();

    }

    /**
     * Keys for inserting rows or columns inside a selected range. FIELDINSERTROW and
     * FIELDINSERTCOL are the two command names; the rest are payload keys. P describes R and C as
     * start row and column, and RC and CC as row and column span. So r=2, c=0, rc=3, cc=1 covers
     * rows 2 to 4 of column 0.
     */
    public static enum FieldInsertMethod {

        FIELDINSERTROW {
            public String k() {
                return P.fieldInsertRow.name;
            }
        },
        FIELDINSERTCOL {
            public String k() {
                return P.fieldInsertCol.name;
            }
        },
        /**
         * Returns "range", described as the area range. The same P entry serves every enum that
         * has a RANGE constant, so changing its string changes all of them.
         */
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        },
        CC {
            public String k() {
                return P.cc.name;
            }
        },
        /**
         * INDEX, COUNT and STYLEINDEX are described in P as the row or column position, how many
         * to insert, and the row or column whose style the inserted ones inherit.
         */
        INDEX {
            public String k() {
                return P.index.name;
            }
        },
        COUNT {
            public String k() {
                return P.count.name;
            }
        },
        STYLEINDEX {
            public String k() {
                return P.styleIndex.name;
            }
        };

        public abstract String k();

    }

    /**
     * Whole-row and whole-column insert keys. INSERTROW and INSERTCOL return "insertRow" and
     * "insertCol", even though the P fields are named AddRows and AddCols, so a search for the
     * field name will not find the wire string. COPYSTYLE is the optional flag; its description
     * says the given row's style is copied by default.
     */
    public static enum InsertMethod {

        INSERTROW {
            public String k() {
                return P.AddRows.name;
            }
        }, // 插入行
        INSERTCOL {
            public String k() {
                return P.AddCols.name;
            }
        },   // 插入列
        COPYSTYLE {
            public String k() {return P.copyStyle.name;}
        };   // 是否复制指定行的样式

        public abstract String k();

    }

    /**
     * Keys for appending rows or columns at the end of the sheet: APPENDROW maps to "appendRows"
     * and APPRNDCOL to "appendCols". Renaming a constant changes name() and valueOf but not the
     * k() string.
     */
    public static enum AppendMethod {

        APPENDROW {
            public String k() {
                return P.AppendRows.name;
            }
        }, // 在工作表尾部添加行
        APPRNDCOL {
            public String k() {
                return P.AppendCols.name;
            }
        };   // 在工作表尾部添加列

        public abstract String k();
    }

    /**
     * Single-key enum for the command "hideZero", described as showing zero values as blank. A
     * payload built from this enum alone holds just that command key.
     */
    public static enum HideZeroMethod {
        HIDEZERO {
            public String k() {
                return P.hideZero.name;
            }
        };

        public abstract String k();
    }

    /**
     * Two separate commands. SetZoomChangeLicenseOptions gives "zoomChangeLicense", described as
     * turning on zoom listening. SetZoomChangeSetOptions gives "setZoom", described as setting the
     * zoom ratio. The P field behind the latter is zoomChangeSet, so the wire key differs from
     * both the constant and the field name.
     */
    public static enum SetZoomChangeOptions {

        SetZoomChangeLicenseOptions {
            public String k() {
                return P.zoomChangeLicense.name;
            }
        },
        SetZoomChangeSetOptions {
            public String k() {
                return P.zoomChangeSet.name;
            }
        };

        public abstract String k();

    }

    /**
     * Deletion counterpart of FieldInsertMethod for a selected range. FIELDDELROW and FIELDDELCOL
     * return "fieldDeleteRow" and "fieldDeleteCol", not the "fieldDelRow" spelling of their P
     * fields. Its only parameter keys are RANGE, R, C and INDEX; there is no RC, CC, COUNT or
     * STYLEINDEX here.
     */
    public static enum FieldDelMethod {

        FIELDDELROW {
            public String k() {
                return P.fieldDelRow.name;
            }
        },
        FIELDDELCOL {
            public String k() {
                return P.fieldDelCol.name;
            }
        },
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        INDEX {
            public String k() {
                return P.index.name;
            }
        };

        public abstract String k();

    }

    /**
     * Whole-row and whole-column delete command names. DELROW and DELCOL give "deleteRow" and
     * "deleteCol" from P fields named DelRows and DelCols. The enum holds no parameter keys.
     */
    public static enum DelMethod {

        DELROW {
            public String k() {
                return P.DelRows.name;
            }
        }, // 删除行
        DELCOL {
            public String k() {
                return P.DelCols.name;
            }
        };   // 删除列

        public abstract String k();

    }

    /**
     * The largest key set, for cell styling. The commands are SETCELLSTYLE ("setCellStyle") and
     * SETROWFILTER ("setRowFilter"). DATA gives "data", whose description shares STYLE's resource
     * key. The style keys are abbreviated on the wire: BACKCOLOR "bkc", HORIZONTALALIGN "ha",
     * DIRECTIONALIGN "va", FORMAT "fm", BORDER "bl", BORDERCOLOR "blc", BORDERSTYLE "bls",
     * FORECOLOR "frc", FONT "f", LOCK "l", TEXTDECORATION "td". A payload built with k() therefore
     * carries these short strings, matching the bl/blc/bls examples in the existing comments.
     */
    public static enum SetCellStyleMethod {

        DATA {
            public String k() {
                return P.data.name;
            }
        },
        SETROWFILTER {
            public String k() {
                return P.setRowFilter.name;
            }
        },
        SETCELLSTYLE {
            public String k() {
                return P.setCellStyle.name;
            }
        },
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        }, // 跨行数
        /**
         * Column span, the partner of RC. With c=1 and cc=2 the area covers columns 1 and 2.
         */
        CC {
            public String k() {
                return P.cc.name;
            }
        },
        STYLE {
            public String k() {
                return P.style.name;
            }
        }, // 样式
        BACKCOLOR {
            public String k() {
                return P.backColor.name;
            }
        }, // 背景色，如：#00ff00
        HORIZONTALALIGN {
            public String k() {
                return P.horizontalAlign.name;
            }
        }, // 水平对齐方式，如：1
        DIRECTIONALIGN {
            public String k() {
                return P.directionAlign.name;
            }
        }, // 垂直对齐方式，如：1
        FORMAT {
            public String k() {
                return P.format.name;
            }
        }, // 格式设置，如：'0.00%'
        WW {
            public String k() {
                return P.ww.name;
            }
        }, // 是否自动换行
        STF {
            public String k() {
                return P.stf.name;
            }
        }, // 是否收缩以适应
        TI {
            public String k() {
                return P.ti.name;
            }
        }, // 缩进显示
        BORDER {
            public String k() {
                return P.border.name;
            }
        }, // 边框，如：bl{blc['','','',''],bls['','','','']}
        BORDERCOLOR {
            public String k() {
                return P.borderColor.name;
            }
        }, // 边框颜色，如：blc{'','','',''}
        BORDERSTYLE {
            public String k() {
                return P.borderStyle.name;
            }
        }, // 边框样式，如：bls{'thin','thick','medium',''}
        FORECOLOR {
            public String k() {
                return P.foreColor.name;
            }
        }, // 前景色，如：#00ff00
        /**
         * Returns "f", the same string that SetFormulaMethod.F and SetUpdateFrontFormula.F send
         * for a formula, because P.font and P.f share that name. The bare key does not distinguish
         * a font from a formula.
         */
        FONT {
            public String k() {
                return P.font.name;
            }
        }, // 字体，如：8pt,Serial
        LOCK {
            public String k() {
                return P.lock.name;
            }
        }, // 锁定，如：true
        TEXTDECORATION {
            public String k() {
                return P.textDecoration.name;
            }
        }; // 文字下横线，如：1

        public abstract String k();

    }

    /**
     * Keys for resetting cells to the default format. RESETCELL gives "resetCell". The area keys
     * are the same RANGE, R, C, RC and CC entries that the style, span and lock enums use, so one
     * area built with k() strings fits all of these commands.
     */
    public static enum ResetCellMethod {

        RESETCELL {
            public String k() {
                return P.resetCell.name;
            }
        }, // 重置单元格使用默认格式
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        }, // 跨行数
        CC {
            public String k() {
                return P.cc.name;
            }
        };

        public abstract String k();

    }

    /**
     * Keys for turning cells into F7 cells. SETF7TYPECELL returns "setFListCell", a string with no
     * "F7" in it, and CELL gives "cell". SELECTTYPE is described as 0 for single-dimension and 1
     * for multi-dimension, to support fuzzy search. DISPLAYSTYLE returns "dst", where 1 means a
     * drop-down. LOCKCLICKABLE says whether the F7 can still open while the cell is locked.
     */
    public static enum SetF7TypeCellMethod {

        SETF7TYPECELL {
            public String k() {return P.setF7TypeCell.name;}
        },
        CELL {
            public String k() {return P.CELL.name;}
        },
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        }, // 跨行数
        CC {
            public String k() {
                return P.cc.name;
            }
        },
        SELECTTYPE {
            public String k() {return P.selectType.name;}
        },
        LOCKCLICKABLE {
            public String k() {return P.lockClickable.name;}
        },
        DISPLAYSTYLE {
            public String k() {return P.displayStyle.name;}
        };

        public abstract String k();
    }

    /**
     * Single command key "setSpreadJson", described as setting the JSON that initializes the
     * table. The JSON content itself has no key in this enum.
     */
    public static enum SetSpreadJsonMethod {

        SETSPREADJSON {
            public String k() {return P.setSpreadJson.name;}
        };

        public abstract String k();
    }

    /**
     * Single command key "setSheetName", for setting a sheet's name. No parameter keys are listed
     * here.
     */
    public static enum SetSheetNameMethod {

        SETSHEETNAMEMETHOD {
            public String k() {return P.setSheetName.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for registering a custom spread formula. FORMULANAME, ARGSNUM and RETURENTYPE carry the
     * formula name, the argument count and the result type, described as 1 for numeric and 2 for
     * string. DESCRIPTIONIFNO gives "descriptionInfo" and DESCRIPTION gives "description".
     * PARAMETERS and NAME describe the parameters, with NAME returning "name" through P.name2.
     */
    public static enum RegisterCustomFormulaMethod {

        REGISTERCUSTOMFORMULA {
            public String k() {return P.registerCustomFormula.name;}
        },
        FORMULANAME {
            public String k() {return P.formulaName.name;}
        },
        ARGSNUM{
            public String k() {return P.argsNum.name;}
        },
        RETURENTYPE{
            public String k() {return P.returnType.name;}
        },
        DESCRIPTIONIFNO {
            public String k() {return P.descriptionInfo.name;}
        },
        DESCRIPTION {
            public String k() {return P.description2.name;}
        },
        PARAMETERS {
            public String k() {return P.parameters.name;}
        },
        /**
         * Three P entries, name2, tname and itemName, all hold "name". So this key is the same
         * string as the toolbar and context-menu NAME keys, even though each has its own
         * description.
         */
        NAME {
            public String k() {return P.name2.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for giving a cell the formula format with a formula icon. SETCUSTOMFORMULACELL gives
     * "setCustomFormulaCell" and CELL gives "cell". R and C locate the cell, and no span keys are
     * listed.
     */
    public static enum SetCustomFormulaCellMethod {

        SETCUSTOMFORMULACELL {
            public String k() {return P.setCustomFormulaCell.name;}
        },
        CELL {
            public String k() {return P.CELL.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for writing a formula: R and C locate the cell and F carries the formula text under
     * "f". The constant isUndo keeps its lower-case spelling, so valueOf needs "isUndo" while the
     * other constants are upper-case.
     */
    public static enum SetFormulaMethod {

        SETFORMULA {
            public String k() {return P.setFormula.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        isUndo{
            public String k(){ return P.isUndo.name;}
        },
        F {
            public String k() {return P.f.name;}
        };

        public abstract String k();
    }

    /**
     * Request keys for reading the front end's spread JSON through the command "getSpreadJson".
     * CALLBACK ("callback") is described as the spread component's receiving method and
     * INVOKEMETHOD ("invokemethod") as the plugin interface to call back. The same pair recurs in
     * CallBackActionMethod, setHyperLinkCellMethod, SetUpdateFrontFormula and GetLockedCells.
     */
    public static enum GetSpreadJsonMethod {

        GETSPREADMETHOD {
            public String k() {return P.getSpreadJson.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        INVOKEMETHOD {
            public String k() {return P.invokeMethod.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for setting the selected area. R, C, RC and CC give start and span, so r=3, c=1, rc=1,
     * cc=4 covers row 3, columns 1 to 4. AUTOFOCUS is described as whether to focus automatically.
     * SI gives "si", whose P description speaks of a sheet number of 0.
     */
    public static enum SetSelectionsMethod {

        SETSELECTIONS {
            public String k() {return P.setSelections.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        }, // 跨行数
        CC {
            public String k() {
                return P.cc.name;
            }
        },
        AUTOFOCUS {
            public String k() {return P.autoFocus.name;}
        },
        SI {
            public String k() {return P.si.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for column width: INDEX picks the column and NUM carries the size, described as a
     * length. SetRowsHeightMethod uses the same INDEX and NUM entries, so the two payloads differ
     * only in the command key.
     */
    public static enum SetColumnsWidthMethod {

        SETCOLUMNSWIDTH {
            public String k() {return P.setColumnsWidth.name;}
        },
        INDEX {
            public String k() {
                return P.index.name;
            }
        },
        NUM {
            public String k() {
                return P.num.name;
            }
        };

        public abstract String k();
    }

    /**
     * Row-height counterpart of SetColumnsWidthMethod, with the command key "setRowsHeight".
     */
    public static enum SetRowsHeightMethod {

        SETROWSHEIGHT {
            public String k() {return P.setRowsHeight.name;}
        },
        INDEX {
            public String k() {
                return P.index.name;
            }
        },
        NUM {
            public String k() {
                return P.num.name;
            }
        };

        public abstract String k();

    }

    /**
     * Command key "lockSheet", for locking the sheet tab; UnLockSheetMethod supplies the reverse.
     * The constant is spelled LOACKSHEET, but only the k() string reaches the wire.
     */
    public static enum LockSheetMethod {
        LOACKSHEET {
            public String k() {return P.lockSheet.name;}
        };

        public abstract String k();
    }

    /**
     * Reverse of LockSheetMethod: UNLOACKSHEET returns "unlockSheet".
     */
    public static enum UnLockSheetMethod {
        UNLOACKSHEET {
            public String k() {return P.unlockSheet.name;}
        };

        public abstract String k();
    }

    /**
     * Locks an area of cells. LOACKCELL returns "lockCell", and R, C, RC and CC bound the area.
     * UnlockCellMethod has the same area keys with "unlockCell", so a lock and an unlock of one
     * area differ only in the command key.
     */
    public static enum LockCellMethod {

        LOACKCELL {
            public String k() {return P.lockCell.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        },
        CC {
            public String k() {
                return P.cc.name;
            }
        };

        public abstract String k();
    }

    /**
     * Reverse of LockCellMethod: UNLOACKCELL returns "unlockCell".
     */
    public static enum UnlockCellMethod {

        UNLOACKCELL {
            public String k() {return P.unlockCell.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        },
        CC {
            public String k() {
                return P.cc.name;
            }
        };

        public abstract String k();
    }

    /**
     * Keys for freezing rows and columns; FROZENSHEET returns "frozenSheet". R and C give the
     * freeze position. TR and TC are described as the positions of a second row and column freeze
     * line, defaulting to 0. FLC is the freeze-line colour, described as defaulting to 'red'. SI
     * picks the sheet.
     */
    public static enum SetFrozenSheetMethod{
        FROZENSHEET {
            public String k() {return P.frozenSheet.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        TR {
            public String k() {return P.tr.name;}
        },
        TC {
            public String k() {return P.tc.name;}
        },
        FLC {
            public String k() {return P.flc.name;}
        },
        SI {
            public String k() {return P.si.name;}
        };

        public abstract String k();

    }

    /**
     * Keys for exporting the front-end table to an Excel file: the command "exportExcelFile" plus
     * "fileName" for the file name.
     */
    public static enum ExportExcelFileMethod{

        EXPORTEXCELFILE {
            public String k() {return P.exportExcelFile.name;}
        }, FILENAME {
            public String k() {return P.fileName.name;}
        };

        public abstract String k();

    }

    /**
     * Batch counterpart of ExportExcelFileMethod: "batchExportExcelFiles" with FILENAME and DATA.
     * Its P entry reuses the single export's resource key SpreadProperties_26, so both commands
     * show the same localized description.
     */
    public static enum BatchExportExcelFiles{

        BATCHEXPORTEXCELFILES {
            public String k() {return P.batchexportexcelfiles.name;}
        },
        FILENAME {
            public String k() {return P.fileName.name;}
        },
        DATA {
            public String k() {return P.data.name;}
        };

        public abstract String k();

    }

    /**
     * Keys for locking toolbar buttons. NAME gives "name" from P.tname, described as a toolbar or
     * menu name, and ISLOCK is the lock flag. ALLOWSINGLEUNLOCK says whether one item may still be
     * unlocked after the whole toolbar is locked: true allows it, false does not.
     */
    public static enum LockToolbarItemsMethod{

        LOCKTOOLBARITEMS {
            public String k() {return P.lockToolbarItems.name;}
        },
        NAME {
            public String k() {return P.tname.name;}
        },
        ISLOCK {
            public String k() {return P.isLock.name;}
        },
        ALLOWSINGLEUNLOCK {
            public String k() {return P.allowSingleUnlock.name;}
        };

        public abstract String k();
    }

    /**
     * Keys for hiding right-click menu items. NAME reuses the "name" string. WORKAREA gives
     * "workArea", the area the item applies to, and SUBMENU gives "subMenu". ISHIDE is the hide
     * flag, the same "isHide" entry that SetOutlines uses.
     */
    public static enum HideContextMenuItemsMethod{

        HIDECONTEXTMENUITEMS {
            public String k() {return P.hideContextMenuItems.name;}
        },
        NAME {
            public String k() {return P.tname.name;}
        },
        WORKAREA {
            public String k() {
                return P.workArea.name;
            }
        },
        SUBMENU {
            public String k() {
                return P.subMenu.name;
            }
        },
        ISHIDE {
            public String k() {return P.isHide.name;}
        };

        public abstract String k();
    }

    /**
     * Generic callback keys: "callbackAction" as the command, plus the shared "callback" and
     * "invokemethod" entries. Those strings are all lower case, unlike the constants, so comparing
     * them against name() would not match.
     */
    public static enum CallBackActionMethod{
        CALLBACKACTION {
            public String k() {return P.callBackAction.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        INVOKEMETHOD {
            public String k() {return P.invokeMethod.name;}
        };

        public abstract String k();
    }

    /**
     * Sets the status bar's centre text with the command "setDisplayCenterText". TEXT's P entry is
     * described as that centre text, yet the same "text" entry is reused for status-bar content,
     * context-menu items and hyperlinks.
     */
    public static enum SetDisplayCenterTextMethod {

        SETDISPALYCENTERTEXT {
            public String k() {
                return P.setDisplayCenterText.name;
            }
        },
        TEXT {
            public String k() {
                return P.text.name;
            }
        };

        public abstract String k();

    }

    /**
     * Keys for the status bar's text. Besides TEXT, the lower-case constants key, s, w, fc and gr
     * return strings equal to their own names. P describes them as the status bar areas and each
     * area's style, width, font colour and layout. Because name() and k() agree here, mixing up
     * the two goes unnoticed until a P string changes.
     */
    public static enum SetDisplayContentMethod {

        SETDISPALYCONTENT {
            public String k() {
                return P.setDisplayContent.name;
            }
        },
        TEXT {
            public String k() {
                return P.text.name;
            }
        },
        key {
            public String k() {
                return P.key.name;
            }
        },
        s {
            public String k() {
                return P.s.name;
            }
        },
        w {
            public String k() {
                return P.w.name;
            }
        },
        fc {
            public String k() {
                return P.fc.name;
            }
        },
        gr {
            public String k() {
                return P.gr.name;
            }
        };

        public abstract String k();

    }

    /**
     * Single command "closeToolbar", described as hiding the spread toolbar. The b is lower case
     * in the key but upper case in the constant.
     */
    public static enum CloseToolBar {

        CLOSETOOLBAR {
            public String k() {
                return P.closeToolBar.name;
            }
        };

        public abstract String k();

    }

    /**
     * Fits column width to content: C names the column and SI the sheet. AutoFitRows has the same
     * shape, with R in place of C and the command "autoFitRows".
     */
    public static enum AutoFitColumns {

        AUTOFITCOLUMNS {
            public String k() {
                return P.autoFitColumns.name;
            }
        },
        C {
            public String k() {
                return P.c.name;
            }
        },
        SI {
            public String k() {
                return P.si.name;
            }
        };

        public abstract String k();

    }

    public static enum AutoFitRows {

        AUTOFITROWS {
            public String k() {
                return P.autoFitRows.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        },
        SI {
            public String k() {
                return P.si.name;
            }
        };

        public abstract String k();

    }

    /**
     * Keys for registering a shortcut. COMMANDNAME names the command and KEY the key. CTRL, SHIFT,
     * ALT and META flag whether each modifier is pressed. KEY reads P.key, described as a
     * status-bar area, while P.shortkey, described as the keyboard ASCII code, holds the same
     * string, so the key sent is "key" either way.
     */
    public static enum SetShortcutKey {

        SETSHORTCUTKEY {
            public String k() {
                return P.SetShortcutKey.name;
            }
        },
        COMMANDNAME {
            public String k() {
                return P.commandName.name;
            }
        },
        KEY {
            public String k() {
                return P.key.name;
            }
        },
        CTRL {
            public String k() {
                return P.ctrl.name;
            }
        },
        SHIFT {
            public String k() {
                return P.shift.name;
            }
        },
        ALT {
            public String k() {
                return P.alt.name;
            }
        },
        META {
            public String k() {
                return P.meta.name;
            }
        };

        public abstract String k();

    }

    /**
     * Requests the front end's values in an area bounded by RANGE or by R, C, RC and CC.
     * COMPRESSION asks for compressed (true) or uncompressed (false) data. Per its P description,
     * the values are synced back to the server by invoking an updateValue command.
     */
    public static enum GetRangeValues{
        GETRANGEVALUES {
            public String k() {return P.getRangeValues.name;}
        },
        RANGE {
            public String k() {
                return P.range.name;
            }
        },
        R {
            public String k() {
                return P.r.name;
            }
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {
                return P.c.name;
            }
        },
        RC {
            public String k() {
                return P.rc.name;
            }
        }, // 跨行数
        CC {
            public String k() {
                return P.cc.name;
            }
        },
        COMPRESSION {
            public String k() {
                return P.compression.name;
            }
        };

        public abstract String k();
    }

    /**
     * Toolbar item names as bare constants. There is no k(), so the only string these give is
     * name(), the identifier exactly as spelled, for example "InsertRowAndCol" or
     * "DataValidation_CircleInvaildData". Renaming or respelling a constant changes that string.
     */
    public static enum ToolbarItemNamesEnum {
        InsertRowAndCol, // 单元格插入行和列
        DeleteRowAndCol, // 单元格删除行和列
        LockCells, // 锁定单元格
        UploadFile, // 导入
        ExportFile, // 导出
        FrozenSheets, // 冻结表格
        SwitchView, // 视图转换
        FontStyle, // 字体; 样式
        FontDecoration, //  下划线、删除线、添加边框线
        ForeAndBackColor, // 前景色；背景色
        CellsBorder, // 边框
        ClearCells, // 清除单元格
        CellFormat, // 单元格格式
        WordWrap,    // 自动换行
        TextAlign, // 水平对齐方式；文字缩进
        VerticalAlign,  // 垂直对齐方式
        TextIndent,
        MergeCells,  // 合并单元格
        Print,  //  打印
        CheckFormula, // 检查公式
        DataValidation,  // 数据验证
        DataValidation_DataValidation, // 数据验证
        DataValidation_CircleInvaildData, // 圈出无效数据
        DataValidation_ClearInvalidCircle, // 清除无效圈
        Setting, // 设置
        Undo, // 撤销
        FormatPainter // 格式刷
    }

    /**
     * Right-click menu item names, again bare constants whose name() is the string, so mixed
     * casing such as "cols_insertColsLeft" or "rowHeaderinsertCopiedCells" is part of the value.
     * The blank lines and group comments only sort the list. ordinal() follows declaration order,
     * so inserting a constant shifts the ordinals after it.
     */
    public static enum ContextMenuItemNamesEnum {

        // 无操作对象

        copy,   // 复制
        cut,    // 剪切
        toggleComment,  // 切换所选单元格备注显示
        clearContents, // 清除内容
        filter,        // 筛选
        sort,          // 排序
        hideRows,  // 隐藏行
        unhideRows, // 取消隐藏行
        hideColumns,  // 隐藏列
        unhideColumns, // 取消隐藏列
        insertRowOrColumns, // 单元格插入多行和列
        insertComment,  // 插入备注
        editComment,  // 编辑备注
        deleteComment,  // 删除备注

        // 行操作对象
         insertRows,  // 插入行
         insertRowMany, // 插入多行
         insertColumns,  // 插入列
         insertColMany, // 插入多列
         insertRowsTop,  // 插入行顶部
         insertRowsBottom, // 插入行底部
         insertColsLeft, // 插入列左侧
         insertColsRight, // 插入列右侧
         cols_insertColsLeft,  // 列头插入列左侧
         cols_insertColsRight, // 列头插入列右侧
         rows_insertRowsTop,  // 行头插入行顶部
         rows_insertRowsBottom, // 行头插入行底部

         deleteRows,   // 删除行
         deleteColumns,  // 删除列
         context_moveRightCellToLeft,   // 右侧单元格左移
         context_moveBottomCellToTop,  // 底部单元格上移

        // 单元格操作对象

        // 粘贴选项
         pasteOptions,
         pasteAll, // 粘贴所有
         pasteFormula, // 粘贴公式
         pasteValues, // 粘贴值
         pasteFormatting, // 粘贴格式
         pasteValuesFormatting, // 粘贴值和格式
         pasteFormulaFormatting, // 粘贴公式和格式

          insertCopiedCells,  // 插入复制的单元格
          rowHeaderinsertCopiedCells, // 行头插入复制的单元格
          colHeaderinsertCopiedCells, // 列头插入复制的单元格

          insertCutCells, // 插入剪切单元格
          rowHeaderinsertCutCells, // 行头插入剪切单元格
          colHeaderinsertCutCells, // 列头插入剪切单元格

         richText,  // 富文本编辑
         insertCopiedRow,  // 插入复制的行
         insertCopiedCol,  // 插入复制的列

         clearCellFormula, // 清除公式
         cellHistoryDataTrace, // 公式追踪
         cellsFormat,   // 单元格格式
         context_deleteColumns, // 行头删除列/行头删除行
         deleteRowOrColumns,  // 单元格删除行和列
         cols_setColsWidthView,  // 列头设置列宽
         rows_setRowsHeightView  // 行头设置行高
    }

    /**
     * Work areas for context-menu items: column header and row header. Each constant body points
     * at the P entry of the same name, whose strings "colHeader" and "rowHeader" equal the
     * constants' own name() values.
     */
    public static enum WorkAreaEnum{

        colHeader{ public String k() { return P.colHeader.name; }}, // 列头
        rowHeader{ public String k() { return P.rowHeader.name; }}  // 行头

    }

    /**
     * Marks toolbar buttons that must interact with the server. The constant ControlToolbarItems,
     * named like its enum, gives "controlToolbarItems". NAME gives "name", and ISCTL is the
     * interact-or-not flag.
     */
    public static enum ControlToolbarItems{

        ControlToolbarItems {
            public String k() {return P.controlToolbarItems.name;}
        },
        NAME {
            public String k() {return P.tname.name;}
        },
        ISCTL {
            public String k() {return P.isCtl.name;}
        },
        SetExpandBtnVisible { // 设置工具栏“展开/收起”按钮的可见性
            public String k() {
                return P.setExpandBtnVisible.name;
            }
        };

        public abstract String k();
    }

    /**
     * Workbook-level options under the command "setWorkbookOptions". The constants mix naming
     * styles (allowExtendPasteRange and defaultDragFillType are lower camel case), so valueOf must
     * match each spelling exactly. IsProtected returns "isProtected", the same entry
     * SetWorkSheetOptions uses.
     */
    public static enum SetWorkbookOptions{

        SetWorkbookOptions {
            public String k() {return P.setWorkbookOptions.name;}
        },
        AllowCopyPasteExcelStyle {  // 粘贴选项设置，比如不粘贴excel的样式，值粘贴值
            public String k() {
                return P.allowCopyPasteExcelStyle.name;
            }
        },
        allowExtendPasteRange{   // 指定如果粘贴范围不足以进行粘贴，是否扩展粘贴范围
            public String k() {
                return P.allowExtendPasteRange.name;
            }
        },
        defaultDragFillType {    // 表示拖默认的填充类型（复制单元格：0，以序列方式填充：1，仅填充格式：2，不带格式填充：3，默认：5）
            public String k() {
                return P.defaultDragFillType.name;
            }
        },
        IsProtected {
            public String k() {
                return P.isProtected.name;
            }
        },
        ShowDragFillSmartTag {   // 拖动填充对话框
            public String k() {
                return P.showDragFillSmartTag.name;
            }
        };

        public abstract String k();
    }

    /**
     * Sheet options under the command "setWorksheetOptions", with a lower-case s in sheet, plus
     * OPTIONS and ISPROTECTED. CLIPBOARDOPTIONS is described as setting Ctrl+V pasting to 0 for
     * default, 1 for values, 2 for formats and 3 for formulas.
     */
    public static enum SetWorkSheetOptions{

        SETWORKSHEETOPTIONS {
            public String k() {return P.setWorkSheetOptions.name;}
        },
        OPTIONS {
            public String k() {return P.options.name;}
        },
        CLIPBOARDOPTIONS {
            public String k() {return P.clipBoardOptions.name;}
        },
        ISPROTECTED {
            public String k() {return P.isProtected.name;}
        };

        public abstract String k();
    }

    /**
     * Merges an area into one cell with "setSpan", using RANGE or R, C, RC and CC. For example,
     * r=0, c=0, rc=2, cc=3 covers rows 0–1 by columns 0–2, six cells merged into one span.
     */
    public static enum SetSpanMethod {

        SETSPAN {
            public String k() {return P.setSpan.name;}
        },
        RANGE {
            public String k() {return P.range.name;}
        },
        R {
            public String k() {return P.r.name;}
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {return P.rc.name;}
        }, // 跨行数
        CC {
            public String k() {return P.cc.name;}
        };

        public abstract String k();

    }

    /**
     * Clears cell format over an area with "clearCellsStyle", plus TYPE and the usual area keys.
     * TYPE reads the shared "type" entry, whose description lists paste modes 0 for all, 1 for
     * values and 2 for styles. CopyCellsToMethod uses the same entry.
     */
    public static enum ClearCellsStyleMethod {

        CLEARCELLSSTYLE {
            public String k() {return P.clearCellsStyle.name;}
        },
        TYPE {
            public String k() {return P.type.name;}
        },
        RANGE {
            public String k() {return P.range.name;}
        },
        R {
            public String k() {return P.r.name;}
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {return P.rc.name;}
        }, // 跨行数
        CC {
            public String k() {return P.cc.name;}
        };

        public abstract String k();

    }

    /**
     * Shows or hides columns. COLS is described as an integer array of column indexes; VALUE true
     * shows them and false hides them; SI picks the sheet. SetRowsVisible has the same shape, with
     * ROWS and "setRowsVisible".
     */
    public static enum SetColumnsVisible{

        SETCOLUMNSVISIBLE {
            public String k() {return P.setColumnsVisible.name;}
        },
        COLS {
            public String k() {return P.cols.name;}
        },
        VALUE {
            public String k() {return P.value.name;}
        },
        SI {
            public String k() {return P.si.name;}
        };

        public abstract String k();

    }

    public static enum SetRowsVisible{

        SETROWSVISIBLE {
            public String k() {return P.setRowsVisible.name;}
        },
        ROWS {
            public String k() {return P.rows.name;}
        },
        VALUE {
            public String k() {return P.value.name;}
        },
        SI {
            public String k() {return P.si.name;}
        };

        public abstract String k();

    }

    /**
     * Hides rows. INDEX is described as the row coordinate and COUNT as how many, so index=4 with
     * count=2 covers rows 4 and 5. DATA, SI and ISUNDO travel with them. UnHideRow, HideCol and
     * UnHideCol share these parameter keys and differ only in the command key.
     */
    public static enum HideRow{

        HIDEROW {
            public String k() {return P.hideRow.name;}
        },
        DATA {
            public String k() {return P.data.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        COUNT {
            public String k() {return P.count.name;}
        },
        ISUNDO {
            public String k() {return P.isUndo.name;}
        };

        public abstract String k();
    }

    public static enum UnHideRow{
        UNHIDEROW {
            public String k() {return P.unhideRow.name;}
        },
        DATA {
            public String k() {return P.data.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        COUNT {
            public String k() {return P.count.name;}
        },
        ISUNDO {
            public String k() {return P.isUndo.name;}
        };

        public abstract String k();
    }

    /**
     * The command key is "hideColumn", while the constant is HIDECOL. UnHideCol likewise sends
     * "unhideColumn".
     */
    public static enum HideCol{
        HIDECOL {
            public String k() {return P.hideColumn.name;}
        },
        DATA {
            public String k() {return P.data.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        COUNT {
            public String k() {return P.count.name;}
        },
        ISUNDO {
            public String k() {return P.isUndo.name;}
        };

        public abstract String k();
    }

    public static enum UnHideCol{
        UNHIDECOL {
            public String k() {return P.unhideColumn.name;}
        },
        DATA {
            public String k() {return P.data.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        COUNT {
            public String k() {return P.count.name;}
        },
        ISUNDO {
            public String k() {return P.isUndo.name;}
        };

        public abstract String k();
    }

    /**
     * Adds right-click menu items. ITEMS holds the item content. NAME ("name" via P.itemName) and
     * TEXT give each item's name and label. SUBMENU nests items, WORKAREA sets where they apply,
     * and CALLBACK names the receiving method. Unlike the other callback enums, this one has no
     * INVOKEMETHOD key.
     */
    public static enum AddContextMenuItemsMethod {

        ADDCONTENTMENUITEMS {
            public String k() {return P.addContextMenuItems.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        SUBMENU {
            public String k() {return P.subMenu.name;}
        },
        ITEMS {
            public String k() {return P.items.name;}
        },
        NAME {
            public String k() {return P.itemName.name;}
        },
        TEXT {
            public String k() {return P.text.name;}
        },
        WORKAREA {
            public String k() {return P.workArea.name;}
        };

        public abstract String k();

    }

    /**
     * Turns an area into hyperlink cells; note that the enum name starts in lower case. Besides
     * the area keys and the callback pair, TEXT, VALUE, COLOR, VISITEDCOLOR and TOOLTIP give the
     * link's text, value, colour, visited colour and hover tip. OPTIONS gives "options".
     */
    public static enum setHyperLinkCellMethod {

        SETHYPERLINKCELL {
            public String k() {return P.setHyperLinkCell.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        INVOKEMETHOD {
            public String k() {return P.invokeMethod.name;}
        },
        RANGE {
            public String k() {return P.range.name;}
        },
        R {
            public String k() {return P.r.name;}
        }, // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
        C {
            public String k() {return P.c.name;}
        },
        RC {
            public String k() {return P.rc.name;}
        }, // 跨行数
        CC {
            public String k() {return P.cc.name;}
        },
        OPTIONS {
            public String k() {return P.options.name;}
        },
        TEXT {
            public String k() {return P.text.name;}
        },
        VALUE {
            public String k() {return P.value.name;}
        },
        COLOR {
            public String k() {return P.color.name;}
        },
        VISITEDCOLOR {
            public String k() {return P.visitedColor.name;}
        },
        TOOLTIP {
            public String k() {return P.toolTip.name;}
        };

        public abstract String k();

    }

    /**
     * Reads a formula from the front end. The command key comes from GETFORMULA ("getFormula"),
     * not from a constant named after the enum. R, C and F locate the cell and carry the formula,
     * and SI, OPTIONS and the callback pair complete the request.
     */
    public static enum SetUpdateFrontFormula {

        GETFORMULA {
            public String k() {return P.getFormula.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        OPTIONS {
            public String k() {return P.options.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        INVOKEMETHOD {
            public String k() {return P.invokeMethod.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        F {
            public String k() {return P.f.name;}
        };

        public abstract String k();
    }

    /**
     * Sheet defaults under "setSheetDefaults". SETTING groups them, and ROWHEIGHT and COLWIDTH
     * give the default row height and column width for the sheet that SI selects.
     */
    public static enum SetSheetDefaultsMethod {

        SETSHEETDEFAULTS {
            public String k() {return P.setSheetDefaults.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        SETTING {
            public String k() {return P.setting.name;}
        },
        ROWHEIGHT {
            public String k() {return P.rowHeight.name;}
        },
        COLWIDTH {
            public String k() {return P.colWidth.name;}
        };

        public abstract String k();
    }

    /**
     * Copies an area to another place. FROMROW and FROMCOL give the source start, TOROW and TOCOL
     * the target start, and RC and CC the size. So fromRow=0, fromCol=0, toRow=10, toCol=0, rc=2,
     * cc=3 copies rows 0–1 by columns 0–2 to rows 10–11 by columns 0–2. TYPE picks the paste mode.
     */
    public static enum CopyCellsToMethod {

        COPYCELLSTO {
            public String k() {return P.copyCellsTo.name;}
        },
        RANGE {
            public String k() {return P.range.name;}
        },
        FROMROW {
            public String k() {return P.fromRow.name;}
        },
        FROMCOL {
            public String k() {return P.fromCol.name;}
        },
        TOROW {
            public String k() {return P.toRow.name;}
        },
        TOCOL {
            public String k() {return P.toCol.name;}
        },
        RC {
            public String k() {return P.rc.name;}
        },
        CC {
            public String k() {return P.cc.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        TYPE {
            public String k() {return P.type.name;}
        };

        public abstract String k();
    }

    /**
     * Toggles display of locked cells on sheet SI. SHOWLOCK true shows the lock mark and false
     * hides it, per its description.
     */
    public static enum ShowLockCell {

        SHOWLOCKCELL {
            public String k() {return P.showLockCell.name;}
        },
        SHOWLOCK {
            public String k() {return P.showLock.name;}
        },
        SI {
            public String k() {return P.si.name;}
        };

        public abstract String k();
    }

    /**
     * Asks for the locked cells of sheet SI, with the answer routed through the callback pair.
     * COMPRESSION true asks for compressed data.
     */
    public static enum GetLockedCells {
        GETLOCKEDCELLS {
            public String k() {return P.getLockedCells.name;}
        },
        CALLBACK {
            public String k() {return P.callBack.name;}
        },
        INVOKEMETHOD {
            public String k() {return P.invokeMethod.name;}
        },
        SI {
            public String k() {return P.si.name;}
        },
        COMPRESSION {
            public String k() {return P.compression.name;}
        };

        public abstract String k();
    }

    /**
     * Places a group node at cell R, C. GROUPNODETYPE is 1 for collapsed, 2 for expanded and 3 for
     * empty. DRILL is 1 with an image and 2 without. VALIGN, described as the distance from the
     * left, is combined with RADIX to compute that distance. SPACERIGHT is the gap on the right,
     * and ISVERTICAL says whether grouping is vertical.
     */
    public static enum SetGroupColNode {
        SETGROUPCOLNODE {
            public String k() {return P.setGroupColNode.name;}
        },
        R {
            public String k() {return P.r.name;}
        },
        C {
            public String k() {return P.c.name;}
        },
        GROUPNODETYPE {
            public String k() {return P.groupNodeType.name;}
        },
        VALIGN {
            public String k() {return P.vAlign.name;}
        },
        DRILL {
            public String k() {return P.drill.name;}
        },
        RADIX {
            public String k() {return P.radix.name;}
        },
        SPACERIGHT {
            public String k() {return P.spaceRight.name;}
        },
        ISVERTICAL {
            public String k() {return P.isVertical.name;}
        };

        public abstract String k();
    }

    /**
     * Creates row or column groups. SETROWOUTLINES and SETCOLUMNOUTLINES are separate commands
     * that share one description resource. GROUPS holds one or more group entries, and INDEX,
     * COUNT and ISHIDE are the remaining keys.
     */
    public static enum SetOutlines {
        SETROWOUTLINES {
            public String k() {return P.setRowOutlines.name;}
        },
        SETCOLUMNOUTLINES {
            public String k() {return P.setColumnOutlines.name;}
        },
        GROUPS {
            public String k() {return P.groups.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        ISHIDE {
            public String k() {return P.isHide.name;}
        },
        COUNT {
            public String k() {return P.count.name;}
        };

        public abstract String k();
    }

    /**
     * Sheet visibility and insertion through two commands, SETSHEETSVISIBLE and ADDSHEETS;
     * ADDSHEETS is described as inserting a sheet at the given index. SHEETS holds one or more
     * sheet entries, and VISIBLE true shows a sheet while false hides it. NAME gives "sname", the
     * optional sheet name, not the shared "name".
     */
    public static enum SetSheets {
        SETSHEETSVISIBLE {
            public String k() {return P.setSheetsVisible.name;}
        },
        ADDSHEETS {
            public String k() {return P.addSheets.name;}
        },
        SHEETS {
            public String k() {return P.sheets.name;}
        },
        INDEX {
            public String k() {return P.index.name;}
        },
        VISIBLE {
            public String k() {return P.visible.name;}
        },
        RC {
            public String k() {return P.rc.name;}
        },
        CC {
            public String k() {return P.cc.name;}
        },
        NAME {
            public String k() {return P.sname.name;}
        };

        public abstract String k();
    }


    /**
     * Package-private holder that pairs a wire key with a localized description. Every k() in the
     * enums above reads a P field's name directly. That works despite the private access because
     * all of them are nested inside SpreadProperties. Several entries hold the same key string, so
     * the field, not the string, tells them apart.
     */
    static class P {

        /**
         * This one declaration builds every entry, in the order written, when P is first
         * initialized, which happens on the first k() that reads a field. Each MultiLangEnumBridge
         * gets the default Chinese text, a resource key and the project "sihc-soehrr-common".
         * Repeated strings: tname, itemName and name2 hold "name"; font and f hold "f"; key and
         * shortkey hold "key". Some resource keys are shared too, SpreadProperties_26, _62 and
         * _160, so those entries show identical descriptions.
         */
        private static final P
            // 更新单元格
            updataValue = new P(
              "updataValue",
              new MultiLangEnumBridge("更新单元格内容",
              "SpreadProperties_0",
              "sihc-soehrr-common")),
            fieldInsertRow = new P("fieldInsertRow",
                new MultiLangEnumBridge("插入选择范围内行，选择行下移",
                    "SpreadProperties_1",
                    "sihc-soehrr-common")),
            fieldInsertCol = new P("fieldInsertCol",
                new MultiLangEnumBridge("插入选择范围内列，选择列右移",
                    "SpreadProperties_2",
                    "sihc-soehrr-common")),
            fieldDelRow = new P("fieldDeleteRow",
                new MultiLangEnumBridge("删除选择范围内行，选择行上移",
                    "SpreadProperties_3",
                    "sihc-soehrr-common")),
            fieldDelCol = new P("fieldDeleteCol",
                new MultiLangEnumBridge("删除选择范围内列，选择列左移",
                    "SpreadProperties_4",
                    "sihc-soehrr-common")),
            AddRows = new P("insertRow",
                new MultiLangEnumBridge("插入指定行，选择行下移",
                    "SpreadProperties_5",
                    "sihc-soehrr-common")),
            AddCols = new P("insertCol",
                new MultiLangEnumBridge("插入指定列，选择列右移",
                    "SpreadProperties_6",
                    "sihc-soehrr-common")),
            copyStyle = new P("copyStyle",
                new MultiLangEnumBridge("是否复制指定行的样式，默认复制（可选）",
                    "SpreadProperties_170",
                    "sihc-soehrr-common")),
            AppendRows = new P("appendRows",
                new MultiLangEnumBridge("在工作表尾部追加行",
                    "SpreadProperties_7",
                    "sihc-soehrr-common")),
            AppendCols = new P("appendCols",
                new MultiLangEnumBridge("在工作表尾部追加列",
                    "SpreadProperties_8",
                    "sihc-soehrr-common")),
            DelRows = new P("deleteRow",
                new MultiLangEnumBridge("删除选择行，选择行上移",
                    "SpreadProperties_9",
                    "sihc-soehrr-common")),
            DelCols = new P("deleteCol",
                new MultiLangEnumBridge("删除选择列，选择列左移",
                    "SpreadProperties_10",
                    "sihc-soehrr-common")),
            setCellStyle = new P("setCellStyle",
                new MultiLangEnumBridge("设置表格样式方法",
                    "SpreadProperties_11",
                    "sihc-soehrr-common")),
            zoomChangeLicense = new P("zoomChangeLicense",
                new MultiLangEnumBridge("开启缩放监听",
                    "SpreadProperties_12",
                    "sihc-soehrr-common")),
            zoomChangeSet = new P("setZoom",
                new MultiLangEnumBridge("设置缩放比例",
                    "SpreadProperties_13",
                    "sihc-soehrr-common")),
            setF7TypeCell = new P("setFListCell",
                new MultiLangEnumBridge("设置单元格F7格式",
                    "SpreadProperties_14",
                    "sihc-soehrr-common")),
            resetCell = new P("resetCell",
                new MultiLangEnumBridge("重置单元格格式",
                    "SpreadProperties_15",
                    "sihc-soehrr-common")),
            setSpreadJson = new P("setSpreadJson",
                new MultiLangEnumBridge("设置初始化表格的json内容",
                    "SpreadProperties_16",
                    "sihc-soehrr-common")),
            setSheetName = new P("setSheetName",
                new MultiLangEnumBridge("设置工作表名称",
                    "SpreadProperties_171",
                    "sihc-soehrr-common")),
            registerCustomFormula = new P("registerCustomFormula",
                new MultiLangEnumBridge("注册spread自定义公式",
                    "SpreadProperties_17",
                    "sihc-soehrr-common")),
            setCustomFormulaCell = new P("setCustomFormulaCell",
                new MultiLangEnumBridge("设置单元格公式格式，带公式图标",
                    "SpreadProperties_18",
                    "sihc-soehrr-common")),
            setFormula = new P("setFormula",
                new MultiLangEnumBridge("设置公式",
                    "SpreadProperties_19",
                    "sihc-soehrr-common")),
            getSpreadJson = new P("getSpreadJson",
                new MultiLangEnumBridge("获取前端spreadjson串",
                    "SpreadProperties_20",
                    "sihc-soehrr-common")),
            setSelections = new P("setSelections",
                new MultiLangEnumBridge("设置前端spread选中范围",
                    "SpreadProperties_21",
                    "sihc-soehrr-common")),
            lockSheet = new P("lockSheet",
                new MultiLangEnumBridge("锁定页签",
                    "SpreadProperties_22",
                    "sihc-soehrr-common")),
            unlockSheet = new P("unlockSheet",
                new MultiLangEnumBridge("解锁页签",
                    "SpreadProperties_23",
                    "sihc-soehrr-common")),
            lockCell = new P("lockCell",
                new MultiLangEnumBridge("锁定单元格",
                    "SpreadProperties_24",
                    "sihc-soehrr-common")),
            unlockCell = new P("unlockCell",
                new MultiLangEnumBridge("解锁单元格",
                    "SpreadProperties_25",
                    "sihc-soehrr-common")),
            showLockCell = new P("showLockCell",
                new MultiLangEnumBridge("是否显示锁定单元格",
                    "SpreadProperties_141",
                    "sihc-soehrr-common")),
            exportExcelFile = new P("exportExcelFile",
                new MultiLangEnumBridge("前端spread表格导出excel文件",
                    "SpreadProperties_26",
                    "sihc-soehrr-common")),
            batchexportexcelfiles = new P("batchExportExcelFiles",
                new MultiLangEnumBridge("前端spread表格导出excel文件",
                    "SpreadProperties_26",
                    "sihc-soehrr-common")),
            lockToolbarItems = new P("lockToolbarItems",
                new MultiLangEnumBridge("锁定工具栏",
                    "SpreadProperties_27",
                    "sihc-soehrr-common")),
            hideContextMenuItems = new P("hideContextMenuItems",
                new MultiLangEnumBridge("隐藏表格右键菜单",
                    "SpreadProperties_28",
                    "sihc-soehrr-common")),
            subMenu = new P("subMenu",
                new MultiLangEnumBridge("右键菜单子菜单",
                    "SpreadProperties_146",
                    "sihc-soehrr-common")),
            callBackAction = new P("callbackAction",
                new MultiLangEnumBridge("回调函数",
                    "SpreadProperties_29",
                    "sihc-soehrr-common")),
            setColumnsWidth = new P("setColumnsWidth",
                new MultiLangEnumBridge("设置列宽",
                    "SpreadProperties_30",
                    "sihc-soehrr-common")),
            setRowsHeight = new P("setRowsHeight",
                new MultiLangEnumBridge("设置行高",
                    "SpreadProperties_31",
                    "sihc-soehrr-common")),
            setDisplayCenterText = new P("setDisplayCenterText",
                new MultiLangEnumBridge("设置状态栏中间的文本",
                    "SpreadProperties_32",
                    "sihc-soehrr-common")),
            setDisplayContent = new P("setDisplayContent",
                new MultiLangEnumBridge("设置状态栏的文本",
                    "SpreadProperties_33",
                    "sihc-soehrr-common")),
            closeToolBar = new P("closeToolbar",
                new MultiLangEnumBridge("隐藏spread工具栏",
                    "SpreadProperties_34",
                    "sihc-soehrr-common")),
            autoFitColumns = new P("autoFitColumns",
                new MultiLangEnumBridge("自适应列宽",
                    "SpreadProperties_35",
                    "sihc-soehrr-common")),
            autoFitRows = new P("autoFitRows",
                new MultiLangEnumBridge("自适应行宽",
                    "SpreadProperties_36",
                    "sihc-soehrr-common")),
            setWorkbookOptions = new P("setWorkbookOptions",
                new MultiLangEnumBridge("设置表格粘贴选择设置，比如不粘贴excel的样式，值粘贴值",
                    "SpreadProperties_37",
                    "sihc-soehrr-common")),
            setSpan = new P("setSpan",
                new MultiLangEnumBridge("合并指定区域的单元格",
                    "SpreadProperties_38",
                    "sihc-soehrr-common")),
            clearCellsStyle = new P("clearCellsStyle",
                new MultiLangEnumBridge("清除单元格格式",
                    "SpreadProperties_39",
                    "sihc-soehrr-common")),
            SetShortcutKey = new P("setShortcutKey",
                new MultiLangEnumBridge("设置spread快捷键，即注册快捷键",
                    "SpreadProperties_40",
                    "sihc-soehrr-common")),
            setColumnsVisible = new P("setColumnsVisible",
                new MultiLangEnumBridge("显示或隐藏指定的列",
                    "SpreadProperties_41",
                    "sihc-soehrr-common")),
            setWorkSheetOptions = new P("setWorksheetOptions",
                new MultiLangEnumBridge("设置对当前工作簿的保护",
                    "SpreadProperties_42",
                    "sihc-soehrr-common")),
            getRangeValues = new P("getRangeValues",
                new MultiLangEnumBridge("同步前端指定范围内数据到后端，调用updateValue指令",
                    "SpreadProperties_43",
                    "sihc-soehrr-common")),
            addContextMenuItems = new P("addContextMenuItems",
                new MultiLangEnumBridge("增加右键菜单项",
                    "SpreadProperties_44",
                    "sihc-soehrr-common")),
            setHyperLinkCell = new P("setHyperLinkCell",
                new MultiLangEnumBridge("设置超链接单元格",
                    "SpreadProperties_45",
                    "sihc-soehrr-common")),
            setRowFilter = new P("setRowFilter",
                new MultiLangEnumBridge("设置过滤",
                    "SpreadProperties_46",
                    "sihc-soehrr-common")),
            copyCellsTo = new P("copyCellsTo",
                new MultiLangEnumBridge("复制指定区域的单元格到另一个区域",
                    "SpreadProperties_127",
                    "sihc-soehrr-common")),
            setSheetDefaults = new P("setSheetDefaults",
                new MultiLangEnumBridge("设置表格默认配置",
                    "SpreadProperties_136",
                    "sihc-soehrr-common")),
            setComboCell = new P("setComboCell",
                new MultiLangEnumBridge("设置下拉列表类型单元格",
                    "SpreadProperties_134",
                    "sihc-soehrr-common")),
            hideZero = new P("hideZero",
                new MultiLangEnumBridge("将零显示为空白",
                    "SpreadProperties_138",
                    "sihc-soehrr-common")),
            getLockedCells = new P("getLockedCells",
                new MultiLangEnumBridge("获取锁定单元格",
                    "SpreadProperties_144",
                    "sihc-soehrr-common")),

            // 开始行号，如r:0,c:0；假设一行一列（0，0）处显示的是ABCC123450，那么value的返回值就是：ABCC123450
            r = new P("r",
                new MultiLangEnumBridge("开始行号",
                    "SpreadProperties_47",
                    "sihc-soehrr-common")),
            c = new P("c",
                new MultiLangEnumBridge("开始列号",
                    "SpreadProperties_48",
                    "sihc-soehrr-common")),
            rc = new P("rc",
                new MultiLangEnumBridge("跨行数",
                    "SpreadProperties_49",
                    "sihc-soehrr-common")),
            cc = new P("cc",
                new MultiLangEnumBridge("跨列数",
                    "SpreadProperties_50",
                    "sihc-soehrr-common")),
            frozenSheet = new P("frozenSheet",
                new MultiLangEnumBridge("冻结行列",
                    "SpreadProperties_51",
                    "sihc-soehrr-common")),
            tr = new P("tr",
                new MultiLangEnumBridge("第二条行冻结线所在的位置，默认值0",
                    "SpreadProperties_52",
                    "sihc-soehrr-common")),
            tc = new P("tc",
                new MultiLangEnumBridge("第二条列冻结线所在的位置，默认值0",
                    "SpreadProperties_53",
                    "sihc-soehrr-common")),
            flc = new P("flc",
                new MultiLangEnumBridge("冻结线的颜色，默认值'red'",
                    "SpreadProperties_54",
                    "sihc-soehrr-common")),
            si = new P("si",
                new MultiLangEnumBridge("冻结行列，表格序号为0。",
                    "SpreadProperties_55",
                    "sihc-soehrr-common")),
            v = new P("v",
                new MultiLangEnumBridge("值",
                    "SpreadProperties_56",
                    "sihc-soehrr-common")),
            range = new P("range",
                new MultiLangEnumBridge("区域范围",
                    "SpreadProperties_57",
                    "sihc-soehrr-common")),
            index = new P("index",
                new MultiLangEnumBridge("选择行或列坐标",
                    "SpreadProperties_58",
                    "sihc-soehrr-common")),
            num = new P("num",
                new MultiLangEnumBridge("长度",
                    "SpreadProperties_59",
                    "sihc-soehrr-common")),
            count = new P("count",
                new MultiLangEnumBridge("操作数，如插入多少行或列",
                    "SpreadProperties_60",
                    "sihc-soehrr-common")),
            styleIndex = new P("styleIndex",
                new MultiLangEnumBridge("插入的行列将继承相应的行列样式。",
                    "SpreadProperties_61",
                    "sihc-soehrr-common")),
            style = new P("style",
                new MultiLangEnumBridge("样式",
                    "SpreadProperties_62",
                    "sihc-soehrr-common")),
            backColor = new P("bkc",
                new MultiLangEnumBridge("背景色，如：#00ff00",
                    "SpreadProperties_63",
                    "sihc-soehrr-common")),
            horizontalAlign = new P("ha",
                new MultiLangEnumBridge("水平对齐方式，如：1",
                    "SpreadProperties_64",
                    "sihc-soehrr-common")),
            directionAlign = new P("va",
                new MultiLangEnumBridge("垂直对齐方式，如：1",
                    "SpreadProperties_65",
                    "sihc-soehrr-common")),
            border = new P("bl",
                new MultiLangEnumBridge("边框，如：bl{blc['','','',''],bls['','','','']}",
                    "SpreadProperties_66",
                    "sihc-soehrr-common")),
            borderColor = new P("blc",
                new MultiLangEnumBridge("边框颜色，如：blc{'','','',''}",
                    "SpreadProperties_67",
                    "sihc-soehrr-common")),
            borderStyle = new P("bls",
                new MultiLangEnumBridge("边框样式，如：bls{'thin','thick','medium',''}",
                    "SpreadProperties_68",
                    "sihc-soehrr-common")),
            foreColor = new P("frc",
                new MultiLangEnumBridge("前景色，如：#00ff00",
                    "SpreadProperties_69",
                    "sihc-soehrr-common")),
            font = new P("f",
                new MultiLangEnumBridge("字体，如：8pt,Serial",
                    "SpreadProperties_70",
                    "sihc-soehrr-common")),
            lock = new P("l",
                new MultiLangEnumBridge("锁定，如：true",
                    "SpreadProperties_71",
                    "sihc-soehrr-common")),
            textDecoration = new P("td",
                new MultiLangEnumBridge("文字下横线，如：1",
                    "SpreadProperties_72",
                    "sihc-soehrr-common")),
            format = new P("fm",
                new MultiLangEnumBridge("设置单元格格式，如：'0.00%'",
                    "SpreadProperties_73",
                    "sihc-soehrr-common")),
            ww = new P("ww",
                new MultiLangEnumBridge("设置单元格是否自动换行",
                    "SpreadProperties_74",
                    "sihc-soehrr-common")),
            stf = new P("stf",
                new MultiLangEnumBridge("指示内容是否收缩以适应",
                    "SpreadProperties_75",
                    "sihc-soehrr-common")),
            CELL = new P("cell",
                new MultiLangEnumBridge("单元格标识",
                    "SpreadProperties_76",
                    "sihc-soehrr-common")),
            selectType = new P("selectType",
                new MultiLangEnumBridge("F7单维度和多维度类型设置，为了支持模糊查询用，0：单维度 1：多维度",
                    "SpreadProperties_77",
                    "sihc-soehrr-common")),
            displayStyle = new P("dst",
                new MultiLangEnumBridge("显示风格，1为下拉",
                    "SpreadProperties_78",
                    "sihc-soehrr-common")),
            formulaName = new P("formulaName",
                new MultiLangEnumBridge("注册公式名",
                    "SpreadProperties_79",
                    "sihc-soehrr-common")),
            argsNum = new P("argsNum",
                new MultiLangEnumBridge("公式参数个数",
                    "SpreadProperties_80",
                    "sihc-soehrr-common")),
            callBack = new P("callback",
                new MultiLangEnumBridge("回调spread组件的接收方法",
                    "SpreadProperties_81",
                    "sihc-soehrr-common")),
            invokeMethod = new P("invokemethod",
                new MultiLangEnumBridge("回调插件plugin的接口",
                    "SpreadProperties_82",
                    "sihc-soehrr-common")),
            f = new P("f",
                new MultiLangEnumBridge("公式",
                    "SpreadProperties_83",
                    "sihc-soehrr-common")),
            returnType = new P("returnType",
                new MultiLangEnumBridge("公式计算返回结果类型，1：数值 2：字符串",
                    "SpreadProperties_84",
                    "sihc-soehrr-common")),
            descriptionInfo = new P("descriptionInfo",
                new MultiLangEnumBridge("公式描述信息",
                    "SpreadProperties_85",
                    "sihc-soehrr-common")),
            description2 = new P("description",
                new MultiLangEnumBridge("公式描述",
                    "SpreadProperties_86",
                    "sihc-soehrr-common")),
            parameters = new P("parameters",
                new MultiLangEnumBridge("公式参数说明",
                    "SpreadProperties_87",
                    "sihc-soehrr-common")),
            name2 = new P("name",
                new MultiLangEnumBridge("公式参数key",
                    "SpreadProperties_88",
                    "sihc-soehrr-common")),
            fileName = new P("fileName",
                new MultiLangEnumBridge("文件名",
                    "SpreadProperties_89",
                    "sihc-soehrr-common")),
            tname = new P("name",
                new MultiLangEnumBridge("工具栏名或菜单名",
                    "SpreadProperties_90",
                    "sihc-soehrr-common")),
            isLock = new P("isLock",
                new MultiLangEnumBridge("锁定与否",
                    "SpreadProperties_91",
                    "sihc-soehrr-common")),
            isHide = new P("isHide",
                new MultiLangEnumBridge("隐藏与否",
                    "SpreadProperties_92",
                    "sihc-soehrr-common")),
            text = new P("text",
                new MultiLangEnumBridge("状态栏中间的文本",
                    "SpreadProperties_93",
                    "sihc-soehrr-common")),
            print = new P("Print",
                new MultiLangEnumBridge("打印",
                    "SpreadProperties_94",
                    "sihc-soehrr-common")),
            controlToolbarItems = new P("controlToolbarItems",
                new MultiLangEnumBridge("设置需要跟后端交互的工具栏按钮",
                    "SpreadProperties_95",
                    "sihc-soehrr-common")),
            isCtl = new P("isCtl",
                new MultiLangEnumBridge("设置是否跟后端交互",
                    "SpreadProperties_96",
                    "sihc-soehrr-common")),
            key = new P("key",
                new MultiLangEnumBridge("状态栏各个区域",
                    "SpreadProperties_97",
                    "sihc-soehrr-common")),
            s = new P("s",
                new MultiLangEnumBridge("状态栏区域样式",
                    "SpreadProperties_98",
                    "sihc-soehrr-common")),
            w = new P("w",
                new MultiLangEnumBridge("状态栏区域样式宽度",
                    "SpreadProperties_99",
                    "sihc-soehrr-common")),
            fc = new P("fc",
                new MultiLangEnumBridge("状态栏区域样式字体颜色",
                    "SpreadProperties_100",
                    "sihc-soehrr-common")),
            gr = new P("gr",
                new MultiLangEnumBridge("状态栏区域样式布局",
                    "SpreadProperties_101",
                    "sihc-soehrr-common")),
            allowCopyPasteExcelStyle = new P("allowCopyPasteExcelStyle",
                new MultiLangEnumBridge("粘贴选项设置",
                    "SpreadProperties_102",
                    "sihc-soehrr-common")),
            commandName = new P("commandName",
                new MultiLangEnumBridge("快捷键命令名",
                    "SpreadProperties_103",
                    "sihc-soehrr-common")),
            shortkey = new P("key",
                new MultiLangEnumBridge("快捷键键盘ASCII",
                    "SpreadProperties_104",
                    "sihc-soehrr-common")),
            ctrl = new P("ctrl",
                new MultiLangEnumBridge("快捷键组合是否按下ctrl",
                    "SpreadProperties_105",
                    "sihc-soehrr-common")),
            shift = new P("shift",
                new MultiLangEnumBridge("快捷键组合是否按下shift",
                    "SpreadProperties_106",
                    "sihc-soehrr-common")),
            alt = new P("alt",
                new MultiLangEnumBridge("快捷键组合是否按下alt",
                    "SpreadProperties_107",
                    "sihc-soehrr-common")),
            meta = new P("meta",
                new MultiLangEnumBridge("快捷键组合是否按下meta",
                    "SpreadProperties_108",
                    "sihc-soehrr-common")),
            cols = new P("cols",
                new MultiLangEnumBridge("列的索引，整形数组",
                    "SpreadProperties_109",
                    "sihc-soehrr-common")),
            value = new P("value",
                new MultiLangEnumBridge("显示还是隐藏：true or false",
                    "SpreadProperties_110",
                    "sihc-soehrr-common")),
            options = new P("options",
                new MultiLangEnumBridge("选项",
                    "SpreadProperties_111",
                    "sihc-soehrr-common")),
            isProtected = new P("isProtected",
                new MultiLangEnumBridge("是否保护：true or false",
                    "SpreadProperties_112",
                    "sihc-soehrr-common")),
            clipBoardOptions = new P("clipBoardOptions",
                new MultiLangEnumBridge("spread的ctrlV粘贴选项：0（默认），1（值），2（格式），3（公式）",
                    "SpreadProperties_113",
                    "sihc-soehrr-common")),
            setRowsVisible = new P("setRowsVisible",
                new MultiLangEnumBridge("显示或隐藏指定的行",
                    "SpreadProperties_114",
                    "sihc-soehrr-common")),
            rows = new P("rows",
                new MultiLangEnumBridge("行的索引，整形数组",
                    "SpreadProperties_115",
                    "sihc-soehrr-common")),
            items = new P("items",
                new MultiLangEnumBridge("右键菜单项内容",
                    "SpreadProperties_116",
                    "sihc-soehrr-common")),
            workArea = new P("workArea",
                new MultiLangEnumBridge("新增菜单项的作用区域",
                    "SpreadProperties_117",
                    "sihc-soehrr-common")),
            itemName = new P("name",
                new MultiLangEnumBridge("右键菜单项名称",
                    "SpreadProperties_118",
                    "sihc-soehrr-common")),
            allowExtendPasteRange = new P("allowExtendPasteRange",
                new MultiLangEnumBridge("指定如果粘贴范围不足以进行粘贴，是否扩展粘贴范围",
                    "SpreadProperties_119",
                    "sihc-soehrr-common")),
            defaultDragFillType = new P("defaultDragFillType",
                new MultiLangEnumBridge("表示拖默认的填充类型（复制单元格：0，以序列方式填充：1，仅填充格式：2，不带格式填充：3，默认：5）",
                    "SpreadProperties_120",
                    "sihc-soehrr-common")),
            color = new P("color",
                new MultiLangEnumBridge("超链接的颜色",
                    "SpreadProperties_121",
                    "sihc-soehrr-common")),
            visitedColor = new P("visitedColor",
                new MultiLangEnumBridge("访问过的超链接的颜色",
                    "SpreadProperties_122",
                    "sihc-soehrr-common")),
            toolTip = new P("toolTip",
                new MultiLangEnumBridge("鼠标悬浮在超链接上的提示",
                    "SpreadProperties_123",
                    "sihc-soehrr-common")),
            ti = new P("ti",
                new MultiLangEnumBridge("缩进显示",
                    "SpreadProperties_124",
                    "sihc-soehrr-common")),
            data = new P("data",
                new MultiLangEnumBridge("样式",
                    "SpreadProperties_62",
                    "sihc-soehrr-common")),
            lockClickable = new P("lockClickable",
                new MultiLangEnumBridge("允许锁定状态下的f7是否可以启动",
                    "SpreadProperties_125",
                    "sihc-soehrr-common")),

            getFormula = new P("getFormula",
                new MultiLangEnumBridge("获取公式",
                    "SpreadProperties_126",
                    "sihc-soehrr-common")),
            fromRow = new P("fromRow",
                new MultiLangEnumBridge("复制行号",
                    "SpreadProperties_128",
                    "sihc-soehrr-common")),
            fromCol = new P("fromCol",
                new MultiLangEnumBridge("复制列号",
                    "SpreadProperties_129",
                    "sihc-soehrr-common")),
            toRow = new P("toRow",
                new MultiLangEnumBridge("插入行号",
                    "SpreadProperties_130",
                    "sihc-soehrr-common")),
            toCol = new P("toCol",
                new MultiLangEnumBridge("插入列号",
                    "SpreadProperties_131",
                    "sihc-soehrr-common")),
            type = new P("type",
                new MultiLangEnumBridge("粘贴方式：0（粘贴所有），1（粘贴值），2（粘贴样式）",
                    "SpreadProperties_132",
                    "sihc-soehrr-common")),
            isUndo = new P("isUndo",
                new MultiLangEnumBridge("撤销",
                    "SpreadProperties_133",
                    "sihc-soehrr-common")),
            setting = new P("setting",
                new MultiLangEnumBridge("设置",
                    "SpreadProperties_137",
                    "sihc-soehrr-common")),
            rowHeight = new P("rowHeight",
                new MultiLangEnumBridge("行高",
                    "SpreadProperties_139",
                    "sihc-soehrr-common")),
            colWidth = new P("colWidth",
                new MultiLangEnumBridge("列宽",
                    "SpreadProperties_140",
                    "sihc-soehrr-common")),
            showLock = new P("showLock",
                new MultiLangEnumBridge("是否展示锁定：true（显示），false（不显示）",
                    "SpreadProperties_142",
                    "sihc-soehrr-common")),
            allowSingleUnlock = new P("allowSingleUnlock",
                new MultiLangEnumBridge("锁定整个工具栏后，是否支持单独解锁某个工具栏：true（支持），false（不支持）",
                    "SpreadProperties_143",
                    "sihc-soehrr-common")),
            compression = new P("compression",
                new MultiLangEnumBridge("是否压缩：true（压缩），false（不压缩）",
                    "SpreadProperties_145",
                    "sihc-soehrr-common")),
            colHeader = new P("colHeader",
                new MultiLangEnumBridge("列头",
                    "SpreadProperties_147",
                    "sihc-soehrr-common")),
            rowHeader = new P("rowHeader",
                new MultiLangEnumBridge("行头",
                    "SpreadProperties_148",
                    "sihc-soehrr-common")),
            hideRow = new P("hideRow",
                new MultiLangEnumBridge("隐藏行",
                    "SpreadProperties_149",
                    "sihc-soehrr-common")),
            unhideRow = new P("unhideRow",
                new MultiLangEnumBridge("显示行",
                    "SpreadProperties_150",
                    "sihc-soehrr-common")),
            hideColumn = new P("hideColumn",
                new MultiLangEnumBridge("隐藏列",
                    "SpreadProperties_151",
                    "sihc-soehrr-common")),
            unhideColumn = new P("unhideColumn",
                new MultiLangEnumBridge("显示列",
                    "SpreadProperties_152",
                    "sihc-soehrr-common")),
            setGroupColNode = new P("setGroupColNode",
                new MultiLangEnumBridge("设置分组列",
                    "SpreadProperties_153",
                    "sihc-soehrr-common")),
            groupNodeType = new P("groupNodeType",
                new MultiLangEnumBridge("1:收起状态，2：展开状态，3：空",
                    "SpreadProperties_154",
                    "sihc-soehrr-common")),
            vAlign = new P("vAlign",
                new MultiLangEnumBridge("距离左侧的位置",
                    "SpreadProperties_155",
                    "sihc-soehrr-common")),
            drill = new P("drill",
                new MultiLangEnumBridge("1:有图片，2：无图片",
                    "SpreadProperties_156",
                    "sihc-soehrr-common")),
            radix = new P("radix",
                new MultiLangEnumBridge("基数，与vAlign共同计算左侧距离",
                    "SpreadProperties_157",
                    "sihc-soehrr-common")),
            spaceRight = new P("spaceRight",
                new MultiLangEnumBridge("分组号距离右侧的距离",
                    "SpreadProperties_158",
                    "sihc-soehrr-common")),
            isVertical = new P("isVertical",
                new MultiLangEnumBridge("是否垂直分组",
                    "SpreadProperties_159",
                    "sihc-soehrr-common")),
            setRowOutlines = new P("setRowOutlines",
                new MultiLangEnumBridge("创建分组",
                    "SpreadProperties_160",
                    "sihc-soehrr-common")),
            setColumnOutlines = new P("setColumnOutlines",
                new MultiLangEnumBridge("创建分组",
                    "SpreadProperties_160",
                    "sihc-soehrr-common")),
            groups = new P("groups",
                new MultiLangEnumBridge("支持传一个或多个分组信息",
                    "SpreadProperties_161",
                    "sihc-soehrr-common")),
            setSheetsVisible = new P("setSheetsVisible",
                new MultiLangEnumBridge("设置工作表的可见性",
                    "SpreadProperties_162",
                    "sihc-soehrr-common")),
            visible = new P("visible",
                new MultiLangEnumBridge("true(显示）false(隐藏）",
                    "SpreadProperties_163",
                    "sihc-soehrr-common")),
            addSheets = new P("addSheets",
                new MultiLangEnumBridge("在指定索引处插入一个工作表",
                    "SpreadProperties_164",
                    "sihc-soehrr-common")),
            sname = new P("sname",
                new MultiLangEnumBridge("工作表的名称（可选）",
                    "SpreadProperties_165",
                    "sihc-soehrr-common")),
            sheets = new P("sheets",
                new MultiLangEnumBridge("作为入参key：支持传一个或多个工作表的信息",
                    "SpreadProperties_166",
                    "sihc-soehrr-common")),
            autoFocus = new P("autoFocus",
                new MultiLangEnumBridge("是否自动聚焦",
                    "SpreadProperties_167",
                    "sihc-soehrr-common")),
            setExpandBtnVisible = new P("setExpandBtnVisible",// 设置工具栏“展开/收起”按钮的可见性
                new MultiLangEnumBridge("设置工具栏“展开/收起”按钮的可见性",
                    "SpreadProperties_168",
                    "sihc-soehrr-common")),
            showDragFillSmartTag = new P("showDragFillSmartTag",// 指定是否显示拖动填充对话框
                new MultiLangEnumBridge("指定是否显示拖动填充对话框",
                    "SpreadProperties_169",
                    "sihc-soehrr-common"));

        /**
         * The wire key that k() returns. It is final and set once in the constructor.
         */
        private final String name;
        /**
         * Source of the localized description; only getDescription reads it.
         */
        private final MultiLangEnumBridge bridge;

        /**
         * Stores both arguments as given, without checks. A null bridge would only fail, with a
         * NullPointerException, when getDescription is called.
         */
        P(String name, MultiLangEnumBridge bridge) {
            this.name = name;
            this.bridge = bridge;
        }

        /**
         * Returns the same value the enums read straight from the field; k() does not go through
         * this getter.
         */
        public String getName() {
            return name;
        }

        /**
         * Asks the bridge for its text on every call instead of storing the text in P.
         */
        public String getDescription() {
            return bridge.loadKDString();
        }

    }

}
