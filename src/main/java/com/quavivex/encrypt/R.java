package com.quavivex.encrypt;

public final class R {
    private R() {
    }
}
