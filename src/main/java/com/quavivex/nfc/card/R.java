package com.quavivex.nfc.card;

public final class R {
    private R() {
    }

}
