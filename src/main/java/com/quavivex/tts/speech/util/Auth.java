/*
 * Loads the engine's credentials from an asset properties file into a lazily created singleton and
 * serves them by key. getInstance uses double-checked locking on a volatile field, so the file is
 * read at most once per process and the Context of later calls is ignored. A missing file fails
 * construction with IllegalStateException, and a missing key makes its getter return null.
 */
package com.quavivex.tts.speech.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The speech engine's credentials, read once from the app's assets/auth.properties.
 */
public class Auth {

    private static volatile Auth instance;

    private final Properties properties = new Properties();

    private Auth(Context context) {
        try (InputStream in = context.getAssets().open("auth.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/auth.properties is missing", e);
        }
    }

    public static Auth getInstance(Context context) {
        if (instance == null) {
            synchronized (Auth.class) {
                if (instance == null) {
                    // The asset is read inside the lock with the first caller's context only.
                    instance = new Auth(context);
                }
            }
        }
        return instance;
    }

    public String getAppId() {
        return properties.getProperty("appId");
    }

    public String getAppKey() {
        return properties.getProperty("appKey");
    }

    public String getSecretKey() {
        return properties.getProperty("secretKey");
    }

    public String getSn() {
        return properties.getProperty("sn");
    }
}
