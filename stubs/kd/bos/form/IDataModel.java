// Stand-in for the host platform's IDataModel: only what this SDK calls.
package kd.bos.form;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * The data of a page: its main record.
 */
public interface IDataModel {

    DynamicObject getDataEntity();

    Object getValue(String key);
}
