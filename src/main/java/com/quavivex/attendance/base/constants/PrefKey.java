/*
 * String keys for stored settings such as login details, speech options, the serial path and class
 * ids.
 */
package com.quavivex.attendance.base.constants;

public interface PrefKey {
    String IN_OUT_CONFIG = "IN_OUT_CONFIG";
    String WS_SPEECH = "WS_SPEECH";
    String ENTRY_SPEECH = "ENTRY_SPEECH";
    String EXIT_SPEECH = "EXIT_SPEECH";
    String AUTO_LOGIN = "AUTO_LOGIN";
    String ACCOUNT = "ACCOUNT";
    String PASSWORD = "PASSWORD";
    String TRAIL_SWITCH = "TRAIL_SWITCH";
    String UPDATE_TIME = "UPDATE_TIME";
    String EM_UPDATE_TIME = "EM_UPDATE_TIME";
    /**
     * Unlike most keys, this one and SCHOOL_ID hold lowercase values, so callers must use the
     * constants rather than retype the names.
     */
    String TOKEN = "token";
    String SCHOOL_ID = "school_id";
    String FIRST_LOGIN = "FIRST_LOGIN";
    String SWITCH_CHANNEL = "SWITCH_CHANNEL";
    String HAS_LOGGED = "HAS_LOGGED";
    String ENTRY_EXIT_RESTRICTION = "ENTRY_EXIT_RESTRICTION";
    String SERIAL_PATH = "SERIAL_PATH";
    String CLASS_IDS = "CLASS_IDS";
}
