/*
 * Keeps one shared ObjectBox store in a static field: init builds it once, getBox hands out typed
 * boxes from it, and close releases it.
 */
package com.quavivex.objectbox;

import android.content.Context;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import org.apache.log4j.Logger;

public class ObjectBox {

    private static final Logger logger = Logger.getLogger(ObjectBox.class);
    private static BoxStore boxStore;

    private ObjectBox() {

    }

    public static void init(Context context, String dbName, BoxStoreBuilder builder) {

        if (boxStore == null) {
            // Calls made while a store exists are ignored, even with another name; "main" becomes
            // "db_main".
            boxStore = builder.androidContext(context.getApplicationContext())
                    .name("db_" + dbName)
                    .build();
        }
    }

    public static <T> Box<T> getBox(Class<T> clazz) {

        if (boxStore == null) {
            throw new RuntimeException("\u6570\u636e\u5e93\u672a\u521d\u59cb\u5316\uff01");
        }

        return boxStore.boxFor(clazz);
    }

    public static void close() {

        if (boxStore != null) {
            boxStore.close();
            // Clearing the field lets a later init build a new store; until then, getBox throws.
            boxStore = null;
        }
    }
}
