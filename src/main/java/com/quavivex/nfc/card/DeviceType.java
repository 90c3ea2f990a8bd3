package com.quavivex.nfc.card;

/**
 * 设备类型：手持设备、Pad设备
 */
public enum DeviceType {
    /**
     * 手持设备
     */
    HANDSET,
    /**
     * Pad设备
     */
    PAD
}
