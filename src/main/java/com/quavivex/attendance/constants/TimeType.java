package com.quavivex.attendance.constants;

/**
 * 时间阶段
 */

public enum TimeType {

    /**
     * Constants run in day order, so ordinal and compareTo follow time of day.
     */
    FORENOON,  //上午
    NOON,  //中午
    AFTERNOON;  //下午

}
