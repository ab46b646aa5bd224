/*
 * Converts spreadsheet addresses such as "AB12" to zero-based column and row numbers and back, and
 * compares, validates and offsets rectangular areas built from them. The public parsers call
 * getColAxisIndex first to find where the letters end, then hand that index to pos2X and pos2Y.
 * Area strings are parsed by RangeModel into start and end columns and rows, and the comparison
 * methods work only on those four numbers. Invalid addresses raise IllegalArgumentException with a
 * localized message, while xy2Pos rejects negative columns with KDBizException.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.sdk.sihc.soehrr.common.spread.Point;

import org.apache.commons.lang3.StringUtils;

public class ExcelUtils{
	/**
	 * Character code of '0', subtracted from a digit character to get its numeric value.
	 */
	private static final int	ZeroCharValue = 48;
	
	public static int pos2X(String pos) {
		int colAxisIndex = getColAxisIndex(pos);
		return pos2X(pos, colAxisIndex);
	}
	
	/**
	 * Reads the letters as base-26 digits with A=1, starting the count at -1 so the result is
	 * zero-based. For "AB12" with index 2, the count is -1 + 1*26 + 2*1 = 27. Lower-case letters
	 * are accepted as well.
	 */
	private static int pos2X(String pos, int colAxisIndex) {
		char[] m_cs = pos.toCharArray();
		int count =-1;
		for (int i = 0; i < colAxisIndex ; i++) {
			char c = m_cs[i];
			if(c>='a' && c<='z') 
				count+=(c-'a'+1)*Math.pow(26, colAxisIndex-1-i);
			else
				count+=(c-'A'+1)*Math.pow(26, colAxisIndex-1-i);
				
		}
		
		return count;
	}

	public static int pos2Y(String pos) {
		int colAxisIndex = getColAxisIndex(pos);
		return pos2Y(pos, colAxisIndex);
	}
	
	/**
	 * Reads digits from the right, multiplying each place value by 10. For "AB12", this gives 12
	 * and returns 11 as the zero-based row. Any non-digit after the letters, as in "A1B", throws.
	 */
	private static int pos2Y(String pos, int colAxisIndex) {
		char[]	m_cs = pos.toCharArray();
		int result = 0;
		int j = 1 ;
		for (int i = m_cs.length-1; i >= colAxisIndex; i--) {
			char c = m_cs[i];
			if(c>='0' && c<='9'){
				result+=(c-ZeroCharValue)*j;
				j*=10;
			}else{
				throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。","ExcelUtils_0","fi-bcm-common"), pos));
			}
		}
		return result-1;
	}

	/**
	 * 获取坐标中字母部分(列坐标)结束的位置，即第一个非字母字符的索引
	 * @param pos 表格坐标，如A1
	 * @return 第一个非字母字符的索引
	 */
	private static int getColAxisIndex(String pos) {
		// A valid address needs at least one letter followed by at least one other character, so
		// "A" is rejected here.
		if(pos.length()<=1){
			throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。","ExcelUtils_0","fi-bcm-common"), pos));
		}
		if(!Character.isLetter(pos.charAt(0))){
			throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。","ExcelUtils_0","fi-bcm-common"), pos));
		}
		if(!Character.isLetter(pos.charAt(1))){
			return 1;
		}
		// If every character is a letter, there is no row part, so the loop falls through to the
		// exception. "AB12" returns 2 here.
		for (int i = 2; i < pos.length(); i++) {
			if(!Character.isLetter(pos.charAt(i))){
				return i;
			}
		}
		throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。","ExcelUtils_0","fi-bcm-common"), pos));
	}

	@Deprecated
	
	public static int[] pos2XY(String pos) {
		int[] xy = new int[2];
		int colAxisIndex = getColAxisIndex(pos);
		xy[0] = pos2X(pos,colAxisIndex);
		xy[1] = pos2Y(pos,colAxisIndex);
		return xy;
	}
	
	public static Point pos2Point(String pos){
		int colAxisIndex = getColAxisIndex(pos);
		return new Point(pos2X(pos,colAxisIndex),pos2Y(pos,colAxisIndex));
	}
	
	/**
	 * 比较两个矩形区域关系，rec2在rec1之前(即结束坐标小于另一个的开始坐标)返回true,否则返回false,当两个矩形相交，返回false。 
	 */
	public static boolean isBeforeRange(String rec1,String rec2){
		RangeModel range1 = new RangeModel(rec1);
		RangeModel range2 = new RangeModel(rec2);
		// True only when rec2 lies wholly to the left of rec1 within rec1's row span, or wholly
		// above rec1 within rec1's column span. Any overlap fails both tests.
		return range2.getX_end()<range1.getX_start() &&  range2.getY_start() >= range1.getY_start() && range2.getY_end() <= range1.getY_end()
			|| range2.getY_end()<range1.getY_start() &&  range2.getX_start() >= range1.getX_start() && range2.getX_end() <= range1.getX_end();
	}
	
	/**
	 * rec2的起始行在rec1的结束行之后(rec2在rec1下方)
	 */
	public static boolean isRowBeforeRange(String rec1,String rec2){
		RangeModel range1 = new RangeModel(rec1);
		RangeModel range2 = new RangeModel(rec2);
		return range2.getY_start() > range1.getY_end();
	}
	
	/**
	 * rec2的起始列在rec1的结束列之后(rec2在rec1右边)
	 */
	public static boolean isColBeforeRange(String rec1,String rec2){
		RangeModel range1 = new RangeModel(rec1);
		RangeModel range2 = new RangeModel(rec2);
		return range2.getX_start() > range1.getX_end();
	}
	
	/**
	 * 判断两个区域是否相交
	 */
	public static boolean isOverlap(String rec1,String rec2){
		RangeModel range1 = new RangeModel(rec1);
		RangeModel range2 = new RangeModel(rec2);
		// Two rectangles intersect when their column intervals overlap and their row intervals
		// overlap. Shared edges count, because the test uses <=.
		return Math.max(range1.getX_start(), range2.getX_start()) <= Math.min(range1.getX_end(), range2.getX_end())
				&& Math.max(range1.getY_start(), range2.getY_start()) <= Math.min(range1.getY_end(), range2.getY_end());
	}
	
	/**
	 * 把x,y坐标转换为excel的表格坐标,x从0开始,如(0,1) => A2
	 * @return ->A1
	 */
	public static String xy2Pos(int x,int y){
		// Negative rows are not checked here, so y = -1 produces "A0"-style text.
		if(x<0){
			throw new KDBizException(ResManager.loadKDString("表格坐标无效!","ExcelUtils_3","fi-bcm-common"));
		}
		String xAxis = int2pos(x);
		return xAxis+(y+1);
	}
	
	/***
	 * x轴坐标，从0开始（从左往右)
	 * 转成 A-Z 这种格式
	 */
	public static String int2pos(int intVal){
		if(intVal<0){
			return null;
		}
		// Converts to one-based so that the letter digits run from A=1 to Z=26, with no zero
		// digit.
		intVal++;
        char[] tmp = new char[30];
        int i = 29;
        while (i >= 0) {
        	int q = intVal/26;
        	int r = intVal%26;
            // Worked example: index 25 becomes 26, giving q=1 and r=0, then a borrow to r=26 and
            // q=0, which yields "Z". Index 27 becomes 28, giving r=2 ("B") and q=1, then r=1
            // ("A"), which yields "AB".
            if (r < 1) {/// % 26运算如果余数为0，则借位：余数取26，商减一
                r = 26;
                q--;
            }
            /// 余数转换成A~Z之间的字母；
 			/// A is 65
                tmp[i--] = (char)(65 + r -1);

            // Letters are written from the end of the buffer backwards. The loop stops once no
            // quotient is left, and i++ then points at the first written letter.
            if (q == 0) break;
            intVal = q;
        }
        i++;
        return new String(tmp, i, tmp.length - i);
	}
	
	
	/**
	 * 根据区域的起点坐标，终点坐标，数据区的起点坐标 返回维度所在区域
	 * @param startPos 区域开始坐标
	 * @param endPos 区域结束坐标
	 * @param dataPos 数据开始坐标
	 * @param isCalcColDim 是否计算列维度区域
	 */
	public static RangeModel calcRange(String startPos,String endPos, String dataPos,boolean isCalcColDim) {
		Point start = pos2Point(startPos);
		Point end = pos2Point(endPos);
		Point data = pos2Point(dataPos);
		int startX;
		int endX;
		int startY;
		int endY;
		
		// Example with start A1, end D5 and data C3, i.e. (0,0), (3,4) and (2,2). The
		// column-dimension area spans x 2..3 and y 0..1, above the data. The row-dimension area
		// spans x 0..1 and y 2..4, to the left of the data.
		if(isCalcColDim){
			startX = data.x; endX = end.x;
			startY = start.y; endY = data.y-1;
		}else{
			startX = start.x; endX = data.x-1;
			startY = data.y; endY = end.y;
		}
		return new RangeModel(startX, endX, startY, endY);
	}
	
	/**
	 * 校验区域是否有效
	 * @param startPos 区域开始坐标
	 * @param endPos 区域结束坐标
	 * @param dataPos 数据开始坐标
	 * @return 错误信息，有效时为空串
	 */
	public static String checkPosValidata(String startPos,String endPos, String dataPos) {
		int startPosX = pos2X(startPos);
		int startPosY = pos2Y(startPos);
		int endPosX = pos2X(endPos);
		int endPosY = pos2Y(endPos);
		int dataPosX = pos2X(dataPos);
		int dataPosY = pos2Y(dataPos);
		
		StringBuilder msg = new StringBuilder();
		// An empty string means the area is valid. The data cell check runs only when the end cell
		// is at or below and to the right of the start cell.
		if(endPosX>=startPosX && endPosY >= startPosY){
			if(dataPosX<startPosX || dataPosY<startPosY || dataPosX>endPosX || dataPosY>endPosY){
				msg.append(ResManager.loadKDString("数据开始单元格不在区域范围内。","ExcelUtils_2","fi-bcm-common"));
			}
		}else{
			msg.append(ResManager.loadKDString("区域范围无效,结束单元格必须在开始单元格右下方","ExcelUtils_1","fi-bcm-common"));
		}
		return msg.toString();
	}
	
	public static boolean isWithInScope(String areaRange, String startPosition){
		String[] arrs = areaRange.split(":");
		// A single address with no colon is treated as a one-cell area, so "B2" becomes B2:B2.
		return StringUtils.isEmpty(checkPosValidata(arrs[0], arrs.length == 1 ? arrs[0] : arrs[1], startPosition));
	}
	
	/**
	 * 计算区域坐标(如A3:B6)的字符轴坐标(如A,B,C）
	 * @param areaRange
	 */
	public static String[] calColAxisSerial(String areaRange){
		RangeModel rangeModel = new RangeModel(areaRange);
		int colstart = rangeModel.getX_start();
		int colend = rangeModel.getX_end();
		
		// Columns run inclusively from start to end. For example, A3:C6 gives "A", "B", "C".
		List<String> colAxisSerial = new ArrayList<>(colend-colstart+1);
		for (int i = colstart; i <= colend; i++) {
			colAxisSerial.add(int2pos(i));
		}
		return colAxisSerial.toArray(new String[] {});
	}
	
	/**
	 * 计算区域坐标(如A3:B6)的数字轴坐标(如3,4,5,6)
	 * @param areaRange
	 */
	public static String[] calRowAxisSerial(String areaRange){
		RangeModel rangeModel = new RangeModel(areaRange);
		int rowstart = rangeModel.getY_start();
		int rowend = rangeModel.getY_end();
		
		List<String> rowAxisSerial = new ArrayList<>(rowend-rowstart+1);
		for (int i = rowstart; i <= rowend; i++) {
			// Rows are stored zero-based, so one is added to print them as sheet row numbers. For
			// example, A3:B6 gives "3" through "6".
			rowAxisSerial.add(String.valueOf(i+1));
		}
		return rowAxisSerial.toArray(new String[] {});
	}
	
	/**
	 * 根据当前坐标坐标点offset行,返回Y轴偏移后的坐标.
	 */
	public static String offsetAxisByRow(String pos,int offset){
		int y = pos2Y(pos);
		int x = pos2X(pos);
		// A negative offset moves upwards. Moving above row 1 is not checked, while moving left of
		// column A throws in xy2Pos.
		y+=offset;
		return xy2Pos(x, y);
	}

	/**
	 * 根据当前坐标坐标点offset列,返回X轴偏移后的坐标.
	 */
	public static String offsetAxisByCol(String pos,int offset){
		int y = pos2Y(pos);
		int x = pos2X(pos);
		x+=offset;
		return xy2Pos(x, y);
	}
}
