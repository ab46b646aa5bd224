/*
 * Builds the argument for the spread control's add-context-menu-items call: one top-level menu
 * item that answers through the invokeAction callback and holds a single submenu entry, with text
 * 设置单元格 and name cellsFormat. The list-of-selectors init parameter is never read, so every
 * instance sends the same payload.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

/**
 * 添加设置单元格(格式化单元格)菜单
 *
 */
public class AddRbForConfigCommand extends SpreadCommand<List<SpreadSelector>> {

    /**
     * 重写父类获取中间参数的方法
     *
     * @return 中间参数
     */
    @Override
    public Object getParameters() {
        // The outer list is the set of top-level menu items; each map added here becomes one more
        // item.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("callback", "invokeAction");
        List<Map<String, String>> subMenu = new ArrayList<>();
        Map<String, String> subMap = new HashMap<>();
        subMap.put("text", "设置单元格");
        subMap.put("name", "cellsFormat");
        subMenu.add(subMap);
        map.put("subMenu", subMenu);
        list.add(map);
        return list;
    }

    /**
     * 重写父类获取执行方法名称的方法
     *
     * @return 执行的方法名称
     */
    @Override
    public String getMethodName() {
        return SpreadProperties.AddContextMenuItemsMethod.ADDCONTENTMENUITEMS.k();
    }
}
