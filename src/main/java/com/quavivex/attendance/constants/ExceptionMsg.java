/*
 * Pairs each attendance rule case with an integer code and a Chinese message, read through getCode
 * and getMsg. Codes are grouped by their high byte: 0x01xx for EXTERN_ names, 0x02xx for
 * HALF_EXTERN_, 0x03xx for RESIDENT_, and 0x05xx for a last group spanning three types. DEFAULT
 * carries code 0 and an empty message.
 */
package com.quavivex.attendance.constants;

public enum ExceptionMsg {

    DEFAULT(0x0000, ""),

    //走读
    EXTERN_101(0x0101, "上午不准出校门"),  //上午是不能出校门的
    EXTERN_102(0x0102, "上午刷卡⼊校时检测已经进⼊过学校"),
    EXTERN_103(0x0103, "上课期间不准进出校门"),
    EXTERN_104(0x0104, "上课期间出过⼀次校门（但⼜进⼊记录）"),
    EXTERN_105(0x0105, "中午已经⾄少出⼊过⼀次校门"),
    EXTERN_106(0x0106, "中午出校门时没有进⼊记录"),
    EXTERN_107(0x0107, "中午前已进过校门，再次进⼊"),
    EXTERN_108(0x0108, "中午期间已进过校门，再次进⼊"),
    EXTERN_109(0x0109, "下午上课期间不准进出校门"),
    /**
     * Codes are hex, so the suffix 110 here means 0x0110, which is 272 and not decimal 110.
     */
    EXTERN_110(0x0110, "下午课间出过⼀次校门（但⼜进⼊记录）"),
    EXTERN_111(0x0111, "下午已经⾄少出⼊过⼀次校门"),
    EXTERN_112(0x0112, "下午出校门，检测没有进⼊记录"),
    EXTERN_113(0x0113, "下午已放学离校，不能进校门"),

    //单程
    HALF_EXTERN_201(0x0201, "上午不准出校门"),  //上午是不能出校门的
    HALF_EXTERN_202(0x0202, "上午刷卡⼊校时检测已进⼊过学校"),
    HALF_EXTERN_203(0x0203, "上午上课期间不准进出学校"),
    HALF_EXTERN_204(0x0204, "中午不准出⼊校门"),
    HALF_EXTERN_205(0x0205, "下午已经⾄少出⼊过⼀次校门"),
    HALF_EXTERN_206(0x0206, "下午出校门，检测没有进⼊记录"),  //不能没有进门却有出门记录
    HALF_EXTERN_207(0x0207, "下午已放学，不能进校门"),  //放学不能进入校门
    /**
     * Same text as HALF_EXTERN_206, so telling these two cases apart needs the code or the
     * constant, not the message.
     */
    HALF_EXTERN_208(0x0208, "下午出校门，检测没有进⼊记录"),  //不能没有进门却有出门记录
    HALF_EXTERN_209(0x0209, "下午已放学离校，不能进校门"),  //离校不能进入校门

    //住校
    RESIDENT_301(0x0301, "上午不准出校门"),  //上午是不能出校门的
    RESIDENT_302(0x0302, "周⼀上午刷卡进⼊学校时，检测已进⼊在校"),
    RESIDENT_303(0x0303, "周⼆到周五不能⼊校，只有周⼀上午才能刷卡⼊校"),
    RESIDENT_304(0x0304, "上午上课期间不能出⼊校门"),  //上午是不能出校门的
    RESIDENT_305(0x0305, "中午不准出⼊校门"),
    RESIDENT_306(0x0306, "下午课间不准出⼊校门"),
    RESIDENT_307(0x0307, "周⼀到周四，下午放学不能进出校门"),
    RESIDENT_308(0x0308, "周五放学后，不能进出校门（多次）"),


    HALF_EXTERN_501(0x0501, "午餐生出校"),
    BUS_502(0x0502, "午餐生出校"),
    RESIDENT_503(0x0503, "午餐生出校");


    private final int code;
    private final String msg;

    ExceptionMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
