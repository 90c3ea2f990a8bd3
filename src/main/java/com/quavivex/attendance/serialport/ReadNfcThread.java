/*
 * Drives an NFC reader over a serial port. start sends AUTO_READ_CARD_HANDSET to switch the reader
 * to automatic reading, and the loop then polls the port once a second, classifying each read by
 * comparing its hex form with fixed reply markers. A card reply produces a ten-digit card number
 * posted on EventBus tagged "NFC". A PREFIX_LAST_WORDS reply makes the thread resend the auto-read
 * command.
 */
package com.quavivex.attendance.serialport;

import android.os.SystemClock;

import com.quavivex.attendance.event.EventCardNumber;
import com.quavivex.common.util.StringUtils;
import com.quavivex.serial.SerialPort;
import com.quavivex.serial.SerialPortHelper;

import java.io.InputStream;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

public class ReadNfcThread extends Thread {

    private final Logger logger = Logger.getLogger(ReadNfcThread.class);

    private static final String OPEN_READ_CARD = "AA01FE";
    private static final String PREFIX_CARD_DATA = "AA0501";
    private static final String AUTO_READ_CARD_HANDSET = "AA0495FF1402";
    private static final String PREFIX_LAST_WORDS = "444B313030";

    private final SerialPort serialPort;
    private boolean isStop = false;

    public ReadNfcThread(SerialPort serialport) {
        this.serialPort = serialport;
    }

    @Override
    public synchronized void start() {
        isStop = false;
        super.start();
        // Sent from the caller's thread right after the loop thread starts; the reader's reply is
        // matched against OPEN_READ_CARD in run.
        SerialPortHelper.sendCmd(serialPort, AUTO_READ_CARD_HANDSET);
        logger.debug("[ReadNfcThread]: NFC刷卡串口打开成功！");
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
                    logger.debug("[ReadNfcThread]: data is:" + data);
                    // Only an exact match counts. If the reply arrives in the same read as other
                    // bytes, it falls through to the prefix checks instead.
                    if (OPEN_READ_CARD.equals(data)) {
                        logger.debug("[ReadNfcThread]: NFC自动读卡开启成功！");
                    } else if (data.startsWith(PREFIX_CARD_DATA)) {
                        // 前缀后的8位16进制卡号
                        int cardDataStart = PREFIX_CARD_DATA.length();
                        // Takes the eight hex digits (four bytes) that follow the prefix. A read
                        // shorter than that throws StringIndexOutOfBoundsException, which is
                        // logged, and the read is dropped.
                        String cardData = data.substring(cardDataStart, cardDataStart + 8);
                        logger.debug("[ReadNfcThread]: card data: " + cardData);
                        byte[] bytes = SerialPortHelper.hexStringToBytes(cardData);
                        String hex = StringUtils.toHexStringR(bytes, 0, bytes.length);
                        // If hex is 000000FF, the number is 255 and is formatted as 0000000255.
                        // Four bytes always fit, because the maximum, 4294967295, has exactly ten
                        // digits.
                        String cardNumber = String.format(Locale.getDefault(), "%010d", Long.parseLong(hex, 16));
                        logger.debug("[ReadNfcThread]: cardNumber: " + cardNumber);
                        // No de-duplication here: every card reply is posted, unlike in
                        // ReadEtcThread.
                        EventBus.getDefault().post(new EventCardNumber(cardNumber, "NFC"));
                    } else if (data.startsWith(PREFIX_LAST_WORDS)) {
                        SerialPortHelper.sendCmd(serialPort, AUTO_READ_CARD_HANDSET);
                    }
                }
                SystemClock.sleep(1000);
            } catch (Exception e) {
                logger.error("[ReadNfcThread]: exception", e);
            }
        }
    }

}
