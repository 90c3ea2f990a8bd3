/*
 * greenDAO open helper whose schema upgrade discards all stored data. On any version change it
 * clears the saved UPDATE_TIME, drops every table and recreates them from the current schema.
 */
package com.quavivex.attendance.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.attendance.database.dao.DaoMaster;
import com.quavivex.attendance.utils.SharedPref;

import org.apache.log4j.Logger;
import org.greenrobot.greendao.database.Database;

class SQLiteOpenHelper extends DaoMaster.OpenHelper {

    private static final Logger logger = Logger.getLogger(SQLiteOpenHelper.class);

    SQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        logger.info("Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        //将保存的更新时间也清空
        SharedPref.putString("UPDATE_TIME", "");

        // The true flag drops with IF EXISTS, so tables missing from the old schema do not make
        // the upgrade fail.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
