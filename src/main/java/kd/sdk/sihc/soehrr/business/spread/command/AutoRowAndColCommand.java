/*
 * Builds an auto-fit request for either the columns or the rows of one sheet. The left element of
 * the init pair is the spread method name, and the right element carries the sheet index and the
 * list of indices to fit. getMethodName returns the left string unchanged, so that string decides
 * which call runs.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SiListEntity;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;

import org.apache.commons.lang3.tuple.Pair;

public class AutoRowAndColCommand extends SpreadCommand<Pair<String, SiListEntity<Integer>>> {

    /**
     * 重写父类获取中间参数的方法
     *
     * @return 中间参数
     */
    @Override
    public Object getParameters() {
        SiListEntity<Integer> listEntity = initParam.getRight();
        Map<String, Object> features = Maps.newHashMapWithExpectedSize(2);
        // The indices go under the column key only for the auto-fit-columns method, and under the
        // row key only for auto-fit-rows. Any other method name sends just the sheet index.
        if (HRStringUtils.equals(initParam.getLeft(), SpreadProperties.AutoFitColumns.AUTOFITCOLUMNS.k())) {
            features.put(SpreadProperties.AutoFitColumns.C.k(), listEntity.getListData());
        } else if (HRStringUtils.equals(initParam.getLeft(), SpreadProperties.AutoFitRows.AUTOFITROWS.k())) {
            features.put(SpreadProperties.AutoFitRows.R.k(), listEntity.getListData());
        }
        features.put(SpreadProperties.AutoFitRows.SI.k(), listEntity.getSi());
        return features;
    }

    /**
     * 重写父类获取执行方法名称的方法
     *
     * @return 执行的方法名称
     */
    @Override
    public String getMethodName() {
        return initParam.getLeft();
    }

    public AutoRowAndColCommand(Pair<String, SiListEntity<Integer>> param) {
        setInitParam(param);
    }
}
