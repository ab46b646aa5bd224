/*
 * Holds one result of the add-strategy calculation:
 * IBakCadreAddStrategyService.calculateAddStrategy returns a list of these, each with a person id,
 * a cadre record and a strategy set through plain setters with no checks.
 */
package kd.sdk.sihc.soebs.business.service.bakcadre;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.sihc.soecadm.enums.AddStrategy;

/**
 * <p>
 *     后备干部加入策略业务模型。
 * </p>
 */
public class BakCadreAddStrategyBO {
    /**
     * A primitive, so it reads 0 until it is set.
     */
    private long personId;
    private DynamicObject cadre;
    private AddStrategy strategy;

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public DynamicObject getCadre() {
        return cadre;
    }

    public void setCadre(DynamicObject cadre) {
        this.cadre = cadre;
    }

    public AddStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(AddStrategy strategy) {
        this.strategy = strategy;
    }
}
