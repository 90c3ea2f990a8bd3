/*
 * Holds one push record. id, babyId, sendTime and status are boxed and may be null, and
 * PushDataCursor skips a null one when writing. exceptionCode and type are primitives and are
 * always stored, with type starting at 0.
 */
package com.quavivex.attendance.base.database.model;

public class PushData {
    public Long id;
    public Long babyId;
    public String card;
    public Integer status;
    public int exceptionCode;
    public Long sendTime;
    public int type = 0;
    @Override
    public String toString() {
        return "PushData{" +
                "babyId=" + babyId +
                ", card='" + card + '\'' +
                ", status=" + status +
                ", exceptionCode=" + exceptionCode +
                ", sendTime=" + sendTime +
                ", type=" + type +
                '}';
    }
}
