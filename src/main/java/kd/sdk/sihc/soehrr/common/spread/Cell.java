/*
 * Models one spreadsheet cell: a value held as a Variant inside a CellData, plus a formula, a
 * border style, merge info and a row:col position that starts at -1:-1. setValue converts numbers
 * to BigDecimal-backed Variants. It replaces the stored value only when the value or its type
 * differs, and then raises a change flag that stays up until setChangeVal resets it. A value
 * staged with setNewValue is applied later through overrideCellDataWithNewData, so staged writes
 * get the same change tracking. Hashing and equality depend on position alone, never on content.
 */
package kd.sdk.sihc.soehrr.common.spread;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;
import com.kingdee.util.TypeConversionUtils;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.DataTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.variant.Variant;
import kd.sdk.sihc.soehrr.common.util.ExcelUtils;
import kd.sdk.sihc.soehrr.common.util.HrrStrUtil;

public class Cell implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 用于封装业务单元格里面的值
     */
    private CellData cellData;
    /**
     * 单元格的样式：边框
     * top:3:'#000'
     * right:3:'#000'
     * bottom:3:'#000'
     * left:3:'#000'
     */
    private CellStyle cellStyle;

    /**
     * 单元格的公式
     */
    private String formula;


    /**
     * 单元格所在的合并信息
     */
    private SpanInfo spanInfo;
    /**
     * 用于记录当前单元格里面的数据有无被修改
     */
    private boolean isChangeVal = false;
    protected boolean isMdDataDomain = false;

    /**
     * 行:列
     */
    private int row = -1;
    /**
     * Like row, -1 means the cell has not been placed yet; DataTableManager re-stamps both
     * coordinates on cells it hands out.
     */
    private int col = -1;
    /**
     * 单元格数据类型，不参与序列化
     */
    @JsonIgnore
    private transient DataTypeEnum cellDataType;
    /**
     * 待写入单元格的新值，不参与序列化
     */
    @JsonIgnore
    private transient Object newValue;
    private String sheetNumber;

    public String getSheetNumber() {
        return sheetNumber;
    }

    public void setSheetNumber(String sheetNumber) {
        this.sheetNumber = sheetNumber;
    }

    /**
     * Builds the CellData at once so getValue, setValue and valueToString can dereference cellData
     * without a null check.
     */
    public Cell() {
        //内部对象，构建时，同时内部对象也一起生成吧。
        this.cellData = new CellData();
    }

    public CellData getCellData() {
        return cellData;
    }

    public Cell setRowAndCol(int row, int col) {
        this.row = row;
        this.col = col;
        return this;
    }

    public Cell(int row, int col) {
        this();
        this.row = row;
        this.col = col;
    }

    /**
     * Parses the "row:col" form that getRowAndCol produces, e.g. "3:7" sets row 3 and col 7. Empty
     * input, or input without a second part such as "3" or "3:" (split drops the trailing empty
     * string), leaves the position unchanged. Non-numeric parts throw NumberFormatException.
     */
    public void setRowAndCol(String rAndC) {
        if (HRStringUtils.isEmpty(rAndC)) {
            return;
        }
        String[] rcArr = rAndC.split(":");
        if (HRArrayUtils.isEmpty(rcArr) || rcArr.length < 2) {
            return;
        }
        row = Integer.parseInt(rcArr[0]);
        col = Integer.parseInt(rcArr[1]);
    }

    public String getRowAndCol() {
        return row + ":" + col;
    }

    @Deprecated
    public void setRow(int row) {
        this.row = row;
    }

    @Deprecated
    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public int hashCode() {

        // Puts row in the high 16 bits and XORs col into the low bits, e.g. row 2, col 5 gives
        // 131072 ^ 5 = 131077. The guard throws KDBizException only when both coordinates exceed
        // Short.MAX_VALUE.
        if (row > Short.MAX_VALUE && col > Short.MAX_VALUE) {
            throw new KDBizException(String.format(ResManager.loadKDString("单元格的行，列组合数量超过了：%s","Cell_0","fi-bcm-common",new Object[0]), Integer.MAX_VALUE));
        }
        return (row << 16 ^ col);
    }

    @Override
    public boolean equals(Object obj) {
        // Two cells at the same row and col are equal whatever their values, so changing row or
        // col while a cell sits in a hash-based collection breaks lookups there.
        return obj instanceof Cell && ((Cell) obj).row == row && ((Cell) obj).col == col;
    }

    /**
     * Returns the sticky flag, not whether this call changed anything: once true it stays true
     * until setChangeVal(false). Going from an old null or empty value to null input counts as no
     * change.
     */
    public boolean setValue(Object val) {
        Variant temp = convert2Variant(val);
        Variant oldCellData = cellData.getData();
        boolean oldValIsNull = null == oldCellData || oldCellData.isNull() || oldCellData.isEmpty();
        // Change cases: old empty and new non-empty text; old present and new null, which stores a
        // Variant of null; old present and the converted value differs in type or by equals.
        if ((oldValIsNull && val != null && StringUtils.isNotEmpty(val.toString())) //修改之前无值，之后有值是改变
                || (!oldValIsNull && val == null) //修改之前有值，之后无值是改变
                || (!oldValIsNull && (this.cellData.getData().getVt() != temp.getVt() || !temp.equals(oldCellData)))) {
            //修改之前有值，之后有值，且值类型或值变化了
            isChangeVal = true;
            this.cellData.setData(temp);
        }
        return isChangeVal;
    }

    /**
     * Converts numbers to BigDecimal. Long uses the exact long constructor and other Number types
     * go through toString, so a Double 0.1 becomes 0.1 rather than its binary expansion. A Variant
     * is kept as is only when it equals Variant.encryptVariant; any other input, including other
     * Variants and null, is passed to new Variant(val).
     */
    private Variant convert2Variant(Object val) {
        if (val instanceof BigDecimal) {
            return new Variant((BigDecimal) val);
        } else if (val instanceof Long) {
            return new Variant(new BigDecimal((Long) val));
        } else if (val instanceof Number) {
            return new Variant(new BigDecimal(val.toString()));
        } else if (val instanceof Variant && Variant.encryptVariant.equals(val)) {
            return (Variant) val;
        } else {
            return new Variant(val);
        }
    }

    public Object getValue() {
        return this.cellData.getData().getValue();
    }

    public Variant getVariant() {
        return this.cellData.getData();
    }

    public boolean isChangeVal() {
        return isChangeVal;
    }

    public void setChangeVal(boolean isChange) {
        this.isChangeVal = isChange;
    }

    public void setCellData(CellData cellData) {
        this.cellData = cellData;
    }


    public SpanInfo getSpanInfo() {
        return spanInfo;
    }

    public void setSpanInfo(SpanInfo spanInfo) {
        this.spanInfo = spanInfo;
    }


    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public boolean hasFormula() {
        return StringUtils.isNotEmpty(formula);
    }

    public boolean isMdDataDomain() {
        return isMdDataDomain;
    }

    public void setMdDataDomain(boolean isMdDataDomain) {
        this.isMdDataDomain = isMdDataDomain;
    }

    public int getRow() {
        return this.row;
    }

    public int getCol() {
        return this.col;
    }


    public String getExcelAxis() {
        // Note the argument order: xy2Pos takes col first, then row.
        return ExcelUtils.xy2Pos(col, row);
    }

    /**
     * Returns "" when no Variant is stored. Dates pass through TypeConversionUtils.objToDate and
     * print with that object's toString; all other values print with the Variant's own toString.
     */
    public String valueToString() {
        Variant val = cellData.getData();
        if (null == val) {
            return "";
        }
        if (val.isNumber()) {
            return val.toString();
        } else if (val.isDate()) {
            return TypeConversionUtils.objToDate(val.getValue()).toString();
        } else {
            return val.toString();
        }
    }

    @JsonIgnore
    public void overrideCellDataWithNewData() {
        // Sends the staged value through setValue so the change flag and type comparison apply;
        // newValue is transient, so a value staged before serialization is lost.
        this.setValue(this.newValue);
    }

    @JsonIgnore
    public Object getNewValue() {
        return newValue;
    }


    @JsonIgnore
    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }


    @JsonIgnore
    public DataTypeEnum getCellDataType() {
        return cellDataType;
    }

    @JsonIgnore
    public void setCellDataType(DataTypeEnum cellDataType) {
        this.cellDataType = cellDataType;
    }

    @JsonIgnore
    public boolean isOnRowOrColSetting() {
        // 始终返回true
        return true;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("")
                .add("value", this.cellData.getData())
                .add("formula", formula)
                .add("isChangeVal", isChangeVal)
                .add("isMDData", isMdDataDomain)
                .add("row", row)
                .add("col", col).toString();
    }

    public boolean isNullValue() {
        // Null and whitespace-only text both count as empty here.
        return getValue() == null || "".equals(HrrStrUtil.trim(getValue().toString()));
    }

    public CellStyle getCellStyle() {
        return cellStyle;
    }

    public void setCellStyle(CellStyle cellStyle) {
        this.cellStyle = cellStyle;
    }

    /**
     * 转换为只包含本单元格的选择器
     */
    public SpreadSelector toSelector() {
        return new SpreadSelector(this.getRow(), this.getCol(), this.getRow(), this.getCol(), 1, 1);
    }
}
