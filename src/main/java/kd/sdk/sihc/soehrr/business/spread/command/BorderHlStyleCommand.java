/*
 * Draws a highlight border around a rectangular block of cells. For an area whose setting is
 * CLEAR, it instead re-sends each edge cell's own stored border. The init pair holds the area
 * configuration and the cells as rows of columns. getParameters walks each row and asks
 * getCellStyleParam for the edge cells; each edge cell becomes one range-plus-style entry built by
 * addBorderStyleColor and getRangeFeatures. All entries go into a single setCellStyle call for the
 * sheet given by the configuration.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCommandHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.BorderTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.CellStyle;
import kd.sdk.sihc.soehrr.common.spread.RptAreaConf;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 框选组件置高亮
 *
 */
public class BorderHlStyleCommand extends SpreadCommand<Pair<RptAreaConf, List<List<Cell>>>> {

    /**
     * 重写父类获取中间参数的方法
     *
     * @return 中间参数
     */
    @Override
    public Object getParameters() {
        Map<String, Object> results = Maps.newHashMapWithExpectedSize(16);
        List<Map<String, Object>> params = Lists.newArrayListWithExpectedSize(10);
        results.put(SpreadProperties.SetCellStyleMethod.DATA.k(), params);
        Pair<RptAreaConf, List<List<Cell>>> pair = initParam;
        RptAreaConf areaConf = pair.getLeft();
        List<List<Cell>> areas = pair.getRight();
        // The last argument is the index of the last row. With an empty outer list nothing is
        // added, and the data list stays empty.
        for (int row = 0; row < areas.size(); row++) {
            List<Cell> cols = areas.get(row);
            params.addAll(getCellStyleParam(cols, row, areas.size() - 1, areaConf));
        }
        results.put(SpreadProperties.SetSelectionsMethod.SI.k(), areaConf.getSi());
        return results;
    }

    /**
     * Border arrays are ordered top, right, bottom, left (indices 0 to 3). Only cells on the
     * block's outer edge produce an entry; interior cells are skipped. Example for 2 rows of 3
     * columns: (0,0) gets top and left, (0,1) top, (0,2) top and right, (1,0) bottom and left,
     * (1,1) bottom, and (1,2) bottom and right.
     */
    private List<Map<String, Object>> getCellStyleParam(List<Cell> cols, int row, int endRow, RptAreaConf areaConf) {
        List<Map<String, Object>> result = Lists.newArrayListWithExpectedSize(cols.size());
        boolean isReLoad = areaConf.getAreaSettingEnum() == AreaSettingEnum.CLEAR;
        for (int col = 0; col < cols.size(); col++) {
            Cell cell = cols.get(col);
            CellStyle cellStyle = cell.getCellStyle();
            // A cell without a style is treated as having four EMPTY borders with fixed colour
            // strings, so the getters below always have values to copy.
            if (Objects.isNull(cellStyle)) {
                cellStyle = new CellStyle();
                String emptyType = BorderTypeEnum.EMPTY.getType();
                cellStyle.setBorderStyles(new String[]{emptyType, emptyType, emptyType, emptyType});
                cellStyle.setBorderColors(new String[]{"#00000000", "#00000000", "#00000000", "#00000000"});
            }
            String[] borderStyles = new String[4];
            String[] borderColors = new String[4];
            boolean isAdd = false;
            // In CLEAR mode the cell's stored styles and colours are sent as they are. The edge
            // checks below then only decide whether the cell is included.
            if (isReLoad) {
                borderStyles = cellStyle.getBorderStyles();
                borderColors = cellStyle.getBorderColors();
            }
            // 顶边框数据
            if (row == 0) {
                // The first edge that matches builds a fresh array from the cell's own borders
                // with the highlighted side replaced, so the other three sides keep their current
                // look.
                if (!isReLoad) {
                    borderStyles = new String[]{areaConf.getHighlightBdStyle(), cellStyle.getRBorderStyle(),
                        cellStyle.getBBorderStyle(), cellStyle.getLBorderStyle()};
                    borderColors = new String[]{areaConf.getBdHlColor(), cellStyle.getRBorderColor(),
                        cellStyle.getBBorderColor(), cellStyle.getLBorderColor()};
                }
                isAdd = true;
            }
            // 左边框数据
            if (col == 0) {
                if (!isReLoad) {
                    // isAdd means an array was already built for this cell, so only the left slot
                    // is overwritten. A top-left corner therefore ends with both its top and left
                    // sides highlighted.
                    if (isAdd) {
                        borderStyles[3] = areaConf.getHighlightBdStyle();
                        borderColors[3] = areaConf.getBdHlColor();
                    } else {
                        borderStyles = new String[]{cellStyle.getTBorderStyle(), cellStyle.getRBorderStyle(),
                            cellStyle.getBBorderStyle(), areaConf.getHighlightBdStyle()};
                        borderColors = new String[]{cellStyle.getTBorderColor(), cellStyle.getRBorderColor(),
                            cellStyle.getBBorderColor(), areaConf.getBdHlColor()};
                    }
                }
                isAdd = true;
            }

            // 右边框数据
            if (col == cols.size() - 1) {
                if (!isReLoad) {
                    // In a block with one column, every cell matches both the left and right
                    // branches, so both of its sides are highlighted.
                    if (isAdd) {
                        borderStyles[1] = areaConf.getHighlightBdStyle();
                        borderColors[1] = areaConf.getBdHlColor();
                    } else {
                        borderStyles = new String[]{cellStyle.getTBorderStyle(), areaConf.getHighlightBdStyle(),
                            cellStyle.getBBorderStyle(), cellStyle.getLBorderStyle()};
                        borderColors = new String[]{cellStyle.getTBorderColor(), areaConf.getBdHlColor(),
                            cellStyle.getBBorderColor(), cellStyle.getLBorderColor()};
                    }
                }
                isAdd = true;
            }

            // 底边框数据
            if (row == endRow) {
                if (!isReLoad) {
                    // In a one-row block, row 0 is also endRow, so each cell gets both its top and
                    // bottom highlighted.
                    if (isAdd) {
                        borderStyles[2] = areaConf.getHighlightBdStyle();
                        borderColors[2] = areaConf.getBdHlColor();
                    } else {
                        borderStyles = new String[]{cellStyle.getTBorderStyle(), cellStyle.getRBorderStyle(),
                            areaConf.getHighlightBdStyle(), cellStyle.getLBorderStyle()};
                        borderColors = new String[]{cellStyle.getTBorderColor(), cellStyle.getRBorderColor(),
                            areaConf.getBdHlColor(), cellStyle.getLBorderColor()};
                    }
                }
                isAdd = true;
            }
            if (isAdd) {
                Map<String, Object> features = addBorderStyleColor(cell, borderStyles, borderColors);
                result.add(features);
            }

        }
        return result;
    }

