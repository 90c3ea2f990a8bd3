/*
 * Builds a sorted array of device paths from the kernel's tty driver table. It keeps each driver
 * line whose last field is serial and collects every file in that driver root's parent directory
 * whose path begins with the root. If the table cannot be read, the error is logged and the result
 * is an empty array.
 */
package com.quavivex.serial;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Lists the machine's serial devices: the /dev entries named after each tty driver of type
 * "serial" in /proc/tty/drivers (ttyS, ttyUSB, ttyAMA, ...).
 */
public class SerialPortFinder {

    private static final Logger logger = Logger.getLogger(SerialPortFinder.class);

    public static String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/tty/drivers"))) {
                // Fields split on runs of spaces, and lines with fewer than five are skipped.
                // Field 1 is the device root, for example /dev/ttyS, so /dev/ttyS0 and /dev/ttyS1
                // both match it by prefix.
                String[] fields = line.trim().split(" +");
                if (fields.length < 5 || !"serial".equals(fields[fields.length - 1])) {
                    continue;
                }
                File root = new File(fields[1]);
                File[] devices = root.getParentFile() == null ? null : root.getParentFile().listFiles();
                if (devices == null) {
                    continue;
                }
                for (File device : devices) {
                    // The contains check drops a path that a second driver with an overlapping
                    // root has already added.
                    if (device.getPath().startsWith(root.getPath()) && !paths.contains(device.getPath())) {
                        paths.add(device.getPath());
                    }
                }
            }
        } catch (IOException e) {
            logger.error("read tty drivers", e);
        }
        // Uses natural string order, so /dev/ttyS10 sorts before /dev/ttyS2.
        paths.sort(null);
        return paths.toArray(new String[0]);
    }
}
