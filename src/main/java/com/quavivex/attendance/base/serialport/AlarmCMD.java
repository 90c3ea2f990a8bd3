/*
 * Maps a port identifier to the alarm-on and alarm-off command strings for that port. Each lookup
 * scans all five constants and compares identifiers case-insensitively. An unmatched port yields
 * an empty string rather than null.
 */
package com.quavivex.attendance.base.serialport;

public enum AlarmCMD {

    ALARM1("A1A1A1","A6A6A6A10000A1","A6A6A6A10001A0"),
    ALARM2("A2A2A2","A6A6A6A20000A2","A6A6A6A20001A3"),
    ALARM3("A3A3A3","A6A6A6A30000A3","A6A6A6A30001A2"),
    ALARM4("A4A4A4","A6A6A6A40000A4","A6A6A6A40001A5"),
    ALARM5("A5A5A5","A6A6A6A50000A5","A6A6A6A50001A4");

    private final String port;

    private final String open;

    private final String close;

    AlarmCMD(String port, String open, String close) {
        this.port = port;
        this.open = open;
        this.close = close;
    }

    /**
     * Returns the open string of the first constant whose port matches, so "a2a2a2" and "A2A2A2"
     * both give ALARM2's value.
     */
    public static String getOpenCmd(String port) {
        for (AlarmCMD cmd : AlarmCMD.values()) {
            if (cmd.port.equalsIgnoreCase(port)) {
                return cmd.open;
            }
        }
        // A null port also ends up here, because equalsIgnoreCase returns false for null.
        return "";
    }

    public static String getCloseCmd(String port) {
        for (AlarmCMD params : AlarmCMD.values()) {
            if (params.port.equalsIgnoreCase(port)) {
                return params.close;
            }
        }
        return "";
    }
}
