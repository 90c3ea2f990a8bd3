/*
 * Path constants under the SD card root; loading the class creates these directories, and failures
 * are ignored.
 */
package com.quavivex.attendance.utils;

import java.io.File;

/**
 * Desc: Constants for files.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static final String APP_DIR = Utils.getSDCardPath() + "/Dingdang/Attendance";
    public static final String CACHE_DIR = APP_DIR + "/cache";
    public static final String TEMP_DIR = CACHE_DIR + "/temp";
    public static final String PHOTO_THUMBNAIL_DIR = CACHE_DIR + "/thumbnail";
    public static final String PHOTO_DIR = CACHE_DIR + "/photo";
    public static final String VOICE_DIR = CACHE_DIR + "/voice";

    static {
        // mkdirs also builds missing parents; TEMP_DIR is not created here, and UUIDGenerator
        // makes it when writing.
        new File(APP_DIR).mkdirs();
        new File(CACHE_DIR).mkdirs();
        new File(PHOTO_THUMBNAIL_DIR).mkdirs();
        new File(PHOTO_DIR).mkdirs();
        new File(VOICE_DIR).mkdirs();
    }
}
