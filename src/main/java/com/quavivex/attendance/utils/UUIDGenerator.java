/*
 * Returns a persistent device identifier. It reads the first line of phone_uuid.tmp; when that is
 * missing or empty, it makes a random UUID, strips the dashes and writes it there, so later calls
 * return the same value. With external storage mounted the file sits under
 * FileUtils.TEMP_DIR/info; otherwise the same path string is appended to the app's internal files
 * directory.
 */
package com.quavivex.attendance.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * Desc: Create UUID and store it in a file.
 */
public class UUIDGenerator {
    private static final String UUID_PATH = FileUtils.TEMP_DIR + "/info";
    private static final String UUID_PATH_FOR_SDCARD = UUID_PATH;
    private static final String UUID_FILENAME = "phone_uuid.tmp";

    public static String getUUID(Context context) {
        String uuid;

        if (!isSdRun()) {
            // UUID_PATH is already a full external path, so this gives that whole path nested
            // under the files directory.
            String pathName = context.getFilesDir().getAbsolutePath() + UUID_PATH;
            uuid = readFile(pathName, UUID_FILENAME);
            if (TextUtils.isEmpty(uuid)) {
                // A 36-character UUID with four dashes becomes 32 hex characters.
                uuid = UUID.randomUUID().toString().replaceAll("-", "").trim();
                writeFile(pathName, uuid, UUID_FILENAME);
            }
        } else {
            uuid = readFile(UUID_PATH_FOR_SDCARD, UUID_FILENAME);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString().replaceAll("-", "").trim();
                writeFile(UUID_PATH_FOR_SDCARD, uuid, UUID_FILENAME);
            }
        }

        return uuid;
    }

    private static boolean isSdRun() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static void writeFile(String path, String content, String fileName) {
        BufferedWriter bw = null;
        try {
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }

            // FileWriter replaces any existing content.
            bw = new BufferedWriter(new FileWriter(path + File.separator + fileName));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            // Write errors are only printed, so getUUID still returns the new id and the next call
            // may generate another.
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String readFile(String path, String fileName) {
        String res = "";
        BufferedReader br = null;

        try {
            File inputFile = new File(path + File.separator + fileName);
            if (!inputFile.exists()) {
                return res;
            }
            br = new BufferedReader(new FileReader(inputFile));
            // readLine returns null for an empty file, which TextUtils.isEmpty treats the same as
            // a missing one.
            res = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return res;
    }
}
