package com.quavivex.serial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

}
