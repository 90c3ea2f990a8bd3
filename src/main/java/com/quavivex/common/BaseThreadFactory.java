/*
 * ThreadFactory that only names threads; the Runnable is passed through unchanged.
 */
package com.quavivex.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after the pool: "name-1", "name-2" and so on.
 */
public class BaseThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public BaseThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts at 1 and is atomic, so threads made at the same moment by one
        // pool still get distinct numbers: "io-1", "io-2".
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}
