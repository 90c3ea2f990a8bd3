/*
 * Blocking dialog for the first baby load: onCreate registers for EventLoadProcess and hands the
 * saved class ids to LoadBabyTask, onEvent draws each progress event on the main thread, and
 * onDestroy unregisters.
 */
package com.quavivex.attendance.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.quavivex.app.common.base.BaseDialogFragment;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.databinding.FragmentLoadBabyDialogBinding;
import com.quavivex.attendance.base.event.EventLoadProcess;
import com.quavivex.attendance.base.helper.LoadBabyTask;
import com.quavivex.common.util.EventBusUtils;
import com.quavivex.common.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The first full load: starts it with the class ids of the login answer once it listens to the
 * progress, shows that progress and closes at 100%.
 */
public class LoadBabyFragment extends BaseDialogFragment {

    private FragmentLoadBabyDialogBinding binding;

    public static LoadBabyFragment newInstance() {
        return new LoadBabyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so only a 100% event or a missing id list closes it.
        setCancelable(false);
        // Registered before setClassIds, so any progress event posted in answer to that call
        // already reaches onEvent.
        EventBusUtils.register(this);
        List<Long> classIds = JSON.parseArray(SPUtils.getString(PrefKey.CLASS_IDS), Long.class);
        LoadBabyTask.get().setClassIds(classIds);
        // Closed at once when the stored text parses to no list or an empty one, leaving nothing
        // to wait for.
        if (classIds == null || classIds.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoadBabyDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoadProcess event) {
        // An event can come after onCreate but before onCreateView, when there is no binding; it
        // is then not drawn but can still close the dialog. Process "x" at 40 shows "x (40%)".
        if (binding != null) {
            binding.pbLoad.setProgress(event.getPercent());
            binding.tvPercent.setText(event.getProcess() + " (" + event.getPercent() + "%)");
        }
        if (event.getPercent() >= 100) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
