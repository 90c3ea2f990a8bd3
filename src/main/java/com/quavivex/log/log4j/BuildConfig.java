package com.quavivex.log.log4j;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.quavivex.log.log4j";
    public static final String BUILD_TYPE = "debug";
}
