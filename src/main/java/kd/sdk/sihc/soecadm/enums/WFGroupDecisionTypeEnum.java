/*
 * Pairs each decision type of an approval record group with the node status it leads to.
 * getStatusByType scans the values for an exact, case-sensitive type match.
 */
package kd.sdk.sihc.soecadm.enums;

/**
 * 审批记录组的决策类型与节点状态
 */
public enum WFGroupDecisionTypeEnum {

    WAIT("wait", "running"),

    TERMINATE("terminate", "terminated"),

    WILL_RUNNING("willrunning", "willrunning");

    private final String type;

    private final String status;

    WFGroupDecisionTypeEnum(String type, String status) {
        this.type = type;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * An unknown type gives null.
     */
    public static String getStatusByType(String type) {
        // equals is called on each constant's type and never on the argument, so a null type
        // matches nothing and also gives null.
        for (WFGroupDecisionTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value.status;
            }
        }
        return null;
    }
}
