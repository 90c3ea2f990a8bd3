/*
 * Binds MainActivity's RecyclerView from the given view and releases it on unbind, which succeeds
 * only once per binding.
 */
package com.quavivex.attendance.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivex.attendance.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Construction fails unless source holds an rv_wrong_swipe view that is a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wrong_swipe, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A repeat call finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
