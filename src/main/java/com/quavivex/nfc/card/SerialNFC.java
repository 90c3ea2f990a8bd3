/*
 * Drives an NFC card reader over a serial port and turns its replies into card-swipe events and
 * card timestamp reads and writes. An init method picks the auto-read command for the device type,
 * opens the port at 115200 baud and calls openSerial. openSerial starts ReadThread, sends the
 * command and starts a timer that may kill the process if the reader never acknowledges.
 * ReadThread polls the port, hex-encodes each chunk and matches it against the reply constants.
 * readCardTime and writeSwipeTime send a command and block for up to one second on a semaphore
 * that ReadThread releases when the matching reply arrives.
 */
package com.quavivex.nfc.card;

import android.os.SystemClock;

import com.quavivex.common.util.CountDownTimer;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.ToastUtils;
import com.quavivex.serial.SerialPort;
import com.quavivex.serial.SerialPortHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 手持设备刷卡外设类：
 * <ul>
 *    <li>通过串口方式</li>
 *    <li>使用方法：</li>
 *    <li>第一步：在Application启动时初始化调用 initSerial(DeviceType type, boolean isNeedKillApp)</li>
 *    <li>第二步：在需要的地方订阅刷卡消息：EventBus.getDefault().register(this); </li>
 *    <li>在消息方法上加注解: @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)</li>
 *    <li>public void doSwipe(EventSwipeCard event)</li>
 *    <li>第三步：在需要的地方取消订阅刷卡消息： EventBus.getDefault().unregister(this);</li>
 * </ul>
 */
public final class SerialNFC {

    private static final Logger logger = Logger.getLogger(SerialNFC.class);

    /**
     * 手持设备的串口地址
     */
    private static final String SERIAL_PATH = "/dev/ttyS2";

    /**
     * 手持设备、Pad设备自动开启串口读卡指令
     */
    private static final String AUTO_READ_CARD_HANDSET = "AA0495FF1402";
    private static final String AUTO_READ_CARD_PAD = "AA0495FF0801";
    /**
     * 指令返回前缀
     */
    private static final String PREFIX_LAST_WORDS = "444B313030";
    /**
     * ReadThread builds uppercase hex text before matching, so these reply constants must stay
     * uppercase.
     */
    private static final String PREFIX_CARD_DATA = "AA0501";
    private static final String WRITE_DATA_CARD_SUCCESS = "AA01FE";
    private static final String FIND_CARD_FAILED = "AA01E1";
    private static final String WRITE_TO_CARD = "AA120501";

    private static final String READ_FROM_CARD = "AA020401";
    private static final String PREFIX_READ_FROM_CARD_SUCCESS = "AA120401";
    private SerialPort mSerialPort;
    private ReadThread mReadThread;
    /**
     * Stays on the Pad command until an init method sets it; ReadThread resends it whenever a
     * PREFIX_LAST_WORDS reply arrives.
     */
    private String mAutoReadCard = AUTO_READ_CARD_PAD;

    private boolean isStop = false;

    /**
     * 标志是否执行关闭应用程序
     * 根据实际的使用情况设置
     */
    private boolean isNeedKillApp = true;
    /**
     * 标志自动读卡是否开启成功
     */
    private boolean isAutoReadCard = false;

    /**
     * 用于等待设备响应的信号量
     */
    private Semaphore semaphore = null;

    private final static int DEVICE_NO_RESPONSE_TIME = 1000;

    /**
     * readCardTime resets this to 0 before each request, so its initial value is never returned.
     */
    private long cardTimestamp = System.currentTimeMillis();

    private boolean isReadCardSuccess = false;

    private SerialNFC() {
    }

    public static SerialNFC get() {
        return Instance.instance;
    }

    /**
     * 打开串口，开启读卡线程
     * 1.打开串口，指定串口地址
     * 2.开启设备读卡模式：手持读卡器指令 ->AA0495FF1402 ,其他设备：AA0495FF0801
     * 3.开启读卡线程，读串口返回的数据
     *
     * @param deviceType  设备类型
     * @param isNeedKill  当应用程序无法扫描到刷卡外设时，是否需要杀死应用程序进程
     */
    public void initSerial(DeviceType deviceType, boolean isNeedKill) {
        this.isNeedKillApp = isNeedKill;
        mAutoReadCard = deviceType == DeviceType.HANDSET ? AUTO_READ_CARD_HANDSET : AUTO_READ_CARD_PAD;
        try {
            // Fixed handset path; any exception, including openSerial's RuntimeException for a
            // null port, is only logged, so the caller gets no error signal.
            mSerialPort = new SerialPort(SERIAL_PATH, 115200);
            openSerial();
        } catch (Exception e) {
            logger.error("打开串口异常", e);
        }
    }

