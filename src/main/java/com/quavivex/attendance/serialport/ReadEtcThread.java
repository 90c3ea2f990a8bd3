/*
 * Polls an ETC card reader on a serial port once a second and hex-encodes each read. It splits the
 * result on the PREFIX_CARD_DATA marker and turns each fragment into a ten-digit decimal card
 * number, posted on EventBus as an EventCardNumber tagged "ETC". A shared set of seen fragments
 * suppresses repeats, and a scheduled task removes one entry from it every minute so cards can be
 * read again later.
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
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

public class ReadEtcThread extends Thread {

    private final Logger logger = Logger.getLogger(ReadEtcThread.class);

    private static final String PREFIX_CARD_DATA = "0D0A03";

    private final SerialPort serialPort;
    /**
     * Raw hex fragments that have already been posted. It is a concurrent set because both the
     * read loop and the timer thread modify it.
     */
    private final ConcurrentSkipListSet<String> cardSet = new ConcurrentSkipListSet<>();
    private final ScheduledExecutorService timerTask;
    private boolean isStop = false;

    public ReadEtcThread(SerialPort serialport) {
        this.serialPort = serialport;
        timerTask = Executors.newSingleThreadScheduledExecutor();
        // Each run drops only the smallest fragment in sort order, not the oldest one. With many
        // cards seen, a given card can stay blocked for several minutes.
        timerTask.scheduleWithFixedDelay(cardSet::pollFirst, 1, 1, TimeUnit.MINUTES);
    }

    @Override
    public synchronized void start() {
        isStop = false;
        super.start();
    }

    @Override
    public void interrupt() {
        isStop = true;
        // Shuts down the timer thread, so a stopped reader leaves no scheduled task behind.
        timerTask.shutdownNow();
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
                        // Each byte becomes two uppercase hex digits (byte -1 gives "FF"), so data
                        // is twice as long as size. When available returns 0, the buffer is empty
                        // and read returns 0.
                        stringBuilder.append(String.format("%02x", buffer[j]).toUpperCase());
                    }
                    String data = stringBuilder.toString();
                    logger.debug("[ReadEtcThread]: data is:" + data);
                    TreeSet<String> cardHexes;
                    // When data begins with the marker, the split yields an empty leading string,
                    // which is skipped below. The TreeSet sorts fragments and merges duplicates
                    // within one read.
                    cardHexes = new TreeSet<>(Arrays.asList(data.split(PREFIX_CARD_DATA)));
                    logger.debug("[ReadEtcThread]: card hexes: " + cardHexes);
                    for (String cardHex : cardHexes) {
                        if (StringUtils.isEmpty(cardHex)) {
                            continue;
                        }
                        // 跳过已读过的卡
                        if (cardSet.contains(cardHex)) {
                            continue;
                        }
                        cardSet.add(cardHex);
                        String cardNumber = StringUtils.hexToAscii(cardHex.substring(2));
                        // The text is parsed as base 16 and zero-padded to ten decimal digits; for
                        // example, "1A" becomes 26 and then "0000000026". Invalid hex throws,
                        // which is logged below and abandons the rest of this read, after the
                        // fragment was already added to cardSet.
                        cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(cardNumber, 16));
                        logger.debug("[ReadEtcThread]: cardNumber: " + cardNumber);
                        EventBus.getDefault().post(new EventCardNumber(cardNumber, "ETC"));
                    }
                }
                SystemClock.sleep(1000);
            } catch (Exception e) {
                logger.error("[ReadEtcThread]: exception", e);
            }
        }
    }

}
