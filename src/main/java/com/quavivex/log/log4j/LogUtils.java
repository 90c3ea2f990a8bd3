/*
 * Configures log4j through LogConfigurator to write a rolling DebugLog.log under the given
 * directory, capped at 1 MiB per file with 20 backups, at DEBUG or INFO root level.
 */
package com.quavivex.log.log4j;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import org.apache.log4j.Level;

public final class LogUtils {
    /**
     * 该方法只需要在app中的Application启动时调用即可，
     * 其他地方无需再初始化。
     *
     * @param path  要打印的日志文件存放的路径
     * @param debug true，表示输出的LOG日志等级为DEBUG；
     *              false，则输出的日志等级最低为INFO
     */
    public static void init(String path, boolean debug) {
        final LogConfigurator logConfigurator = new LogConfigurator();
        // Adds the separator only when it is missing: "/sdcard/logs" and "/sdcard/logs/" both
        // yield "/sdcard/logs/DebugLog.log".
        String logPath = path.endsWith("/") ? path.concat("DebugLog.log") : path.concat("/DebugLog.log");
        logConfigurator.setFileName(logPath);
        logConfigurator.setLogCatPattern("[%t:%r(ms)] - (%F:%L) - %m%n");
        logConfigurator.setFilePattern("%d %-5p [%t:%r(ms)] %C{2} (%L) - %.1000m%n");
        logConfigurator.setMaxFileSize(1024 * 1024);
        logConfigurator.setMaxBackupSize(20);
        logConfigurator.setImmediateFlush(true);
        logConfigurator.setUseFileAppender(true);
        logConfigurator.setRootLevel(debug ? Level.DEBUG : Level.INFO);
        logConfigurator.configure();
    }
}