    public void initSerialAuto(DeviceType deviceType, boolean isNeedKill) {
        this.isNeedKillApp = isNeedKill;
        mAutoReadCard = deviceType == DeviceType.HANDSET ? AUTO_READ_CARD_HANDSET : AUTO_READ_CARD_PAD;
        try {
            // Same as initSerial, except that SerialPort.autoOpen chooses the port; a null result
            // makes openSerial throw, which is caught and logged below.
            mSerialPort = SerialPort.autoOpen(115200);
            openSerial();
        } catch (Exception e) {
            logger.error("打开串口异常", e);
        }
    }

    private void openSerial(){
        if (mSerialPort == null) {
            throw new RuntimeException("no serial port open success!");
        }
        //开启读取串口数据的线程
        mReadThread = new ReadThread();
        // The reader starts before the command is sent so that the acknowledgement can be read;
        // isStop is reset so that a reopen after closeSerialPort runs the loop again.
        isStop = false;
        mReadThread.start();
        //开启手持设备或Pad一直读卡指令
        SerialPortHelper.sendCmd(mSerialPort, mAutoReadCard);
        //启动检测设备是否开启成功的定时器
        new AutoReadCardTimer().start();
        logger.debug("刷卡串口打开成功！");
    }
    
    /**
     * 读取卡中的时间戳
     * @return 返回卡中的时间戳
     */
    public long readCardTime() {
        try {
            logger.debug("[readCardTime] start...");
            //创建一个信号量，初始值为0
            Semaphore reply = semaphore = new Semaphore(0);
            cardTimestamp = 0L;
            //发送读卡指令
            SerialPortHelper.sendCmd(mSerialPort, READ_FROM_CARD);
            // Returns on the reply or after 1000 ms, whichever comes first; on timeout or
            // interruption the result is 0 unless a read-result reply has already arrived.
            if (reply.tryAcquire(DEVICE_NO_RESPONSE_TIME, TimeUnit.MILLISECONDS)) {
                logger.debug("read card time thread wait success.");
            }
        } catch (InterruptedException e) {
            logger.error("[readCardTime] InterruptedException", e);
        }
        return cardTimestamp;
    }
    /**
     * 写入时间戳到卡中返回是否成功
     * @param timestamp 时间戳
     * @return 写入成功返回true, 写入失败返回false
     */
    public boolean writeSwipeTime(long timestamp) {
        try {
            //创建一个信号量，初始值为0
            Semaphore reply = semaphore = new Semaphore(0);
            isReadCardSuccess = false;
            // Formats the long as 32 zero-padded hex digits; for example, 255 becomes thirty zeros
            // followed by ff, which is uppercased to FF and appended to WRITE_TO_CARD.
            String sw = String.format(Locale.getDefault(),"%032x", timestamp);
            sw = sw.toUpperCase();
            logger.debug("[writeSwipeTime] timestamp =>" + sw);
            SerialPortHelper.sendCmd(mSerialPort, WRITE_TO_CARD + sw);
            if (reply.tryAcquire(DEVICE_NO_RESPONSE_TIME, TimeUnit.MILLISECONDS)) {
                logger.debug("write card time thread wait success.");
            }
        } catch (InterruptedException e) {
            logger.error("[writeSwipeTime] InterruptedException", e);
        }
        // Stays false unless ReadThread saw WRITE_DATA_CARD_SUCCESS after the flag was cleared
        // above.
        return isReadCardSuccess;
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        // Setting isStop first makes ReadThread's loop condition fail; any exception the reader
        // hits while the port is torn down is caught inside the loop, which then exits.
        isStop = true;
        try {
            if (mSerialPort != null) {
                mSerialPort.getInputStream().close();
                mSerialPort.getOutputStream().close();
                mSerialPort.close();
                mSerialPort = null;
            }
            if (mReadThread != null) {
                mReadThread.interrupt();
                mReadThread = null;
            }
            logger.debug("关闭串口成功！");
        } catch (IOException e) {
            logger.error("关闭串口异常：", e);
        }
    }

    /**
     * 单例模式：静态内部类持有唯一实例
     */
    private static class Instance {
        private static final SerialNFC instance = new SerialNFC();
    }

