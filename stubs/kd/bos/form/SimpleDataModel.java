// Stand-in for the host platform's data model: only what this SDK calls.
package kd.bos.form;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * A data model over one record.
 */
public class SimpleDataModel implements IDataModel {

    private final DynamicObject dataEntity;

    public SimpleDataModel(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    @Override
    public Object getValue(String key) {
        return dataEntity.get(key);
    }
}
