/*
 * Lists student categories, each with a Chinese display label; getType maps an int to the constant
 * whose ordinal matches it.
 */
package com.quavivex.attendance.base.constants;

public enum BabyType {
    UNKNOWN("未知"),
    RESIDENT("住校生"),
    EXTERN("走读生"),
    HALF_EXTERN("半走读"),
    BUS("坐校车");

    BabyType(final String name) {
        this.name = name;
    }

    /**
     * For example, 2 gives EXTERN and 4 gives BUS; any value outside 0 to 4 also gives EXTERN, not
     * UNKNOWN.
     */
    public static BabyType getType(final int type) {
        for (final BabyType babyType : BabyType.values()) {
            if (babyType.ordinal() == type) {
                return babyType;
            }
        }
        return BabyType.EXTERN;
    }

    public String getName() {
        return this.name;
    }

    private final String name;
}