    /**
     * 串口数据读取线程
     * 定时读取缓存中的数据，并解析
     */
    private class ReadThread extends Thread {
        @Override
        public void run() {
            // Polls instead of blocking: it reads only what available() reports, so an idle port
            // gives a zero-length buffer, read returns 0, and the thread just sleeps 20 ms.
            while(!isStop && !isInterrupted()) {
                try {
                    InputStream inputStream = mSerialPort.getInputStream();
                    int available = inputStream.available();
                    byte[] buffer = new byte[available];
                    int size = inputStream.read(buffer);
                    String data;
                    if (size > 0) {
                        StringBuilder dataBuilder = new StringBuilder();
                        for (int i=0; i< size; i++) {
                            byte b = buffer[i];
                            // %02x formats a Byte as unsigned, so byte -1 becomes ff and then FF,
                            // two characters per byte.
                            dataBuilder.append(String.format("%02x", b).toUpperCase());
                        }
                        data = dataBuilder.toString();
                        logger.debug("data is:" + data);
                        // Matching assumes that each poll returns exactly one whole reply.
                        // WRITE_DATA_CARD_SUCCESS serves both as the auto-read acknowledgement
                        // that AutoReadCardTimer checks and as a successful write.
                        if (WRITE_DATA_CARD_SUCCESS.equals(data)) {
                            logger.debug("NFC自动读卡开启成功！");
                            isAutoReadCard = true;
                            isReadCardSuccess = true;
                            // Releasing before nulling wakes the waiting caller, and nulling stops
                            // later replies from releasing the same semaphore again.
                            if (semaphore != null) {
                                semaphore.release();
                                semaphore = null;
                            }
                        } else if (FIND_CARD_FAILED.equals(data)){
                            logger.warn("find card failed!");
                            isReadCardSuccess = false;
                            if (semaphore != null) {
                                semaphore.release();
                                semaphore = null;
                            }
                        } else if (data.startsWith(PREFIX_CARD_DATA)) {
                            // The card number is hex characters 6 to 13, the 4 bytes after the
                            // prefix, which StringUtils.toHexStringR converts before it is parsed
                            // in base 16.
                            logger.debug(data.substring(6, 14));
                            byte[] cardNoHex = SerialPortHelper.hexStringToBytes(data.substring(6, 14));
                            String cardNoStr = StringUtils.toHexStringR(cardNoHex, 0, cardNoHex.length);
                            long cardNo = Long.parseLong(cardNoStr, 16);
                            // Zero-padded to ten decimal digits; a 4-byte value peaks at
                            // 4294967295, exactly ten digits, and 1234 becomes 0000001234.
                            String cardNumber = String.format(Locale.getDefault(),"%010d", cardNo);
                            logger.debug("cardNumber: "+cardNumber);
                            //发布刷卡事件消息
                            EventSwipeCard eventSwipeCard = new EventSwipeCard(cardNumber);
                            EventBus.getDefault().post(eventSwipeCard);
                        } else if (data.startsWith(PREFIX_LAST_WORDS)) {
                            // 给外设重新发送指令
                            SerialPortHelper.sendCmd(mSerialPort, mAutoReadCard);
                        } else if (data.startsWith(PREFIX_READ_FROM_CARD_SUCCESS)) {
                            // The timestamp is everything after the first 24 hex characters; a
                            // value beyond Long.MAX_VALUE makes parseLong throw, and the catch
                            // below logs it without releasing the semaphore.
                            logger.debug("read card result: " + data.substring(24));
                            byte[] timestamp = SerialPortHelper.hexStringToBytes(data.substring(24));
                            String ts = StringUtils.toHexString(timestamp, 0, timestamp.length);
                            cardTimestamp =  Long.parseLong(ts, 16);
                            logger.debug("read card timestamp is: " + cardTimestamp);

                            if (semaphore != null) {
                                semaphore.release();
                                semaphore = null;
                            }
                        }
                    }
                    SystemClock.sleep(20);

                } catch (Exception e) {
                    // Any exception is logged and the loop polls again at once, skipping the 20 ms
                    // sleep.
                    logger.error("[ReadThread]:exception", e);
                }
            }
        }
    }

    /**
     * 用于测试应用程序是否能够扫描到刷卡设备
     */
    class AutoReadCardTimer extends CountDownTimer {

        AutoReadCardTimer() {
            super(2000, 2000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * 2秒后若自动读卡未开启成功，则关闭应用程序
         */
        @Override
        public void onFinish() {
            // Kills the process only when no WRITE_DATA_CARD_SUCCESS has been seen and the init
            // call allowed killing; isAutoReadCard is never reset, so a reopen after one success
            // never kills the process.
            if (!isAutoReadCard && isNeedKillApp) {
                //应用程序-设备故障
                ToastUtils.show("设备故障，请重启应用或联系客服！");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
