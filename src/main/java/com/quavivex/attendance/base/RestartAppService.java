/*
 * A bound service whose binder schedules a repeating CheckRun while the service lives. onBind
 * creates one MyBinder on first bind and returns that same instance afterwards, so every client
 * shares one single-thread scheduler. A client must call startRestartTask on the binder to begin
 * the checks, and onDestroy stops the scheduler.
 */
package com.quavivex.attendance.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.quavivex.attendance.service.CheckRun;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class RestartAppService extends Service {
  /**
   * Measured in hours by the schedule call below; it is both the first wait and the gap between
   * runs.
   */
  private static final long RESTART_DELAY = 1L;
  private final Logger logger = Logger.getLogger(RestartAppService.class);
  private MyBinder mBinder;

  @Override
  public IBinder onBind(Intent intent) {
    logger.debug("onBind...");
    if (null == mBinder) {
      mBinder = new MyBinder();
    }
    return mBinder;
  }

  @Override
  public void onDestroy() {
    logger.debug("onDestroy...");
    if (mBinder != null) {
      // shutdownNow interrupts a running check and drops pending runs, so the scheduler thread
      // does not outlive the service.
      mBinder.mRestartCheckExecutor.shutdownNow();
    }
    super.onDestroy();
  }

  @Override public boolean onUnbind(Intent intent) {
    logger.debug("onUnbind...");
    return super.onUnbind(intent);
  }

  public class MyBinder extends Binder {

    private final ScheduledExecutorService mRestartCheckExecutor =
        Executors.newSingleThreadScheduledExecutor();

    public RestartAppService getService() {
      return RestartAppService.this;
    }

    public void startRestartTask(Context context) {
      logger.debug("start restart task to check...");

      // With fixed delay, each run starts one hour after the previous one ends. Every call adds
      // another periodic task to the same thread, and a run that throws stops its later runs.
      mRestartCheckExecutor.scheduleWithFixedDelay(new CheckRun(context), RESTART_DELAY,
          RESTART_DELAY, TimeUnit.HOURS);
    }
  }
}
