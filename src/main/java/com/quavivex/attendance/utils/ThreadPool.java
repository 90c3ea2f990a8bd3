/*
 * Lazily created shared pool of ten threads; shutting it down drops the reference, so the next
 * execute builds a new pool.
 */
package com.quavivex.attendance.utils;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Desc: Thread pool
 */
public final class ThreadPool {
    private ThreadPool() {
    }

    private static ExecutorService executeService;

    public static void execute(Runnable runnable) {

        if (executeService == null) {
            executeService = Executors.newFixedThreadPool(10, new ThreadFactory() {
                @Override
                public Thread newThread(@Nullable Runnable r) {
                    Thread t = new Thread(r);
                    // Every pool thread gets the same name.
                    t.setName("Attendance-ThreadPool");
                    return t;
                }
            });
        }

        executeService.execute(runnable);
    }

    public static void shutdown() {
        if (executeService != null) {
            executeService.shutdown();
            // Queued tasks still finish, but new ones go to a fresh pool on the next execute.
            executeService = null;
        }
    }

    public static void shutdownNow() {
        if (executeService != null) {
            // shutdownNow interrupts running tasks and discards queued ones.
            executeService.shutdownNow();
            executeService = null;
        }
    }
}
