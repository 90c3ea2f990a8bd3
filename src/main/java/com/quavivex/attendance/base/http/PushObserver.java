/*
 * Observer that keeps the batch it was made for, so an error handler can read it back.
 */
package com.quavivex.attendance.base.http;

import com.quavivex.attendance.base.database.model.PushData;

import java.util.List;

/**
 * <br>功能描述：刷卡记录上传处理基类 </br>
 */
public abstract class PushObserver extends BaseObserver {
    private final List<PushData> data;

    protected PushObserver(List<PushData> data) {
        this.data = data;
    }

    public List<PushData> getData() {
        return data;
    }
}