    /**
     * Wraps the two four-element arrays as the border part of the cell's style and places them
     * next to the cell's range, forming one setCellStyle entry.
     */
    private Map<String, Object> addBorderStyleColor(Cell cell, String[] borderStyles, String[] borderColors) {
        Map<String, Object> features = getRangeFeatures(cell);
        HashMap<Object, Object> styleParam = Maps.newHashMapWithExpectedSize(1);
        Map<String, Object> style = Maps.newHashMapWithExpectedSize(1);
        styleParam.put(SpreadProperties.SetCellStyleMethod.BORDERSTYLE.k(), borderStyles);
        styleParam.put(SpreadProperties.SetCellStyleMethod.BORDERCOLOR.k(), borderColors);
        style.put(SpreadProperties.SetCellStyleMethod.BORDER.k(), styleParam);
        features.put(SpreadProperties.SetCellStyleMethod.STYLE.k(), style);
        return features;
    }

    /**
     * Each entry carries a range list that holds only this cell's range from SpreadCommandHelper.
     */
    private Map<String, Object> getRangeFeatures(Cell cell) {
        Map<String, Object> features = Maps.newHashMapWithExpectedSize(2);
        List<Map<String, Object>> rangeList = Lists.newArrayListWithExpectedSize(10);
        Map<String, Object> rangeMap = SpreadCommandHelper.getRangeMap(cell);
        rangeList.add(rangeMap);
        features.put(SpreadProperties.SetCellStyleMethod.RANGE.k(), rangeList);
        return features;
    }

    /**
     * 重写父类获取执行方法名称的方法
     *
     * @return 执行的方法名称
     */
    @Override
    public String getMethodName() {
        return SpreadProperties.SetCellStyleMethod.SETCELLSTYLE.k();
    }

    public BorderHlStyleCommand(Pair<RptAreaConf, List<List<Cell>>> cells) {
        this.initParam = cells;
    }
}
