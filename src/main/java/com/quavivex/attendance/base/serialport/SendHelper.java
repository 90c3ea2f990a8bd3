/*
 * Singleton that turns a port and direction into command strings from GateCMD or AlarmCMD and
 * sends them through SerialManager. When the trail-switch preference is on (default true), sending
 * an alarm also schedules an automatic alarm-off one second later on a single-thread executor. A
 * per-port map keeps the pending task, so a repeat alarm cancels the earlier alarm-off and starts
 * a fresh one-second wait.
 */
package com.quavivex.attendance.base.serialport;

import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.StringUtils;

import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public final class SendHelper {

    private static final Logger logger = Logger.getLogger(SendHelper.class);

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees there is only one.
     */
    private static class Instance {
        static SendHelper instance = new SendHelper();
    }

    private final HashMap<String, ScheduledFuture<?>> taskHashMap;
    private final ScheduledThreadPoolExecutor executor;

    private SendHelper() {

        taskHashMap = new HashMap<>();
        executor = new ScheduledThreadPoolExecutor(1);
    }

    public static SendHelper getInstance() {

        return SendHelper.Instance.instance;
    }

    public void sendOpenCmd(String port, int type) {

        logger.debug(port + "--" + type + "--开始发送告警指令...");

        String cmd = "";
        // A type other than POST_ENTRY or POST_EXIT leaves cmd empty, and nothing is sent.
        if (type == BaseConstants.POST_ENTRY) {
            cmd = GateCMD.getEntryOpen(port);
        } else if (type == BaseConstants.POST_EXIT) {
            cmd = GateCMD.getExitOpen(port);
        }

        if (!StringUtils.isEmpty(cmd)) {
            SerialManager.get().sendCmd(cmd);
        }
    }

    public void sendAlarmOpenCmd(String port) {
        logger.debug(port + "--开始发送告警指令...");
        String cmd = AlarmCMD.getOpenCmd(port);
        SerialManager.get().sendCmd(cmd);

        boolean trailSwitch = SPUtils.getBoolean(PrefKey.TRAIL_SWITCH, true);
        if (trailSwitch) {

            //先查找是否有任务，并清楚
            ScheduledFuture<?> task = taskHashMap.get(port);
            if (task != null) {
                // cancel(false) does not interrupt an alarm-off command that is already running.
                task.cancel(false);
            }
            // Example: alarms on the same port at 0 ms and 600 ms produce a single alarm-off at
            // about 1600 ms.
            taskHashMap.put(port, executor.schedule(new ClearTask(port), 1000, TimeUnit.MILLISECONDS));
        }
    }

    public void sendAlarmCloseCmd(String port) {

        logger.debug(port + "--开始发送消警指令...");
        String cmd = AlarmCMD.getCloseCmd(port);
        SerialManager.get().sendCmd(cmd);
    }

    public void sendCloseCmd(String port, int type) {

        logger.debug(port + "--开始发送消警指令...");
        String cmd = "";
        if (type == BaseConstants.POST_ENTRY) {
            cmd = GateCMD.getEntryClose(port);
        } else if (type == BaseConstants.POST_EXIT) {
            cmd = GateCMD.getExitClose(port);
        }

        if (!StringUtils.isEmpty(cmd)) {
            SerialManager.get().sendCmd(cmd);
        }
    }

    /**
     * Used only as a Runnable; it runs on the executor, not on a Timer.
     */
    private class ClearTask extends TimerTask {

        private final String port;

        ClearTask(String port) {

            this.port = port;
        }

        @Override
        public void run() {
            logger.debug("2秒发送消警指令...");
            sendAlarmCloseCmd(port);
        }
    }
}
