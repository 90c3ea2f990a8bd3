package com.quavivex.attendance.base.constants;

/**
 * The periods are in day order; reordering them changes their ordinals and values().
 */
public enum  TimeType {
    FORENOON,   // 上午
    NOON,       // 中午
    AFTERNOON;  // 下午
}
