/*
 * Maps each post pattern, STDPOSITION, POSITION and JOB, to its code "0", "1" and "2".
 */
package kd.sdk.sihc.soecadm.enums;

/**
 * 任职方式
 */
public enum PostPatterEnum {

    STDPOSITION("0"),

    POSITION("1"),

    JOB("2");

    private final String number;

    PostPatterEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
