// Stand-in for the host platform's ChinaComparator: only what this SDK calls.
package com.kingdee.bos.ctrl.common.variant;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders texts by Chinese collation.
 */
public class ChinaComparator implements Comparator<Object> {

    private static final ChinaComparator INSTANCE = new ChinaComparator();

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public static ChinaComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        return collator.compare(String.valueOf(left), String.valueOf(right));
    }
}
