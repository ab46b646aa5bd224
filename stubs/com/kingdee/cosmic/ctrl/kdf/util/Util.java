// Stand-in for the host platform's Util: only what this SDK calls.
package com.kingdee.cosmic.ctrl.kdf.util;

public class Util {

    public static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    public static char booleanToChar(boolean value) {
        return value ? '1' : '0';
    }
}
