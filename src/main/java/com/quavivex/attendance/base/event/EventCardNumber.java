/*
 * Immutable record of one card read, holding a state code, the card serial, a channel and a
 * capture timestamp. Every field is set once in the constructor and only read back through the
 * getters.
 */
package com.quavivex.attendance.base.event;

public class EventCardNumber {

    private final int state;
    private final String cardNumber;
    private final String port;
    private final long timeStamp;

    /**
     * @param state 卡状态
     * @param cardNumber 卡内序列号
     * @param port 通道号码
     * @param timeStamp 数据获取时间戳
     */
    public EventCardNumber(int state, String cardNumber,String port, long timeStamp) {
        this.state = state;
        this.cardNumber = cardNumber;
        this.port = port;
        this.timeStamp = timeStamp;
    }

    public int getState() {
        return state;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getPort() {
        return port;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        // Port is printed first, unlike the constructor order. The two String fields are
        // single-quoted, so a null one prints as 'null'.
        return "EventCardNumber{" +
                "port='" + port + '\'' +
                ", state=" + state +
                ", cardNumber='" + cardNumber + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
