/*
 * Immutable event that carries one voltage reading, fixed when it is constructed.
 */
package com.quavivex.attendance.event;

public class EventBlueVoltage {
    private final double voltage;

    public EventBlueVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getVoltage() {
        return voltage;
    }
}
