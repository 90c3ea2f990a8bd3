/*
 * Background reader for the serial port. It polls the input stream, turns the bytes into uppercase
 * hex and appends them to a carry-over buffer, so frames split across reads are joined. A regex
 * finds where a frame starts, and the buffer is then cut into 34-character records. Each record's
 * first six characters name the port, and the rest goes to that port's DataHandler. The loop runs
 * until the thread is interrupted, which SerialManager.closeSerialPort does.
 */
package com.quavivex.attendance.base.serialport;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.serial.SerialPort;

import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class ReadRFThread extends Thread {
    private final Logger logger = Logger.getLogger(ReadRFThread.class);
    /**
     * 34 hex characters are 17 bytes: a 6-character port prefix plus the 28-character payload that
     * DataHandler expects.
     */
    private static final int RECORD_LENGTH = 34;
    private final SerialPort serialPort;
    /**
     * Matches three repeats of one port byte followed by 5A, marking where a record begins.
     */
    private final Pattern pattern = Pattern.compile("((A1){3}|(A2){3}|(A3){3}|(A4){3}|(A5){3}|(A6){3})5A");
    private final HashMap<String, DataHandler> handlers = new HashMap<>();

    private String dataSum = "";

    public ReadRFThread(SerialPort serialPort) {
        this.serialPort = serialPort;

        handlers.put(BaseConstants.PORT_1, new DataHandler(BaseConstants.PORT_1));
        handlers.put(BaseConstants.PORT_2, new DataHandler(BaseConstants.PORT_2));
        handlers.put(BaseConstants.PORT_3, new DataHandler(BaseConstants.PORT_3));
        handlers.put(BaseConstants.PORT_4, new DataHandler(BaseConstants.PORT_4));
        handlers.put(BaseConstants.PORT_5, new DataHandler(BaseConstants.PORT_5));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                InputStream in = serialPort.getInputStream();
                // available() may be 0, which gives an empty buffer; read then returns 0 and the
                // loop just sleeps.
                byte[] buffer = new byte[in.available()];
                int size = in.read(buffer);
                if (size > 0) {

                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < size; j++) {
                        stringBuilder.append(String.format("%02x", buffer[j]).toUpperCase());
                    }
                    logger.debug("data is:" + stringBuilder);

                    String data = stringBuilder.toString();
                    /*拼接指令开头!*/
                    dataSum += data;

                    Matcher matcher = pattern.matcher(dataSum);
                    // With no frame start found, a buffer longer than one record is dropped so
                    // noise cannot pile up. A shorter buffer is kept in case the start is still
                    // arriving.
                    if (!matcher.find()) {
                        if (dataSum.length() > RECORD_LENGTH) {
                            dataSum = "";
                        }
                        continue;
                    }

                    // Drops any characters that come before the frame start.
                    dataSum = dataSum.substring(matcher.start());
                    logger.debug("last data size is :" + dataSum.length() + " | " + dataSum);
                    // Example: 70 characters give 2 records, and the 2 characters left over are
                    // kept for the next read.
                    int recordCount = dataSum.length() / RECORD_LENGTH;

                    /*解析数据*/
                    for (int i = 0; i < recordCount; i++) {

                        String subData = dataSum.substring(0, RECORD_LENGTH);

                        String port = subData.substring(0, 6);
                        DataHandler dataHandler = handlers.get(port);
                        if (null != dataHandler) {
                            dataHandler.onDataReceive(subData.substring(6));
                        } else {
                            logger.error("串口号不支持：" + port);
                        }
                        // 指令是 34 位，为了方便处理，一次性截取掉。不够 34 位，不处理！！！
                        dataSum = dataSum.substring(RECORD_LENGTH);
                    }
                }

                // available() does not block, so this sleep keeps the poll loop from spinning.
                SystemClock.sleep(20);
            } catch (Exception e) {
                // Exceptions are logged and the loop keeps going; only an interrupt stops it.
                logger.error("[ReadThread]:exception", e);
            }
        }
    }
}
