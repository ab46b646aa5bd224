package kd.sdk.sihc.soehrr.common.spread.properties;

import java.util.List;

/**
 * A list of row or column indexes together with the index of the sheet they belong to.
 */
public class SiListEntity<T> {

    private final int si;

    private final List<T> listData;

    public SiListEntity(int si, List<T> listData) {
        this.si = si;
        this.listData = listData;
    }

    public int getSi() {
        return si;
    }

    public List<T> getListData() {
        return listData;
    }
}
