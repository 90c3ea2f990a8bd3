/*
 * Carries a swiped card number as an event value, optionally with the DeviceManager that reported
 * it.
 */
package com.quavivex.app.bluetooth.event;

import app.bluetooth.device.DeviceManager;

public class EventSwipeCard {
    private final String cardNumber;
    private DeviceManager deviceManager;

    public EventSwipeCard(DeviceManager deviceManager, String cardNumber) {
        this.deviceManager = deviceManager;
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * Leaves deviceManager null, so getDeviceManager returns null for events built this way.
     */
    public EventSwipeCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
