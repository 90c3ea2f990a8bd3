/*
 * BaseObserver that carries a list of PushData records alongside the request, so subclass handlers
 * can reach them through getData once the response arrives.
 */
package com.quavivex.attendance.http;

import com.quavivex.attendance.base.database.model.PushData;

import java.util.List;

public abstract class PushObserver extends BaseObserver {

    private final List<PushData> data;

    protected PushObserver(List<PushData> data) {
        super();
        this.data = data;
    }

    public List<PushData> getData() {
        return data;
    }

}
