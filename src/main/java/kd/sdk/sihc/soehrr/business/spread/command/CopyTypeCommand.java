/*
 * Sets the clipboard options of one or more worksheets in a single setWorkSheetOptions call. The
 * init list holds (sheet index, option value) pairs, and each pair becomes one list entry.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 设置工作表的剪贴板选项
 * 参数为 (工作表索引, 剪贴板选项) 列表
 */
public class CopyTypeCommand extends SpreadCommand<List<Pair<Integer, Integer>>> {



    @Override
    public Object getParameters() {
        List<Map<String, Object>> result = Lists.newArrayListWithExpectedSize(10);
        for (Pair<Integer, Integer> feature : initParam) {
            Map<String, Object> item = Maps.newHashMapWithExpectedSize(2);
            // The sheet index is stored under the SI key defined in SetColumnsVisible.
            item.put(SpreadProperties.SetColumnsVisible.SI.k(), feature.getLeft());
            Map<String, Object> options = Maps.newHashMapWithExpectedSize(1);
            // Example: the pair (0, 1) becomes an entry with SI 0 and an OPTIONS map holding
            // CLIPBOARDOPTIONS 1. The option number is passed through unchanged.
            options.put(SpreadProperties.SetWorkSheetOptions.CLIPBOARDOPTIONS.k(), feature.getRight());
            item.put(SpreadProperties.SetWorkSheetOptions.OPTIONS.k(), options);
            result.add(item);
        }
        return result;
    }

    @Override
    public String getMethodName() {
        return SpreadProperties.SetWorkSheetOptions.SETWORKSHEETOPTIONS.k();
    }

    public CopyTypeCommand(List<Pair<Integer, Integer>> param) {
        super.setInitParam(param);
    }
}
