/*
 * Defines the custom toolbar entries of the spreadsheet editor, each with a key, a localized title
 * and an icon class string. Titles are loaded by ResManager.loadKDString once, when the enum class
 * initializes, and are wrapped in LocaleString, so each constant keeps that text for the life of
 * the class. The five formula entries take their key from the matching ExcelFormulaEnum constant
 * name and have no icon. Several keys, such as fillArea, lockArea, clearArea and dataCheck, are
 * the same strings as CallBackEnum method names.
 */
package kd.sdk.sihc.soehrr.common.enums;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;

/**
 * 自定义工具栏
 *
 */
public enum CusToolBarEnum {
	/**
	 * FILL_AREA and DYNAMIC_LIST_AREA show the same title text and icon, so only the key tells
	 * them apart.
	 */
	FILL_AREA("fillArea", new LocaleString(ResManager.loadKDString("设为填报区", "CusToolBarEnum_0", "sihc-soehrr-common")),"kdfont kdfont-sheweitianbaoqu"),
	DYNAMIC_LIST_AREA("dynamicListArea", new LocaleString(ResManager.loadKDString("设为填报区", "CusToolBarEnum_1", "sihc-soehrr-common")),"kdfont kdfont-sheweitianbaoqu"),
	LAST_PERIODNUM_AREA("lastPeriodNumArea", new LocaleString(ResManager.loadKDString("设为上期取数区", "CusToolBarEnum_2", "sihc-soehrr-common")),"kdfont kdfont-sheweishangnianqushuqu"),
	LAST_YEARNUM_AREA("lastYearNumArea", new LocaleString(ResManager.loadKDString("设为上年同期取数区", "CusToolBarEnum_3", "sihc-soehrr-common")),"kdfont kdfont-sheweishangniantongqiqu"),
	LOCK_AREA("lockArea", new LocaleString(ResManager.loadKDString("设为锁定区", "CusToolBarEnum_20", "sihc-soehrr-common")),"kdfont kdfont-sheweisuodingqu"),
	LIST_SUMMARY_AREA("listSummaryArea", new LocaleString(ResManager.loadKDString("设为罗列汇总区", "CusToolBarEnum_4", "sihc-soehrr-common")),"kdfont kdfont-sheweiluoliehuizongqu"),

	INSERT_VARIABLE("insertVariable", new LocaleString(ResManager.loadKDString("插入变量", "CusToolBarEnum_5", "sihc-soehrr-common")),"kdfont kdfont-daorubianliang"),
	CLEAR_AREA("clearArea", new LocaleString(ResManager.loadKDString("清除区域", "CusToolBarEnum_6", "sihc-soehrr-common")),"kdfont kdfont-qingchuquyu"),
	/**
	 * CALC and CROSS_CALC share the same icon class.
	 */
	CALC("calc", new LocaleString(ResManager.loadKDString("计算", "CusToolBarEnum_7", "sihc-soehrr-common")),"kdfont kdfont-fx2"),
	CROSS_CALC("crossCalc", new LocaleString(ResManager.loadKDString("跨表计算", "CusToolBarEnum_8", "sihc-soehrr-common")),"kdfont kdfont-fx2"),

	/**
	 * The key is the formula constant's name, for example "SUM". The icon is null for all five
	 * formula entries, so code that reads getIcon must allow for null.
	 */
	SUM(ExcelFormulaEnum.SUM.name(), new LocaleString(ResManager.loadKDString("求和", "CusToolBarEnum_9", "sihc-soehrr-common")),null),
	AVERAGE(ExcelFormulaEnum.AVERAGE.name(), new LocaleString(ResManager.loadKDString("平均值", "CusToolBarEnum_10", "sihc-soehrr-common")),null),
	COUNT(ExcelFormulaEnum.COUNT.name(), new LocaleString(ResManager.loadKDString("计数", "CusToolBarEnum_11", "sihc-soehrr-common")),null),
	MAX(ExcelFormulaEnum.MAX.name(), new LocaleString(ResManager.loadKDString("最大值", "CusToolBarEnum_12", "sihc-soehrr-common")),null),
	MIN(ExcelFormulaEnum.MIN.name(), new LocaleString(ResManager.loadKDString("最小值", "CusToolBarEnum_13", "sihc-soehrr-common")),null),
	DATA_CHECK("dataCheck", new LocaleString(ResManager.loadKDString("数据校核", "CusToolBarEnum_14", "sihc-soehrr-common")),"kdfont kdfont-youxiaoxing"),
	DEL_DATA_CHECK("delDataCheck", new LocaleString(ResManager.loadKDString("清空数据校核", "CusToolBarEnum_21", "sihc-soehrr-common")),"kdfont kdfont-shanchu2"),
	REVERSE_CHECK_SET(
			"reverseCheckSet", new LocaleString(ResManager.loadKDString("反查设置", "CusToolBarEnum_15", "sihc-soehrr-common")),"kdfont kdfont-fanchashezhi"),
	SYS_GETNUM_AREA("sysGetNumArea", new LocaleString(ResManager.loadKDString("系统取数区", "CusToolBarEnum_16", "sihc-soehrr-common")),"kdfont kdfont-sheweixitongqushuqu"),
	ROW_AND_COL("rowAndCol", new LocaleString(ResManager.loadKDString("行和列", "CusToolBarEnum_17", "sihc-soehrr-common")),"kdfont kdfont-geshibiaoge2"),
	AUTO_ROW_HEIGH("autoRowHeigh", new LocaleString(ResManager.loadKDString("自适应行高", "CusToolBarEnum_18", "sihc-soehrr-common")),"kdfont kdfont-zidongtiaozhenghanggao"),
	AUTO_COL_WIDTH("autoColWidth", new LocaleString(ResManager.loadKDString("自适应列宽", "CusToolBarEnum_19", "sihc-soehrr-common")),"kdfont kdfont-zidongtiaozhengliekuan");
	/**
	 * The key identifies the entry and is not checked for uniqueness. Each key is a literal or an
	 * ExcelFormulaEnum name.
	 */
	private String key;
	private LocaleString title;
	private String icon;

	CusToolBarEnum(String key, LocaleString title,String icon) {
		this.key = key;
		this.title = title;
		this.icon = icon;
	}

	/**
	 * Returns the ordinal, which follows declaration order; moving an entry changes its value.
	 */
	public int getValue() {
		return this.ordinal();
	}

	public String getKey() {
		return key;
	}

	public LocaleString getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}
}
