/*
 * Holds one card-swipe record as one stored object: the baby and class involved, a status code and
 * when it was sent.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SwipeCardHistory {
    /**
     * A null id goes to the store as 0, and put then writes the assigned id back here, so a saved
     * object always has one.
     */
    @Id
    public Long id;// ID，由箱内部自动管理
    public Long babyId;
    public String babyName;
    public Long classId;
    public String className;
    public Integer status;
    public String sendTime;
    public Long timeStamp;
    public String sendDate;

    @Override
    public String toString() {
        return "SwipeCardHistory{" +
                "id=" + id +
                ", babyId=" + babyId +
                ", babyName='" + babyName + '\'' +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", status=" + status +
                ", sendTime='" + sendTime + '\'' +
                ", timeStamp=" + timeStamp +
                ", sendDate='" + sendDate + '\'' +
                '}';
    }
}
