// Stand-in for the host platform's ComboEdit: only what this SDK calls.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

/**
 * A combo field control holding the options last set.
 */
public class ComboEdit {

    private List<ComboItem> comboItems = new ArrayList<>();

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems;
    }

    public List<ComboItem> getComboItems() {
        return comboItems;
    }
}
