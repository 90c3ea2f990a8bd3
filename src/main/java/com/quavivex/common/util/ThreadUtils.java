/*
 * One shared cached pool for background work: idle threads are reused, new ones are made without
 * limit, and each is named "ThreadUtils-n".
 */
package com.quavivex.common.util;

import com.quavivex.common.BaseThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final ExecutorService executor =
            Executors.newCachedThreadPool(new BaseThreadFactory("ThreadUtils"));

    private ThreadUtils() {
    }

    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
