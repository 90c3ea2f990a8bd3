/*
 * Holds the single shared key string KEY_PUSH_DATA.
 */
package com.quavivex.attendance.constants;

public interface IntentKey {
    String KEY_PUSH_DATA = "PUSH_DATA";
}
