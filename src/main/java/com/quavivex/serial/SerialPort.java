/*
 * Opens a device file for reading and writing after first trying to set its line raw at the given
 * speed with the stty command. A failed stty is only logged, so files that are not terminals still
 * open. The constructor checks access, runs configure, then opens one RandomAccessFile whose
 * descriptor backs both streams, so reads, writes and close all act on the same open file.
 * autoOpen walks the paths SerialPortFinder returns and keeps the first one that constructs
 * without error. close closes that shared file, and the streams are never closed separately.
 */
package com.quavivex.serial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import org.apache.log4j.Logger;

/**
 * A serial device opened for reading and writing. The line is set raw at the given speed with
 * stty where the device takes one (a tty); other files (a FIFO) are opened as they are.
 */
public class SerialPort {

    private static final Logger logger = Logger.getLogger(SerialPort.class);

    private final RandomAccessFile file;
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public SerialPort(File device, int baudrate) throws SecurityException, IOException {
        // The check runs before stty, so a device that cannot be read or written fails at once
        // with SecurityException and no process is started.
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write access to " + device);
        }
        // stty has to run before the file is opened below. A nonzero exit only logs, so a FIFO or
        // a plain file still gets through to the open.
        configure(device, baudrate);
        file = new RandomAccessFile(device, "rw");
        inputStream = new FileInputStream(file.getFD());
        outputStream = new FileOutputStream(file.getFD());
    }

    public SerialPort(String devicePath, int baudrate) throws SecurityException, IOException {
        this(new File(devicePath), baudrate);
    }

    /**
     * The first device of SerialPortFinder that opens, or null when none does.
     */
    public static SerialPort autoOpen(int baudrate) {
        for (String path : SerialPortFinder.getAllDevicesPath()) {
            try {
                // The first path that opens is returned at once, and later paths are never tried.
                // Returns null when every path throws or the finder lists none.
                return new SerialPort(path, baudrate);
            } catch (SecurityException | IOException e) {
                logger.debug("cannot open " + path + ": " + e.getMessage());
            }
        }
        return null;
    }

    private static void configure(File device, int baudrate) throws IOException {
        try {
            Process stty = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate),
                    "raw", "-echo").redirectErrorStream(true).start();
            // waitFor blocks until stty exits. A nonzero status, as for a file that is not a
            // terminal, is logged rather than thrown.
            if (stty.waitFor() != 0) {
                logger.debug(device + " takes no line settings");
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored before wrapping, so the caller's thread still sees
            // the interrupt after the IOException.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            logger.error("close serial port", e);
        }
    }
}
