/*
 * Decodes card-swipe frames for one port. It checks a 28-character payload, reads the entry and
 * exit card fields, and posts an EventCardNumber with the card as a ten-digit decimal string. An
 * all-zero frame raises an alarm through SendHelper unless a swipe was seen within the last 400
 * ms. The swipeSwitch flag tracks that window and a countdown timer clears it. A malformed payload
 * also raises the alarm.
 */
package com.quavivex.attendance.base.serialport;

import android.text.TextUtils;

import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.event.EventCardNumber;
import com.quavivex.common.util.CountDownTimer;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

class DataHandler {

    private static final Logger logger = Logger.getLogger(DataHandler.class);
    private static final String NO_DATA = "00000000";

    private final String port;
    /**
     * True from a swipe until the timer finishes. onDataReceive reads it to decide whether an
     * empty frame is expected.
     */
    private final AtomicBoolean swipeSwitch = new AtomicBoolean(false);
    private final TimerCountDown mTimer;

    DataHandler(String port) {
        this.port = port;
        mTimer = new TimerCountDown();
    }

    synchronized void onDataReceive(String data) {

        logger.debug("receive swipe card data is : " + data);
        if (!TextUtils.isEmpty(data) && data.length() == 28) {

            // Characters 4-11 hold the entry card and 14-21 the exit card, each as 8 hex digits.
            String dataEntry = data.substring(4,12);
            String dataExit = data.substring(14,22);
            if (NO_DATA.equals(dataEntry) && NO_DATA.equals(dataExit)) {

                if (swipeSwitch.get()) {
                    /*正常刷卡下的空数据*/
                    logger.debug("正常刷卡情况下的空数据，忽略...");
                } else {
                    logger.debug("非正常刷卡情况下的空数据，告警...");
                    SendHelper.getInstance().sendAlarmOpenCmd(port);
                }
            } else if (!NO_DATA.equals(dataEntry)) {

                // Cancel then restart, so each swipe pushes the 400 ms window forward. The flag
                // stays true across back-to-back swipes.
                mTimer.cancel();
                swipeSwitch.compareAndSet(false, true);
                mTimer.start();

                logger.debug("刷卡进入...");
                // Example: entry field 00ABCDEF parses to 11259375 and is formatted as 0011259375.
                String cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(dataEntry, 16));
                // POST_ENTRY marks entry here and POST_EXIT marks exit below. The exit branch runs
                // only when the entry slot is empty.
                EventBus.getDefault().post(new EventCardNumber(BaseConstants.POST_ENTRY, cardNumber, port, System.currentTimeMillis()));
            } else {

                mTimer.cancel();
                swipeSwitch.compareAndSet(false, true);
                mTimer.start();

                logger.debug("刷卡出去...");
                String cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(dataExit, 16));
                EventBus.getDefault().post(new EventCardNumber(BaseConstants.POST_EXIT, cardNumber, port, System.currentTimeMillis()));
            }
        } else {

            logger.error("Swipe card data is invalid! data =>" + data);
            SendHelper.getInstance().sendAlarmOpenCmd(port);
        }
    }

    private class TimerCountDown extends CountDownTimer {

        TimerCountDown() {
            // Both the total time and the tick interval are 400 ms, and only onFinish carries
            // logic.
            super(400, 400);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            swipeSwitch.compareAndSet(true, false);
        }
    }
}
