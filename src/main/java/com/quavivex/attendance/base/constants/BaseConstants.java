/*
 * Shared constants: a client name, five port identifiers, entry and exit codes, and navigation bar
 * intent actions.
 */
package com.quavivex.attendance.base.constants;

public interface BaseConstants {
    String ATTEND_CLIENT = "attendance";
    String PORT_1 = "A1A1A1";
    String PORT_2 = "A2A2A2";
    String PORT_3 = "A3A3A3";
    String PORT_4 = "A4A4A4";
    String PORT_5 = "A5A5A5";
    int POST_ENTRY = 1;
    int POST_EXIT = 2;

    String HIDE_NAVIGATION_BAR = "android.intent.action.HIDE_NAVIGATION_BAR";
    String SHOW_NAVIGATION_BAR = "android.intent.action.SHOW_NAVIGATION_BAR";
}
