/*
 * Builds the custom toolbar for a report sheet as one group keyed default, with a localized name.
 * The collect type picks the main button: the sum type gets an area-fill button, and any other
 * type gets a dynamic list fill button. Both paths add a clear-area button and a separator.
 * loadCheckAndQuery then adds either a data-check dropdown for statistics reports or the built-in
 * data validation item for other reports.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCusToolBarHelper;
import kd.sdk.sihc.soehrr.common.enums.CallBackEnum;
import kd.sdk.sihc.soehrr.common.enums.CollectTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.CusToolBarEnum;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadSetToolParam;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBar;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBarGroup;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolCusBar;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolCusBarItem;

/**
 * @Description 自定义工具栏组
 **/
public class SetToolbarGroupsCommand extends SpreadCommand<SpreadSetToolParam> {

    public SetToolbarGroupsCommand(SpreadSetToolParam params){
        super.setInitParam(params);
    }

    @Override
    public Object getParameters() {
        List<ToolBarGroup> barGroups = Lists.newArrayListWithExpectedSize(10);
        ToolBarGroup toolBarGroup = new ToolBarGroup();
        toolBarGroup.setKey("default");
        // The group name is loaded through ResManager by resource key, so it follows the user's
        // language.
        toolBarGroup.setName(ResManager.loadKDString("分组0","SetToolbarGroupsCommand_0","sihc-soehrr-common",new Object[0]));

        // Any collect type other than the sum code falls to the list toolbar.
        if (HRStringUtils.equals(initParam.getCollectType(), CollectTypeEnum.SUM.getType())) {
            toolBarGroup.setToolbarItems(getFillBarTotal());
        } else {
            toolBarGroup.setToolbarItems(getFillBarList());
        }
        barGroups.add(toolBarGroup);
        return barGroups;
    }

    /**
     * Items are added in a fixed order: fill button, clear-area, separator, then the check item
     * from loadCheckAndQuery.
     */
    private List<Object> getFillBarTotal() {
        List<Object> toolbarItems = new ArrayList<>(30);
        // 按钮：区域填充
        ToolCusBar btnFillArea = new ToolCusBar();
        btnFillArea.setKey(CusToolBarEnum.FILL_AREA.getKey());
        btnFillArea.setIcon(CusToolBarEnum.FILL_AREA.getIcon());
        btnFillArea.setTitle(CusToolBarEnum.FILL_AREA.getTitle());
        btnFillArea.setCallback("invokeAction");
        btnFillArea.setInvokeAction(CallBackEnum.FILL_AREA.getM());
        btnFillArea.setDropDownType(1);


        //下拉按钮：提数
        String rptType = initParam.getRptType();
        // Only statistics reports get dropdown entries: fill, last-period and last-year numbers,
        // and lock. Other report types keep the button with drop-down type 1 but no items.
        if (HRStringUtils.equals(rptType, RptTypeEnum.STATISTICS.getType())) {
            btnFillArea.setItems(Arrays.asList(new ToolCusBarItem[]{SpreadCusToolBarHelper.fillArea(), SpreadCusToolBarHelper.lastPeriodNumArea()
                    , SpreadCusToolBarHelper.lastYearNumArea(), SpreadCusToolBarHelper.lockArea()}));
        }
        toolbarItems.addAll(Arrays.asList(new Serializable[]{btnFillArea, SpreadCusToolBarHelper.clearArea(), new ToolBar("Separator")}));
        loadCheckAndQuery(toolbarItems);
        return toolbarItems;
    }

    /**
     * Mirrors getFillBarTotal for non-sum collect types. It uses the dynamic list button in place
     * of area fill, and list summary in place of lock in the statistics dropdown.
     */
    private List<Object> getFillBarList() {
        List<Object> toolbarItems = new ArrayList<>(30);
        // 按钮：动态填充
        ToolCusBar groupFill = new ToolCusBar();
        groupFill.setKey(CusToolBarEnum.DYNAMIC_LIST_AREA.getKey());
        groupFill.setIcon(CusToolBarEnum.DYNAMIC_LIST_AREA.getIcon());
        groupFill.setTitle(CusToolBarEnum.DYNAMIC_LIST_AREA.getTitle());
        groupFill.setCallback("invokeAction");
        groupFill.setInvokeAction(CallBackEnum.DYNAMIC_LIST_AREA.getM());
        groupFill.setDropDownType(1);
        String rptType = initParam.getRptType();
        if (HRStringUtils.equals(rptType, RptTypeEnum.STATISTICS.getType())) {
            groupFill.setItems(Arrays.asList(new ToolCusBarItem[]{SpreadCusToolBarHelper.dynamicListArea(), SpreadCusToolBarHelper.lastPeriodNumArea()
                    , SpreadCusToolBarHelper.lastYearNumArea(), SpreadCusToolBarHelper.listSummaryArea()}));
        }
        toolbarItems.addAll(Arrays.asList(new Serializable[]{groupFill, SpreadCusToolBarHelper.clearArea(), new ToolBar("Separator")}));
        loadCheckAndQuery(toolbarItems);
        return toolbarItems;
    }

    /**
     * Appends the last toolbar item, so it must run after the fill button, clear-area and
     * separator are already in the list. It reads the report type again from initParam.
     */
    private void loadCheckAndQuery(List<Object> toolbarItems) {
        String rptType = initParam.getRptType();
        // Statistics reports get a custom dropdown for adding and removing data checks through the
        // DATA_CHECK callback. Every other report type gets the spread's built-in DataValidation
        // item, added by enum name.
        if (HRStringUtils.equals(rptType, RptTypeEnum.STATISTICS.getType())) {
            ToolCusBar checkToolCusBar = new ToolCusBar();
            checkToolCusBar.setKey(CusToolBarEnum.DATA_CHECK.getKey());
            checkToolCusBar.setTitle(CusToolBarEnum.DATA_CHECK.getTitle());
            checkToolCusBar.setIcon(CusToolBarEnum.DATA_CHECK.getIcon());
            checkToolCusBar.setCallback("invokeAction");
            checkToolCusBar.setInvokeAction(CallBackEnum.DATA_CHECK.getM());
            checkToolCusBar.setDropDownType(1);
            checkToolCusBar.setItems(Lists.newArrayList(new ToolCusBarItem[]{SpreadCusToolBarHelper.dataCheck(), SpreadCusToolBarHelper.delDataCheck()}));
            toolbarItems.add(checkToolCusBar);
        } else {
            //添加数据校验
            toolbarItems.add(new ToolBar(SpreadProperties.ToolbarItemNamesEnum.DataValidation.name()));
        }
    }

    @Override
    public String getMethodName() {
        return "setToolbarGroups";
    }
}
