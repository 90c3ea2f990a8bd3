/*
 * Eagerly created singleton that owns one greenDAO session for an account's database. initDB opens
 * a database named per account: plain in debug builds and encrypted with PASSWORD otherwise. Each
 * DAO getter first calls checkDaoSession, which reopens the database from the account saved in
 * SharedPref when no session exists yet.
 */
package com.quavivex.attendance.database;

import android.content.Context;
import android.text.TextUtils;

import com.quavivex.attendance.App;
import com.quavivex.attendance.BuildConfig;
import com.quavivex.attendance.database.dao.BabyCustodyDao;
import com.quavivex.attendance.database.dao.BabyDao;
import com.quavivex.attendance.database.dao.ClazzDao;
import com.quavivex.attendance.database.dao.CustodyDao;
import com.quavivex.attendance.database.dao.DaoMaster;
import com.quavivex.attendance.database.dao.DaoSession;
import com.quavivex.attendance.database.dao.PushDataDao;
import com.quavivex.attendance.database.dao.SwipeCardHistoryDao;
import com.quavivex.attendance.utils.SharedPref;

import org.greenrobot.greendao.database.Database;

public final class DBHelper {

    private static final String PASSWORD = "YOUR_DB_PASSWORD";
    private static DBHelper instance = new DBHelper();
    private DaoSession daoSession;

    private DBHelper(){}

    public static DBHelper getInstance(){
        return instance;
    }

    public void initDB(Context context, Object account){
        // The application context is passed on so the helper does not hold on to an Activity.
        Context ctx = context.getApplicationContext();
        // Example: account 1001 opens the database named attendance_1001, since the account object
        // is joined to the prefix by string concatenation.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(ctx, "attendance_" + account);
        Database db = BuildConfig.DEBUG ? helper.getWritableDb() :helper.getEncryptedWritableDb(PASSWORD);
        daoSession = new DaoMaster(db).newSession();
    }

    public BabyDao getBabyDao(){
        checkDaoSession();
        return daoSession.getBabyDao();
    }

    public PushDataDao getPushDataDao(){
        checkDaoSession();
        return daoSession.getPushDataDao();
    }

    public SwipeCardHistoryDao getSwipeCardHistoryDao(){
        checkDaoSession();
        return daoSession.getSwipeCardHistoryDao();
    }

    public CustodyDao getCustodyDao(){
        checkDaoSession();
        return daoSession.getCustodyDao();
    }

    public ClazzDao getClazzDao(){
        checkDaoSession();
        return daoSession.getClazzDao();
    }

    public BabyCustodyDao getBabyCustodyDao(){
        checkDaoSession();
        return daoSession.getBabyCustodyDao();
    }

    //会话为空时按已保存的账号重新初始化数据库
    private void checkDaoSession(){
        // With no session and no saved ACCOUNT, daoSession stays null and the calling getter
        // throws NullPointerException, so initDB or a saved account must come first.
        if(daoSession == null){
            String data = SharedPref.getString("ACCOUNT", "");
            if(!TextUtils.isEmpty(data)){
                initDB(App.getApp(), data);
            }
        }
    }
}
