package com.quavivex.attendance.constants;

public interface PrefKey {
    /**
     * Key names for stored settings. The stored key is the string value, so SCHOOL_ID and TOKEN
     * are lowercase despite their constant names.
     */
    String HAS_LOGGED = "HAS_LOGGED";
    String ACCOUNT = "ACCOUNT";
    String PASSWORD = "PASSWORD";
    String SCHOOL_ID = "school_id";
    String TOKEN = "token";

    String UPDATE_TIME = "UPDATE_TIME";
    String NFC_SERIAL_PATH = "NFC_SERIAL_PATH";
    String ETC_SERIAL_PATH = "ETC_SERIAL_PATH";
    String IN_OUT_CONFIG = "IN_OUT_CONFIG";

    String EM_UPDATE_TIME = "EM_UPDATE_TIME";
}
