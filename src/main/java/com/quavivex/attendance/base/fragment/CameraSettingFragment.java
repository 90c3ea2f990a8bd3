/*
 * Non-cancelable dialog for editing camera IP addresses: one entry field and one exit field for
 * each of five channels, stored as FaceGate rows in an ObjectBox box. On open, initIp fills the
 * fields from the stored rows, then each field gets a watcher that flags text that is not an IP.
 * Save wipes the box, writes one row for each valid field, calls FaceSdkHelper.initial and closes
 * the dialog. Sync sends every stored Baby and Employee to every stored gate on a background
 * thread. Each clear button wipes face data for its field's IP and then empties that field.
 */
package com.quavivex.attendance.base.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.quavivex.app.common.base.BaseDialogFragment;
import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Employee;
import com.quavivex.attendance.base.database.model.FaceGate;
import com.quavivex.attendance.base.databinding.FragmentCameraSettingDialogBinding;
import com.quavivex.attendance.base.helper.FaceSdkHelper;
import com.quavivex.attendance.base.helper.LoadBabyTask;
import com.quavivex.common.util.RegexUtils;
import com.quavivex.common.util.ScreenUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.ThreadUtils;
import com.quavivex.common.util.ToastUtils;

import io.objectbox.Box;

import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;

public class CameraSettingFragment extends BaseDialogFragment {

    private final Logger logger = Logger.getLogger(CameraSettingFragment.class);
    /**
     * The box is fetched when the fragment is constructed, so DBHelper must be usable by then.
     * initIp, doSave and doSync all share this box.
     */
    private final Box<FaceGate> faceGateBox = DBHelper.get().getBox(FaceGate.class);
    /**
     * Assigned in onCreateView, and every click handler and helper reads it, so none of them may
     * run before the view is inflated.
     */
    private FragmentCameraSettingDialogBinding binding;
    /**
     * Read only in onViewCreated to choose the dialog width; defaults to false.
     */
    private boolean isVertical;// true 竖屏， false 横屏

    public static CameraSettingFragment newInstance() {
        return new CameraSettingFragment();
    }

    /**
     * Returns this so it can be chained after newInstance. It must be called before the view is
     * created, because onViewCreated reads the flag once.
     */
    public CameraSettingFragment setVertical(boolean vertical) {
        isVertical = vertical;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content is set, so this comes first.
        // requireNonNull fails here if the fragment has no dialog.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentCameraSettingDialogBinding.inflate(inflater, container, false);
        binding.btnSave.setOnClickListener(v -> doSave());
        binding.btnSync.setOnClickListener(v -> doSync());
        // initIp runs before the watchers are attached, so the prefilled addresses do not trigger
        // validation and no error shows on open.
        initIp();
        initInputLayoutPort(binding.tilPort1Entry, BaseConstants.PORT_1, BaseConstants.POST_ENTRY);
        initInputLayoutPort(binding.tilPort1Exit, BaseConstants.PORT_1, BaseConstants.POST_EXIT);
        initInputLayoutPort(binding.tilPort2Entry, BaseConstants.PORT_2, BaseConstants.POST_ENTRY);
        initInputLayoutPort(binding.tilPort2Exit, BaseConstants.PORT_2, BaseConstants.POST_EXIT);
        initInputLayoutPort(binding.tilPort3Entry, BaseConstants.PORT_3, BaseConstants.POST_ENTRY);
        initInputLayoutPort(binding.tilPort3Exit, BaseConstants.PORT_3, BaseConstants.POST_EXIT);
        initInputLayoutPort(binding.tilPort4Entry, BaseConstants.PORT_4, BaseConstants.POST_ENTRY);
        initInputLayoutPort(binding.tilPort4Exit, BaseConstants.PORT_4, BaseConstants.POST_EXIT);
        initInputLayoutPort(binding.tilPort5Entry, BaseConstants.PORT_5, BaseConstants.POST_ENTRY);
        initInputLayoutPort(binding.tilPort5Exit, BaseConstants.PORT_5, BaseConstants.POST_EXIT);
        // Each button is paired with the field it clears. Channel and entry/exit must match the
        // layouts wired above.
        initClearButton(binding.btnClear1Entry, binding.tilPort1Entry);
        initClearButton(binding.btnClear1Exit, binding.tilPort1Exit);
        initClearButton(binding.btnClear2Entry, binding.tilPort2Entry);
        initClearButton(binding.btnClear2Exit, binding.tilPort2Exit);
        initClearButton(binding.btnClear3Entry, binding.tilPort3Entry);
        initClearButton(binding.btnClear3Exit, binding.tilPort3Exit);
        initClearButton(binding.btnClear4Entry, binding.tilPort4Entry);
        initClearButton(binding.btnClear4Exit, binding.tilPort4Exit);
        initClearButton(binding.btnClear5Entry, binding.tilPort5Entry);
        initClearButton(binding.btnClear5Exit, binding.tilPort5Exit);
        return binding.getRoot();
    }

