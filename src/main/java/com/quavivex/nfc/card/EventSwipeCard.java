/*
 * Immutable event carrying one swiped card number, which SerialNFC's reader thread posts on
 * EventBus.
 */
package com.quavivex.nfc.card;

/**
 * 刷卡事件对象：
 *     作用：刷卡后通知订阅者读到的卡号
 */
public class EventSwipeCard {
    /**
     * 卡号
     */
    private final String cardNumber;

    public EventSwipeCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
