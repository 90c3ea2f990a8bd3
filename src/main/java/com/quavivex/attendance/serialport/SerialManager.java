/*
 * Process-wide singleton that opens card-reader serial ports at 9600 baud and starts the matching
 * reading thread for each. Each thread is remembered by class name so that close can interrupt
 * them all. Each init method also saves its device path in SPUtils under its own key.
 */
package com.quavivex.attendance.serialport;

import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.ToastUtils;
import com.quavivex.serial.SerialPort;

import java.io.File;
import java.util.HashMap;

import org.apache.log4j.Logger;

public final class SerialManager {

    private static final Logger logger = Logger.getLogger(SerialManager.class);

    private static final int SERIAL_BAUDRATE = 9600;

    private static final SerialManager instance = new SerialManager();

    /**
     * Keyed by the thread class's simple name, so calling the same init twice replaces the entry
     * and the earlier thread can no longer be reached by close.
     */
    private final HashMap<String, Thread> mSerialThreadMap = new HashMap<>();

    private SerialManager() {
    }

    public static SerialManager get() {
        return instance;
    }

    public void initNFC(String path) {
        try {
            SerialPort serialPort = new SerialPort(new File(path), SERIAL_BAUDRATE);
            logger.debug("NFC serial path: " + path);
            // Stored only after the port opens successfully, so a failing path is never saved.
            SPUtils.put("NFC_SERIAL_PATH", path);
            ReadNfcThread nfcThread = new ReadNfcThread(serialPort);
            nfcThread.start();
            mSerialThreadMap.put(ReadNfcThread.class.getSimpleName(), nfcThread);
        } catch (Exception e) {
            // When opening fails, the user sees a toast and no thread is started or recorded.
            ToastUtils.show("NFC串口开启失败，请重试！");
        }
    }

    public void initRF(String path) {
        try {
            SerialPort serialPort = new SerialPort(new File(path), SERIAL_BAUDRATE);
            logger.debug("RF serial path: " + path);
            SPUtils.put("RF_SERIAL_PATH", path);
            ReadRfThread rfThread = new ReadRfThread(serialPort);
            rfThread.start();
            mSerialThreadMap.put(ReadRfThread.class.getSimpleName(), rfThread);
        } catch (Exception e) {
            ToastUtils.show("RF串口开启失败，请重试！");
        }
    }

    public void initETC(String path) {
        try {
            SerialPort serialPort = new SerialPort(new File(path), SERIAL_BAUDRATE);
            logger.debug("ETC serial path: " + path);
            SPUtils.put("ETC_SERIAL_PATH", path);
            ReadEtcThread etcThread = new ReadEtcThread(serialPort);
            etcThread.start();
            mSerialThreadMap.put(ReadEtcThread.class.getSimpleName(), etcThread);
        } catch (Exception e) {
            ToastUtils.show("ETC串口开启失败，请重试！");
        }
    }

    public void close() {
        for (Thread thread : mSerialThreadMap.values()) {
            // Each thread's interrupt stops its loop and closes its port; ReadEtcThread also stops
            // its timer.
            thread.interrupt();
        }
        mSerialThreadMap.clear();
    }

}