    private void doSync() {
        // Reads the saved rows, not the text fields, so edits that have not been saved are not
        // synced.
        List<FaceGate> faceGates = faceGateBox.getAll();
        if (faceGates.isEmpty()) {
            logger.error("请先配置通道信息，并保存配置!");
            ToastUtils.show("请先配置通道信息，并保存配置!");
        } else {
            // Both lists are loaded on the calling thread, and the background task uses them
            // exactly as they stand at this point.
            List<Baby> babyList = DBHelper.get().getBox(Baby.class).getAll();
            List<Employee> employees = DBHelper.get().getBox(Employee.class).getAll();
            ThreadUtils.execute(() -> {
                // One task walks the gates in order, and for each gate babies are sent before
                // employees.
                for (FaceGate faceGate : faceGates) {
                    LoadBabyTask.get().addPersonToCamera(faceGate, babyList);
                    LoadBabyTask.get().addPersonToCamera(faceGate, employees);
                }
            });
        }
    }

    private void doSave() {
        String cameraIp1Entry = binding.tilPort1Entry.getEditText().getText().toString();
        String cameraIp1Exit = binding.tilPort1Exit.getEditText().getText().toString();
        String cameraIp2Entry = binding.tilPort2Entry.getEditText().getText().toString();
        String cameraIp2Exit = binding.tilPort2Exit.getEditText().getText().toString();
        String cameraIp3Entry = binding.tilPort3Entry.getEditText().getText().toString();
        String cameraIp3Exit = binding.tilPort3Exit.getEditText().getText().toString();
        String cameraIp4Entry = binding.tilPort4Entry.getEditText().getText().toString();
        String cameraIp4Exit = binding.tilPort4Exit.getEditText().getText().toString();
        String cameraIp5Entry = binding.tilPort5Entry.getEditText().getText().toString();
        String cameraIp5Exit = binding.tilPort5Exit.getEditText().getText().toString();
        // save db
        faceGateBox.removeAll();
        createFaceGate(cameraIp1Entry, BaseConstants.PORT_1, BaseConstants.POST_ENTRY);
        createFaceGate(cameraIp1Exit, BaseConstants.PORT_1, BaseConstants.POST_EXIT);
        createFaceGate(cameraIp2Entry, BaseConstants.PORT_2, BaseConstants.POST_ENTRY);
        createFaceGate(cameraIp2Exit, BaseConstants.PORT_2, BaseConstants.POST_EXIT);
        createFaceGate(cameraIp3Entry, BaseConstants.PORT_3, BaseConstants.POST_ENTRY);
        createFaceGate(cameraIp3Exit, BaseConstants.PORT_3, BaseConstants.POST_EXIT);
        createFaceGate(cameraIp4Entry, BaseConstants.PORT_4, BaseConstants.POST_ENTRY);
        createFaceGate(cameraIp4Exit, BaseConstants.PORT_4, BaseConstants.POST_EXIT);
        createFaceGate(cameraIp5Entry, BaseConstants.PORT_5, BaseConstants.POST_ENTRY);
        createFaceGate(cameraIp5Exit, BaseConstants.PORT_5, BaseConstants.POST_EXIT);
        // init camera sdk
        FaceSdkHelper.initial();
        dismiss();

    }

