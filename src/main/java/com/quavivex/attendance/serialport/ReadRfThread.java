/*
 * Runs the same polling loop as the ETC reader on another serial port: once a second it
 * hex-encodes whatever arrived and splits it on PREFIX_CARD_DATA. Fragments whose first byte is 83
 * are converted into a ten-digit card number and posted on EventBus. No record of seen cards is
 * kept, so a card re-read in a later poll is posted again. Events carry the same "ETC" tag, so
 * subscribers cannot tell the two readers apart by it.
 */
package com.quavivex.attendance.serialport;

import android.os.SystemClock;

import com.quavivex.attendance.event.EventCardNumber;
import com.quavivex.common.util.StringUtils;
import com.quavivex.serial.SerialPort;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

public class ReadRfThread extends Thread {

    private final Logger logger = Logger.getLogger(ReadRfThread.class);

    private static final String PREFIX_CARD_DATA = "0D0A03";

    private final SerialPort serialPort;
    private boolean isStop = false;

    public ReadRfThread(SerialPort serialport) {
        this.serialPort = serialport;
    }

    @Override
    public synchronized void start() {
        isStop = false;
        super.start();
    }

    @Override
    public void interrupt() {
        isStop = true;
        super.interrupt();
        serialPort.close();
    }

    @Override
    public void run() {
        while (!isStop && !isInterrupted()) {
            try {
                InputStream in = serialPort.getInputStream();
                byte[] buffer = new byte[in.available()];
                int size = in.read(buffer);
                if (size > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < size; j++) {
                        stringBuilder.append(String.format("%02x", buffer[j]).toUpperCase());
                    }
                    String data = stringBuilder.toString();
                    logger.debug("[ReadRfThread]: data is:" + data);
                    TreeSet<String> cardHexes;
                    // The TreeSet merges duplicates within a single read, so a card repeated in
                    // one burst is posted only once.
                    cardHexes = new TreeSet<>(Arrays.asList(data.split(PREFIX_CARD_DATA)));
                    logger.debug("[ReadRfThread]: card hexes: " + cardHexes);
                    for (String cardHex : cardHexes) {
                        if (StringUtils.isEmpty(cardHex)) {
                            continue;
                        }
                        // Fragments that do not start with 83 are ignored. For matching fragments
                        // the 83 is removed and the remainder is read as hex-encoded ASCII.
                        if (cardHex.startsWith("83")) {
                            String cardNumber = StringUtils.hexToAscii(cardHex.substring(2));
                            // A parse failure here is caught below and ends processing of the
                            // whole read, including any fragments after the bad one.
                            cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(cardNumber, 16));
                            logger.debug("[ReadRfThread]: cardNumber: " + cardNumber);
                            EventBus.getDefault().post(new EventCardNumber(cardNumber, "ETC"));
                        }
                    }
                }
                SystemClock.sleep(1000);
            } catch (Exception e) {
                logger.error("[ReadRfThread]: exception", e);
            }
        }
    }

}
