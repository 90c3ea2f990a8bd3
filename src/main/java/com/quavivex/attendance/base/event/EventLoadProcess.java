/*
 * Immutable pair of a progress label and a percent. The percent is stored with no range check.
 */
package com.quavivex.attendance.base.event;

public class EventLoadProcess {

    private final String process;
    private final int percent;
    public EventLoadProcess(String process, int percent) {
        this.process = process;
        this.percent = percent;
    }

    public String getProcess() {
        return process;
    }

    public int getPercent() {
        return percent;
    }
}
