/*
 * Expands an area code into every cell it covers, row by row and left to right within each row.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.util.ArrayList;
import java.util.List;

import kd.sdk.sihc.soehrr.common.spread.Cell;

public class AreaUtil {
    //解析报表区域
    public static List<Cell> splitCell(String area){
        // The code must hold four colon-separated integers: start row, start column, row count and
        // column count. For example, "2:3:2:2" yields (2,3), (2,4), (3,3) and (3,4). A zero count
        // yields an empty list, and fewer than four parts throws.
        String[] nums = area.split(":");
        Integer startRow = Integer.parseInt(nums[0]);
        Integer startCol = Integer.parseInt(nums[1]);
        Integer rowCount = Integer.parseInt(nums[2]);
        Integer colCount = Integer.parseInt(nums[3]);
        List<Cell> cellList = new ArrayList<>(rowCount * colCount);
        for (int rowIndex = startRow; rowIndex < (startRow+rowCount); rowIndex++) {
            for (int colIndex = startCol; colIndex < (startCol+colCount); colIndex++) {
                Cell cell = new Cell().setRowAndCol(rowIndex, colIndex);
                cellList.add(cell);
            }
        }
        return cellList;
    }
}