    private void createFaceGate(String ip, String port, int status) {
        // Empty or non-IP text is skipped without notice, so the watcher's error is the only
        // feedback the user gets. Each accepted field becomes a new row.
        if (StringUtils.isEmpty(ip) || !RegexUtils.isIP(ip)) return;
        FaceGate faceGate = new FaceGate();
        faceGate.ip = ip;
        faceGate.port = port;
        faceGate.status = status;
        faceGateBox.put(faceGate);
    }

    private void initIp() {
        List<FaceGate> faceGates = faceGateBox.getAll();
        // Rows are applied in box order, so when two rows share a port and status, the later row's
        // IP stays in the field.
        for (FaceGate faceGate : faceGates) {
            String port = faceGate.port;
            int status = faceGate.status;
            // port must be non-null, because switching on a null String throws. A port outside
            // PORT_1 to PORT_5 matches no case and is skipped.
            switch (port) {
                case BaseConstants.PORT_1:
                    // Any status other than POST_ENTRY fills the exit field.
                    if (status == BaseConstants.POST_ENTRY) {
                        binding.tilPort1Entry.getEditText().setText(faceGate.ip);
                    } else {
                        binding.tilPort1Exit.getEditText().setText(faceGate.ip);
                    }
                    break;
                case BaseConstants.PORT_2:
                    if (status == BaseConstants.POST_ENTRY) {
                        binding.tilPort2Entry.getEditText().setText(faceGate.ip);
                    } else {
                        binding.tilPort2Exit.getEditText().setText(faceGate.ip);
                    }
                    break;
                case BaseConstants.PORT_3:
                    if (status == BaseConstants.POST_ENTRY) {
                        binding.tilPort3Entry.getEditText().setText(faceGate.ip);
                    } else {
                        binding.tilPort3Exit.getEditText().setText(faceGate.ip);
                    }
                    break;
                case BaseConstants.PORT_4:
                    if (status == BaseConstants.POST_ENTRY) {
                        binding.tilPort4Entry.getEditText().setText(faceGate.ip);
                    } else {
                        binding.tilPort4Exit.getEditText().setText(faceGate.ip);
                    }
                    break;
                case BaseConstants.PORT_5:
                    if (status == BaseConstants.POST_ENTRY) {
                        binding.tilPort5Entry.getEditText().setText(faceGate.ip);
                    } else {
                        binding.tilPort5Exit.getEditText().setText(faceGate.ip);
                    }
                    break;
            }
        }
    }

    private void initInputLayoutPort(TextInputLayout inputLayout, String port, int status) {
        // Validates after every edit. The other two callbacks are required by TextWatcher and do
        // nothing.
        Objects.requireNonNull(inputLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String ip = inputLayout.getEditText().getText().toString();
                // The error stays shown until the text passes RegexUtils.isIP, and disabling the
                // error removes the message.
                if (!RegexUtils.isIP(ip)) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError("IP地址输入错误！");
                } else {
                    inputLayout.setErrorEnabled(false);
                    logger.debug("camera ip = " + ip);
                }
            }
        });
    }

    private void initClearButton(Button button, TextInputLayout inputLayout) {
        // The camera is cleared right away, but the stored row stays until Save, which then drops
        // it because the field is empty.
        button.setOnClickListener(v -> {
            EditText et = inputLayout.getEditText();
            String cameraIp = et.getText().toString();
            // An empty field names no camera, so nothing is cleared.
            if (StringUtils.isEmpty(cameraIp)) {
                return;
            }
            FaceSdkHelper helper = FaceSdkHelper.get(cameraIp);
            // Face data is cleared before the field is emptied, and setText("") then fires the
            // field's watcher on the empty text.
            helper.clearFaceData();
            et.setText("");
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps do not close the dialog, so in this class it closes only
        // through Save.
        setCancelable(false);
        Point point = ScreenUtils.getScreenSize();//获取屏幕宽高
        // If the dialog or its window is missing, the default size is kept.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        // Height is 90% of the screen in both cases, and width is 90% in portrait or 70% in
        // landscape, truncated to int. Example: 1080x1920 in portrait gives 972x1728; 1920x1080 in
        // landscape gives 1344x972.
        if (isVertical) {
            getDialog().getWindow().setLayout((int) (point.x * 0.9), (int) (point.y * 0.9));
        } else {
            getDialog().getWindow().setLayout((int) (point.x * 0.7), (int) (point.y * 0.9));
        }
    }
}
