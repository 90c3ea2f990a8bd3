/*
 * Singleton that owns the serial port and its reader thread. Each initialSerial call first closes
 * any existing port and interrupts its reader. It then opens the port at 115200 baud and starts a
 * new ReadRFThread. sendCmd writes through whichever port is currently open, and SendHelper is its
 * caller.
 */
package com.quavivex.attendance.base.serialport;

import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.serial.SerialPort;
import com.quavivex.serial.SerialPortHelper;

import java.io.File;

import org.apache.log4j.Logger;

public final class SerialManager {

    private static final Logger logger = Logger.getLogger(SerialManager.class);

    private static final SerialManager instance = new SerialManager();

    /*波特率：115200*/
    private static final int SERIAL_BAUDRATE = 115200;
    private static final String SERIAL_PATH = "/dev/ttyS2";

    private SerialPort mSerialPort;
    private Thread mReadThread;

    private SerialManager() {
    }

    public static SerialManager get() {
        return instance;
    }

    /**
     * Opens the fixed default path; the overload below takes the path as an argument and also
     * saves it to preferences.
     */
    public void initialSerial() {
        try {
            closeSerialPort();
            mSerialPort = new SerialPort(new File(SERIAL_PATH), SERIAL_BAUDRATE);
            mReadThread = new ReadRFThread(mSerialPort);
            mReadThread.start();
        } catch (Exception e) {
            logger.error(e);
        }
    }

    /**
     * 初始化串口
     *
     * @param path 串口路径
     */
    public void initialSerial(String path) {

        // An empty path returns early and leaves any open port untouched.
        if (StringUtils.isEmpty(path)) {
            logger.warn("serial port is empty!!!");
            return;
        }
        try {
            logger.debug("NFC serial path: "+ path);

            //先保存串口路径
            SPUtils.put(PrefKey.SERIAL_PATH, path);

            closeSerialPort();
            mSerialPort = new SerialPort(new File(path), SERIAL_BAUDRATE);
            mReadThread = new ReadRFThread(mSerialPort);
            mReadThread.start();
        } catch (Exception e) {
            logger.error(e);
        }
    }

    public void closeSerialPort() {

        if (null != mReadThread) {
            // The interrupt ends the reader's loop at its next check; this method does not wait
            // for the thread to exit.
            mReadThread.interrupt();
            mReadThread = null;
        }

        if (null != mSerialPort) {
            mSerialPort.close();
            mSerialPort = null;
        }
    }

    void sendCmd(String cmd) {
        logger.debug("[sendCmds] cmd =>" + cmd);
        SerialPortHelper.sendCmd(mSerialPort, cmd);
    }
}
