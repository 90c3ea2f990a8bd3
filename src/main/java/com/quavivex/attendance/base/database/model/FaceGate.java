/*
 * Holds one face-gate record: an id that FaceGateCursor.put fills in, the ip and port strings, and
 * an int status.
 */
package com.quavivex.attendance.base.database.model;

public class FaceGate {
    public Long id;
    public String ip;
    public String port;
    public int status;

    @Override
    public String toString() {
        return "FaceGate{" +
                "id=" + id +
                ", ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", status=" + status +
                '}';
    }
}
