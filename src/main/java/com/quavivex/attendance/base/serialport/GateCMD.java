/*
 * Maps each port identifier to four gate command strings: open and close for the entry direction,
 * and open and close for the exit direction. Each getter scans the five constants and matches the
 * port case-insensitively. When no constant matches, a getter returns an empty string, which
 * SendHelper checks before sending anything.
 */
package com.quavivex.attendance.base.serialport;

public enum GateCMD {

    //进入\出去闸机，开与关
    ALARM1("A1A1A1","A6A6A6A10000A1","A6A6A6A10200A3","A6A6A6A10001A0","A6A6A6A10201A2"),
    ALARM2("A2A2A2","A6A6A6A20000A2","A6A6A6A20200A0","A6A6A6A20001A3","A6A6A6A20201A1"),
    ALARM3("A3A3A3","A6A6A6A30000A3","A6A6A6A30200A1","A6A6A6A30001A2","A6A6A6A30201A0"),
    ALARM4("A4A4A4","A6A6A6A40000A4","A6A6A6A40200A6","A6A6A6A40001A5","A6A6A6A40201A7"),
    ALARM5("A5A5A5","A6A6A6A50000A5","A6A6A6A50200A7","A6A6A6A50001A4","A6A6A6A50201A6");

    //串口标识
    private final String port;

    //开进入
    private final String entryOpen;

    //开出去
    private final String exitOpen;

    //消进入
    private final String entryClose;

    //消出去
    private final String exitClose;

    GateCMD(String port, String entryOpen, String exitOpen, String entryClose, String exitClose) {
        this.port = port;
        this.entryOpen = entryOpen;
        this.exitOpen = exitOpen;
        this.entryClose = entryClose;
        this.exitClose = exitClose;
    }

    /**
     * SendHelper.sendOpenCmd uses this for POST_ENTRY and getExitOpen for POST_EXIT.
     */
    public static String getEntryOpen(String port) {
        for (GateCMD cmd : GateCMD.values()) {
            if (cmd.port.equalsIgnoreCase(port)) {
                return cmd.entryOpen;
            }
        }
        // An unknown or null port falls through to the empty string.
        return "";
    }
    public static String getExitOpen(String port) {
        for (GateCMD cmd : GateCMD.values()) {
            if (cmd.port.equalsIgnoreCase(port)) {
                return cmd.exitOpen;
            }
        }
        return "";
    }
    /**
     * SendHelper.sendCloseCmd uses this for POST_ENTRY and getExitClose for POST_EXIT.
     */
    public static String getEntryClose(String port) {
        for (GateCMD params : GateCMD.values()) {
            if (params.port.equalsIgnoreCase(port)) {
                return params.entryClose;
            }
        }
        return "";
    }

    public static String getExitClose(String port) {
        for (GateCMD params : GateCMD.values()) {
            if (params.port.equalsIgnoreCase(port)) {
                return params.exitClose;
            }
        }
        return "";
    }
}
