/*
 * Holds a card ID paired with a baby ID. The card ID is the key used by PickupDataDao, so the
 * one-argument constructor leaves the entity keyless until setCardId is called.
 */
package com.quavivex.attendance.database.model;

public class PickupData {
    private String cardId;
    private Long babyId;

    public PickupData(Long babyId) {
        this.babyId = babyId;
    }

    public PickupData(String cardId, Long babyId) {
        this.cardId = cardId;
        this.babyId = babyId;
    }

    public PickupData() {
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Long getBabyId() {
        return babyId;
    }

    public void setBabyId(Long babyId) {
        this.babyId = babyId;
    }
}
