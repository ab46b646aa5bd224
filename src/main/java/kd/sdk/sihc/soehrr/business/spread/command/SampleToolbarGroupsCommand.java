/*
 * Builds a spreadsheet toolbar definition made of one group keyed "default". Its items are
 * assembled in a fixed order: standard editing buttons, then the auto fix and insert-variable
 * items from SpreadCusToolBarHelper, then two calculation items only when the report type equals
 * the statistics type, and finally the upload button. The parameter object given to the
 * constructor supplies that report type and is handed whole to the insert-variable helper.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadCusToolBarHelper;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.SpreadSetToolParam;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBar;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBarGroup;

public class SampleToolbarGroupsCommand extends SpreadCommand<SpreadSetToolParam> {

    @Override
    public Object getParameters() {
        // Only one group is added; the capacity of ten is just a size hint.
        List<ToolBarGroup> barGroups = Lists.newArrayListWithExpectedSize(10);

        ToolBarGroup toolBarGroup = new ToolBarGroup();
        toolBarGroup.setKey("default");
        // The group name is loaded through ResManager by resource key and project, with the given
        // Chinese text as the default.
        toolBarGroup.setName(ResManager.loadKDString("分组0", "SetToolbarGroupsCommand_0", "sihc-soehrr-common"));
        toolBarGroup.setToolbarItems(getEditToolBars());
        barGroups.add(toolBarGroup);

        return barGroups;
    }

    private List<Object> getEditToolBars() {
        // The list holds both plain ToolBar objects and whatever the helper methods return, hence
        // Object. The order of the load calls below is the order of the items in the list.
        List<Object> toolbarItems = new ArrayList<>(30);
        loadCommonBars(toolbarItems);
        loadInsertVars(toolbarItems);
        String rptType = initParam.getRptType();
        // Any other report type skips the calculation items and their trailing separator.
        if (HRStringUtils.equals(rptType, RptTypeEnum.STATISTICS.getType())) {
            loadCalGroup(toolbarItems);
        }
        loadCommonEndBars(toolbarItems);
        return toolbarItems;
    }

    private void loadCommonBars(List<Object> toolbarItems) {
        // ToolBar entries named "Separator" sit between runs of buttons. This block ends with one,
        // so the items added next follow a separator.
        toolbarItems.addAll(Arrays.asList(
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.Undo.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.FormatPainter.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.ClearCells.name()),
                new ToolBar("Separator"),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.FontStyle.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.FontDecoration.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.CellsBorder.name()),
                new ToolBar("Separator"),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.TextAlign.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.VerticalAlign.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.TextIndent.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.MergeCells.name()),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.WordWrap.name()),
                new ToolBar("Separator"),
                new ToolBar(SpreadProperties.ToolbarItemNamesEnum.FrozenSheets.name()),
                new ToolBar("Separator")
        ));
    }

    private void loadInsertVars(List<Object> toolbarItems) {
        toolbarItems.add(SpreadCusToolBarHelper.autoFixRowCol());
        toolbarItems.add(new ToolBar("Separator"));
        // The whole parameter object is passed on rather than just the report type.
        toolbarItems.add(SpreadCusToolBarHelper.insertVariable(initParam));
        toolbarItems.add(new ToolBar("Separator"));
    }

    private void loadCalGroup(List<Object> toolbarItems) {
        toolbarItems.addAll(Arrays.asList(
                SpreadCusToolBarHelper.sheetCalc(),
                SpreadCusToolBarHelper.sheetCrossCalc(),
                new ToolBar("Separator")
        ));
    }

    private void loadCommonEndBars(List<Object> toolbarItems) {
        // Added last in every case, after the optional calculation group.
        toolbarItems.add(new ToolBar(SpreadProperties.ToolbarItemNamesEnum.UploadFile.name()));
    }

    @Override
    public String getMethodName() {
        // A literal call name rather than a SpreadProperties key.
        return "setToolbarGroups";
    }
    /**
     * Stores the parameter that getEditToolBars reads for the report type and that insertVariable
     * receives. A null parameter makes getEditToolBars throw NullPointerException.
     */
    public SampleToolbarGroupsCommand(SpreadSetToolParam params) {
        super.setInitParam(params);
    }
}
