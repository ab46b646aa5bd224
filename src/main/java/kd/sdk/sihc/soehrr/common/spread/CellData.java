/*
 * Holds a cell's value as a Variant, starting from an empty Variant. Custom Java deserialization
 * reads one object from the stream and wraps it in a Variant when it is not one already.
 */
package kd.sdk.sihc.soehrr.common.spread;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kd.sdk.sihc.soehrr.common.spread.variant.Variant;

public class CellData implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 业务单元格保存的值，通过Variant对象进行保存
     */
    private Variant value;

    public CellData() {
        this.value = new Variant();
    }

    public CellData(Variant value) {
        this.value = value;
    }

    public Variant getData() {
        return this.value;
    }

    public void setData(Variant value) {
        this.value = value;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Wrapping a non-Variant object lets a stream that carries a raw value still restore into
        // the Variant field.
        Object val = in.readObject();
        if ((val instanceof Variant)) {
            this.value = ((Variant) val);
        } else {
            this.value = new Variant(val);
        }
    }

    @Override
    public String toString() {
        return "value=" + this.value;
    }
}
