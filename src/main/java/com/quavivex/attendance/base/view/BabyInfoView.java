/*
 * Shows one person's gate record: a photo, then class and name with an entry or exit word, plus an
 * optional typed exception line. The port label is read once from the XML attribute at
 * construction. Each public setter cancels and restarts one shared ten-second timer, and when it
 * finishes resetViews clears the panel to defaults.
 */
package com.quavivex.attendance.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavivex.attendance.base.R;
import com.quavivex.attendance.base.constants.BabyType;
import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.constants.ExceptionMsg;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Custody;
import com.quavivex.attendance.base.database.model.Employee;
import com.quavivex.common.ImageLoader;
import com.quavivex.tts.speech.TTSUtils;

public class BabyInfoView extends FrameLayout {

    private ImageView mHead;
    private TextView mPortText;
    private TextView mBabyInfo;
    private TextView mExceptionMessage;
    /**
     * Shared by all setters, so the panel clears ten seconds after the latest update, not the
     * first.
     */
    private final Timeout mTimeout = new Timeout();

    public BabyInfoView(Context context) {
        this(context, null);
    }

    public BabyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_baby_info, this);
        initView();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BabyInfoView);
        String port = typedArray.getString(R.styleable.BabyInfoView_port_name);
        // recycle hands the TypedArray back, so the read must come before it.
        typedArray.recycle();
        mPortText.setText(port);
    }

    private void initView() {
        mHead = this.findViewById(R.id.iv_head);
        mPortText = this.findViewById(R.id.tv_port);
        mBabyInfo = this.findViewById(R.id.tv_baby_info);
        mExceptionMessage = this.findViewById(R.id.tv_exception_message);
    }

    /**
     * baby must be non-null. A null class drops the prefix, so class "A", name "B" and POST_ENTRY
     * give "AB入校", and with no class just "B入校".
     */
    public void setBabyInfo(int state, Baby baby, ExceptionMsg msg) {
        mTimeout.cancel();
        showHead(baby.head);

        String className = "";
        if(baby.getClazz() != null){
            className = baby.getClazz().name;
        }
        // POST_ENTRY is entering school, anything else leaving
        mBabyInfo.setText(className + baby.name + (state == BaseConstants.POST_ENTRY ? "入校" : "离校"));

        if (msg != ExceptionMsg.DEFAULT) {
            // The name is spoken only for POST_EXIT with a non-default message.
            if (state == BaseConstants.POST_EXIT) {
                TTSUtils.get().speak(className + baby.name);
            }
            mExceptionMessage.setVisibility(VISIBLE);
            BabyType babyType = BabyType.getType(baby.type);
            // The line reads "[" plus the type's name plus "]" followed by the message text.
            mExceptionMessage.setText("[" + babyType.getName() + "]" + msg.getMsg());
        }

        mTimeout.start();
    }

    /**
     * Only the photo changes, and only for a non-empty head, but the timer still restarts.
     */
    public void setCustody(Custody custody) {
        mTimeout.cancel();
        if (!TextUtils.isEmpty(custody.head)) {
            ImageLoader.load(getContext(), custody.head, this.mHead);
        }
        mTimeout.start();
    }

    public void setEmployee(Employee employee) {
        mTimeout.cancel();
        showHead(employee.head);
        // Shows the name after the "教师：" prefix.
        this.mBabyInfo.setText(String.format("教师：%s", employee.name));
        mTimeout.start();
    }

    /**
     * Loads the photo, or shows the default one when there is none. A load still running for the
     * previous person is then cancelled, so their photo cannot arrive next to this name.
     */
    private void showHead(String head) {
        if (!TextUtils.isEmpty(head)) {
            ImageLoader.load(getContext(), head, this.mHead);
        } else {
            Glide.with(getContext()).clear(mHead);
            mHead.setImageResource(R.mipmap.default_photo);
        }
    }

    /**
     * Runs from Timeout.onFinish too. The port label is left as it is.
     */
    public void resetViews() {
        mBabyInfo.setText("");
        mHead.setImageResource(R.mipmap.default_photo);
        mExceptionMessage.setVisibility(GONE);
        mExceptionMessage.setText("");
    }

    private class Timeout extends CountDownTimer {

        private Timeout() {
            // Duration and tick interval are both 10000 ms, so onTick has no work and onFinish is
            // what matters.
            super(1000 * 10, 1000 * 10);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            resetViews();
        }

    }
}
