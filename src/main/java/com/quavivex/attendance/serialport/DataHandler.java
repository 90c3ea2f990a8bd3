/*
 * Turns a hexadecimal card string into a ten-digit, zero-padded decimal number and posts it on the
 * default EventBus as an EventCardNumber.
 */
package com.quavivex.attendance.serialport;

import android.text.TextUtils;

import com.quavivex.attendance.event.EventCardNumber;

import java.util.Locale;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

class DataHandler {
    private static final Logger logger = Logger.getLogger(DataHandler.class);

    private DataHandler() {

    }

    public static DataHandler get() {
        return instance;
    }

    private static DataHandler instance = new DataHandler();

    synchronized void onDataReceive(String data) {
        // Null or empty data is logged and dropped, so no event is posted for it.
        if (TextUtils.isEmpty(data)) {
            logger.error("Swipe card data is invalid! data =>" + data);
            return;
        }

        // For example, "1A" parses to 26 and is formatted as "0000000026". A non-hex string makes
        // Long.parseLong throw NumberFormatException, and this method does not catch it.
        String cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(data, 16));//16进制转换十进制
        EventBus.getDefault().post(new EventCardNumber(cardNumber));
    }
}
