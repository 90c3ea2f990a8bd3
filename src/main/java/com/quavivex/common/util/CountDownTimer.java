/*
 * A countdown on one shared scheduled thread: start() records the end time and schedules tick at a
 * fixed rate, and each tick compares the clock to that end and calls onTick or, once, onFinish.
 */
package com.quavivex.common.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Counts down like android.os.CountDownTimer, but on a timer thread of its own, so it also runs
 * for threads without a Looper (the serial readers).
 */
public abstract class CountDownTimer {

    /**
     * One daemon thread serves every timer, so a slow onTick delays all the others, and the thread
     * never keeps the process alive.
     */
    private static final ScheduledExecutorService timer =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "CountDownTimer");
                thread.setDaemon(true);
                return thread;
            });

    private final long millisInFuture;
    private final long countdownInterval;
    private ScheduledFuture<?> future;
    private long stopTime;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    public final synchronized CountDownTimer start() {
        cancel();
        stopTime = System.currentTimeMillis() + millisInFuture;
        // Delay 0 makes the first onTick come at once with about millisInFuture left; calling
        // start() on a running timer cancels it first and restarts it.
        future = timer.scheduleAtFixedRate(this::tick, 0, countdownInterval, TimeUnit.MILLISECONDS);
        return this;
    }

    private void tick() {
        long left;
        synchronized (this) {
            // A tick already queued when cancel() ran finds future null and does nothing.
            if (future == null) {
                return;
            }
            left = stopTime - System.currentTimeMillis();
            if (left <= 0) {
                future.cancel(false);
                future = null;
            }
        }
        // The callbacks run on the timer thread outside the lock, so they may call cancel() or
        // start() on this timer.
        if (left <= 0) {
            onFinish();
        } else {
            onTick(left);
        }
    }
}
