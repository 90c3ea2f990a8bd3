/*
 * Immutable event that carries one connection-state flag, fixed when it is constructed.
 */
package com.quavivex.attendance.event;

public class EventBlueConnection {
    private final boolean isConnection;

    public EventBlueConnection(boolean isConnection) {
        this.isConnection = isConnection;
    }

    public boolean isConnection() {
        return isConnection;
    }
}
