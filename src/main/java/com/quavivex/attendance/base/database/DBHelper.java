/*
 * Holds one process-wide ObjectBox store for the attendance data. init opens it, named per
 * account, and keeps only a weak reference to the application context. getBox hands out typed
 * boxes from that store and can open a store itself when none exists yet but a context is still
 * reachable.
 */
package com.quavivex.attendance.base.database;

import android.content.Context;

import com.quavivex.attendance.base.BuildConfig;
import com.quavivex.attendance.base.database.model.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.android.Admin;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public final class DBHelper {

    private final Logger logger = Logger.getLogger(DBHelper.class);

    private static final DBHelper instance = new DBHelper();

    private BoxStore boxStore;
    private WeakReference<Context> context;

    public static DBHelper get() {
        return instance;
    }

    /**
     * Only a call that finds no store builds one, so a later call with another account keeps the
     * store already open. In debug builds the ObjectBox Admin browser is started on every call.
     */
    public void init(Context context, String account) {
        this.context = new WeakReference<>(context.getApplicationContext());
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(
                    this.context.get()).name("attendance-" + account).build();
        }
        if (BuildConfig.DEBUG) {
            boolean started = new Admin(boxStore).start(context);
            logger.debug("数据库Debug模式开启: " + started);
        }
    }

    /**
     * Without a store this needs a context from an earlier init, or it throws; the store built
     * here sets no name.
     */
    public <T> Box<T> getBox(Class<T> entityClass) {
        if (boxStore == null) {
            if (context == null || context.get() == null) {
                throw new RuntimeException("数据库初始化失败！");
            }
            if (boxStore != null) {
                boxStore.close();
            }
            boxStore = MyObjectBox.builder().androidContext(context.get()).build();
        }
        return boxStore.boxFor(entityClass);
    }
}
