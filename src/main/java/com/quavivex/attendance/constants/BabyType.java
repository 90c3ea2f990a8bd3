/*
 * Maps numeric student-type codes to constants, each holding a Chinese label read through getName.
 */
package com.quavivex.attendance.constants;

public enum BabyType {

    UNKNOWN("未知"),
    RESIDENT("住校生"),  //住宿
    EXTERN("走读生"),  //走读
    HALF_EXTERN("半走读"),  //单程
    BUS("坐校车");  //校车

    private final String name;

    BabyType(String name) {
        this.name = name;
    }

    /**
     * Matches by declaration position, so 4 gives BUS. Any value that matches no constant, such as
     * 7 or -1, yields EXTERN rather than UNKNOWN.
     */
    public static BabyType getType(int type) {
        for (BabyType t : values()) {
            if (t.ordinal() == type) {
                return t;
            }
        }
        return EXTERN;
    }

    public String getName() {
        return name;
    }

}
