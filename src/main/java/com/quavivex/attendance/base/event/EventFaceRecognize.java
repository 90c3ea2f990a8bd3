/*
 * Final, immutable record of one face-recognition result, holding a face id, a channel, a status
 * code and a timestamp. Note that the getter here is spelled getTimestamp, while the card event
 * uses getTimeStamp.
 */
package com.quavivex.attendance.base.event;

public final class EventFaceRecognize {

    private final String faceId;
    private final String port;
    private final int status;
    private final long timestamp;

    public EventFaceRecognize(String faceId, String port, int status, long timestamp) {
        this.faceId = faceId;
        this.port = port;
        this.status = status;
        this.timestamp = timestamp;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getPort() {
        return port;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // The two String fields are quoted, so a null shows as 'null'.
        return "EventFaceRecognize{" +
                "faceId='" + faceId + '\'' +
                ", port='" + port + '\'' +
                ", status=" + status +
                ", timestamp=" + timestamp +
                '}';
    }
}
