package kd.sdk.sihc.soebs.business.service.bakcadre;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * <p>
 *     后备干部加入算法
 * </p>
 */
public interface IBakCadreAddStrategyService {
    /**
     * 加入策略计算算法。
     * @param cadreArchiveList 待加入的队列
     * @return 加入策略集合
     */
    List<BakCadreAddStrategyBO> calculateAddStrategy(List<DynamicObject> cadreArchiveList);
}
