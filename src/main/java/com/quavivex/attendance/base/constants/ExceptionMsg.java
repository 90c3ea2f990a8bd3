/*
 * Pairs a numeric code with a Chinese message for a rejected entry or exit. The high hex digit
 * follows the category prefix: 0x1xx for EXTERN, 0x2xx for HALF_EXTERN, 0x3xx for RESIDENT, and
 * 0x5xx for the three lunch cases.
 */
package com.quavivex.attendance.base.constants;

public enum ExceptionMsg {
    DEFAULT(0, ""),

    /**
     * Codes are hex, so the digits in each name match the hex literal, not the decimal value:
     * EXTERN_110 is 0x110, which is 272.
     */
    EXTERN_101(0x101, "上午不准出校门"),
    EXTERN_102(0x102, "上午刷卡⼊校时检测已经进⼊过学校"),
    EXTERN_103(0x103, "上课期间不准进出校门"),
    EXTERN_104(0x104, "上课期间出过⼀次校门（但⽆进⼊记录）"),
    EXTERN_105(0x105, "中午已经⾄少出⼊过⼀次校门"),
    EXTERN_106(0x106, "中午出校门时没有进⼊记录"),
    EXTERN_107(0x107, "中午前已进过校门，再次进⼊"),
    EXTERN_108(0x108, "中午期间已进过校门，再次进⼊"),
    EXTERN_109(0x109, "下午上课期间不准进出校门"),
    EXTERN_110(0x110, "下午课间出过⼀次校门（但⽆进⼊记录）"),
    EXTERN_111(0x111, "下午已经⾄少出⼊过⼀次校门"),
    EXTERN_112(0x112, "下午出校门，检测没有进⼊记录"),
    EXTERN_113(0x113, "下午已放学离校，不能进校门"),

    HALF_EXTERN_201(0x201, "上午不准出校门"),
    HALF_EXTERN_202(0x202, "上午刷卡⼊校时检测已进⼊过学校"),
    HALF_EXTERN_203(0x203, "上午上课期间不准进出学校"),
    HALF_EXTERN_204(0x204, "中午不准出⼊校门"),
    HALF_EXTERN_205(0x205, "下午已经⾄少出⼊过⼀次校门"),
    HALF_EXTERN_206(0x206, "下午出校门，检测没有进⼊记录"),
    HALF_EXTERN_207(0x207, "下午已放学，不能进校门"),
    HALF_EXTERN_208(0x208, "下午出校门，检测没有进⼊记录"),
    HALF_EXTERN_209(0x209, "下午已放学离校，不能进校门"),

    RESIDENT_301(0x301, "上午不准出校门"),
    RESIDENT_302(0x302, "周⼀上午刷卡进⼊学校时，检测已进⼊在校"),
    RESIDENT_303(0x303, "周⼆到周五不能⼊校，只有周⼀上午才能刷卡⼊校"),
    RESIDENT_304(0x304, "上午上课期间不能出⼊校门"),
    RESIDENT_305(0x305, "中午不准出⼊校门"),
    RESIDENT_306(0x306, "下午课间不准出⼊校门"),
    RESIDENT_307(0x307, "周⼀到周四，下午放学不能进出校门"),
    RESIDENT_308(0x308, "周五放学后，不能进出校门（多次）"),

    /**
     * The 0x501 to 0x503 entries share one message and differ only in the category prefix of their
     * names.
     */
    HALF_EXTERN_501(0x501, "午餐生出校"),

    BUS_502(0x502, "午餐生出校"),

    RESIDENT_503(0x503, "午餐生出校");

    @Override
    public String toString() {
        // The code prints in decimal, so EXTERN_101 shows as code=257.
        return "ExceptionMsg{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    ExceptionMsg(final int code, final String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    private final int code;
    private final String msg;
}
