/*
 * Runs the main attendance screen of a gate terminal. Card swipes and face matches arrive as
 * EventBus events and are resolved to a guardian, staff member or child from the local ObjectBox
 * store. An accepted pass may be announced by speech, sends an open command to the gate on the
 * event's port, shows the person on that port's view and queues a record for upload. A child's
 * exit is first checked against the time windows in mInoutConfig and the stored entry/exit
 * restriction; a blocked child gets a spoken warning and a place in the wrong-swipe grid, but no
 * open command and no record. mInoutConfig is fetched at start and on a repeating timer, cached in
 * preferences, and read from that cache when the device starts offline.
 */
package com.quavivex.attendance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.app.common.base.BaseActivity;
import com.quavivex.app.common.base.BaseQuickAdapter;
import com.quavivex.app.common.base.BaseViewHolder;
import com.quavivex.attendance.R;
import com.quavivex.attendance.adapter.GridSpacingItemDecoration;
import com.quavivex.attendance.base.constants.BabyType;
import com.quavivex.attendance.base.constants.BaseConstants;
import com.quavivex.attendance.base.constants.ExceptionMsg;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Baby_;
import com.quavivex.attendance.base.database.model.Custody;
import com.quavivex.attendance.base.database.model.Custody_;
import com.quavivex.attendance.base.database.model.Employee;
import com.quavivex.attendance.base.database.model.Employee_;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.event.EventCardNumber;
import com.quavivex.attendance.base.event.EventFaceRecognize;
import com.quavivex.attendance.base.fragment.CameraSettingFragment;
import com.quavivex.attendance.base.fragment.LoadBabyFragment;
import com.quavivex.attendance.base.helper.FaceSdkHelper;
import com.quavivex.attendance.base.helper.LoadBabyTask;
import com.quavivex.attendance.base.helper.SwipeHelper;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.attendance.base.model.TimeConfig;
import com.quavivex.attendance.base.serialport.SendHelper;
import com.quavivex.attendance.base.serialport.SerialManager;
import com.quavivex.attendance.base.view.BabyInfoView;
import com.quavivex.attendance.constants.Constants;
import com.quavivex.attendance.databinding.ActivityMainBinding;
import com.quavivex.common.BaseThreadFactory;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.EventBusUtils;
import com.quavivex.common.util.NetUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.ScreenUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.TimeUtils;
import com.quavivex.common.util.ToastUtils;
import com.quavivex.http.Result;
import com.quavivex.serial.SerialPortFinder;
import com.quavivex.tts.speech.TTSUtils;

import io.objectbox.query.QueryBuilder;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private static final Logger logger = Logger.getLogger(MainActivity.class);

    /**
     * Read once when the activity object is built, so a token stored later is not seen until a new
     * instance is created. Both the config request and the unbound-card report send it.
     */
    private final String token = SPUtils.getString(PrefKey.TOKEN);

    RecyclerView mRecyclerView;

    private ActivityMainBinding binding;
    private BaseQuickAdapter<Baby> mWrongSwipeAdapter;

    /**
     * Keys are the four port strings; an event's port selects the view it updates. A port missing
     * from the map skips the view update, but the gate command is still sent.
     */
    private final HashMap<String, BabyInfoView> mBabyViewMap = new HashMap<>();
    /**
     * Backs the wrong-swipe grid adapter. Index 0 is the newest entry.
     */
    private final List<Baby> mWrongSwipeBaby = Collections.synchronizedList(new ArrayList<>());
    /**
     * One thread that runs the timer clearing the wrong-swipe grid; it is created by
     * showWrongSwipeBaby the first time it is needed.
     */
    private final ScheduledThreadPoolExecutor mWrongSwipeExecutor =
            new ScheduledThreadPoolExecutor(1, new BaseThreadFactory("WrongSwipeThread"));
    /**
     * One thread that periodically reloads the config, children and staff; it is started in
     * initialData.
     */
    private final ScheduledThreadPoolExecutor loadNurseryExecutor =
            new ScheduledThreadPoolExecutor(1, new BaseThreadFactory("LoadNurseryThread"));

    /**
     * Guards against starting the wrong-swipe timer more than once; it is only read and set inside
     * the synchronized showWrongSwipeBaby.
     */
    private boolean isScheduled = false;
    /**
     * Attendance time windows. They are written by loadSwipeConfig on an io thread or from the
     * offline cache, and read by handlerBabyMsg on EventBus background threads. While this is
     * null, every child pass stops without opening the gate.
     */
    private TimeConfig mInoutConfig;

    /**
     * Restriction index picked in the dialog but not yet saved: 0 no limit, 1 bus students only, 2
     * non-bus students only.
     */
    private int selected = 0;

    @Override
    public void initial() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mToolbar = binding.toolbar;
        // Binds each port constant to its on-screen panel, so the handlers can find a view by the
        // port string carried in an event.
        mBabyViewMap.put(BaseConstants.PORT_1, binding.portOne);
        mBabyViewMap.put(BaseConstants.PORT_2, binding.portTwo);
        mBabyViewMap.put(BaseConstants.PORT_3, binding.portThree);
        mBabyViewMap.put(BaseConstants.PORT_4, binding.portFour);

    }

    @Override
    public void initialComponent() {
        // Two-column grid for children refused at the gate. The decoration adds 16 spacing between
        // items, edges included.
        binding.rvWrongSwipe.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvWrongSwipe.setItemViewCacheSize(8);
        binding.rvWrongSwipe.setItemAnimator(new DefaultItemAnimator());
        binding.rvWrongSwipe.setHasFixedSize(true);
        binding.rvWrongSwipe.addItemDecoration(new GridSpacingItemDecoration(2, 16, true));

        mWrongSwipeAdapter = new BaseQuickAdapter<Baby>(this, mWrongSwipeBaby,
                R.layout.layout_item_wrong_swipe) {
            @Override
            protected void convert(BaseViewHolder holder, Baby item) {
                holder.setText(R.id.tv_name, item.name);
                // A child with no class shows a fixed "unassigned" label instead of a class name.
                String clazz = (item.getClazz() == null) ? "未分班" : item.getClazz().name;
                holder.setText(R.id.tv_class, "(" + clazz + ")");
            }
        };
        binding.rvWrongSwipe.setAdapter(mWrongSwipeAdapter);

    }

    @Override
    protected void initialData() {
        logger.debug("App version: " + AppUtils.getAppInfo().versionName);

        // Registers before the serial, swipe and face helpers are started below, so this activity
        // is already subscribed when they start.
        EventBusUtils.register(this);

        //第一次登陆
        if (SPUtils.getBoolean(PrefKey.FIRST_LOGIN, true)) {
            SPUtils.put(PrefKey.FIRST_LOGIN, false);
        }

        //本地配置的串口
        String serialPath = SPUtils.getString(PrefKey.SERIAL_PATH);
        logger.debug("setting's serialPath = " + serialPath);
        // A saved path takes priority; with none, the serial manager opens its own default.
        if (!StringUtils.isEmpty(serialPath)) {
            SerialManager.get().initialSerial(serialPath);
        } else {
            SerialManager.get().initialSerial();
        }

        SwipeHelper.get().initial();
        FaceSdkHelper.initial();
        //唤醒屏幕
        ScreenUtils.wakeUpAndUnlock();

        //加载考勤时间配置
        if (NetUtils.isConnected()) {
            // Online, the config arrives asynchronously, so mInoutConfig stays null until the
            // response is parsed. Offline, the cached copy written by loadSwipeConfig is used
            // instead.
            loadSwipeConfig();
        } else {
            logger.debug("断网时，加载本地缓存配置");
            String config = SPUtils.getString(PrefKey.IN_OUT_CONFIG);
            logger.debug("local config = " + config);
            if (!StringUtils.isEmpty(config)) {
                mInoutConfig = JSON.parseObject(config, TimeConfig.class);
            }
        }

        //首次启动时加载班级学生列表
        String updateTime = SPUtils.getString(PrefKey.UPDATE_TIME);
        // An empty last-update time means no roster has been loaded yet, so the full load dialog
        // is shown.
        if (StringUtils.isEmpty(updateTime)) {
            LoadBabyFragment.newInstance().show(getSupportFragmentManager(),
                    LoadBabyFragment.class.getSimpleName());
        }

        //15分钟后开始，之后每隔五到十分钟再次拉取数据
        loadNurseryExecutor.scheduleWithFixedDelay(() -> {
            // First run is 15 minutes after start. The gap between runs is drawn once:
            // Math.random() * 5 + 5 is cast to long, giving 5 to 9 minutes (e.g. 0.7 gives 8.5,
            // which becomes 8). The task does not clear mInoutConfig, and loadSwipeConfig only
            // replaces it when a response parses.
            loadSwipeConfig();
            logger.debug("定时拉取学生和老师列表...");
            LoadBabyTask.get().loadBaby();
            LoadBabyTask.get().loadEmployee();
        }, 15, (long) (Math.random() * 5 + 5), TimeUnit.MINUTES);

    }

    /**
     * ASYNC mode delivers each event on a background thread. For that reason every view change in
     * the handlers goes through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(EventCardNumber event) {
        logger.debug("道闸刷卡结果： =>" + event);
        handlerCardMsg(event.getPort(), event.getCardNumber(),
                event.getState(), event.getTimeStamp());
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(EventFaceRecognize faceRecognize) {
        logger.debug("人脸识别结果：=>" + faceRecognize);
        String port = faceRecognize.getPort();
        int status = faceRecognize.getStatus();
        long timestamp = faceRecognize.getTimestamp();
        String faceId = faceRecognize.getFaceId();

        // The first character of the face id selects the table and the rest is the numeric id:
        // "b42" loads Baby 42, "c7" Custody 7, and any other prefix is read as an Employee id.
        // Each handler returns early on a null record.
        if (faceId.startsWith("b")) {
            Baby baby = DBHelper.get().getBox(Baby.class).get(
                    Long.parseLong(faceId.substring(1)));
            handlerBabyMsg(baby, port, status, timestamp);
        } else if (faceId.startsWith("c")) {
            Custody custody = DBHelper.get().getBox(Custody.class).get(
                    Long.parseLong(faceId.substring(1)));
            handlerCustodyMsg(custody, port, status, timestamp);
        } else {
            Employee employee = DBHelper.get().getBox(Employee.class).get(
                    Long.parseLong(faceId.substring(1)));
            handlerEmployeeMsg(employee, port, status, timestamp);
        }
    }

    /**
     * Card lookup order is guardian, then staff, then child, and the first match wins. All lookups
     * ignore case.
     */
    private void handlerCardMsg(String port, String cardNumber, int status, long time) {
        Custody custody = DBHelper.get().getBox(Custody.class).query()
                .equal(Custody_.card, cardNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findUnique();
        logger.debug("[handlerCardMsg] custody = " + custody);

        if (custody != null) {
            handlerCustodyMsg(custody, port, status, time);
            return;
        }

        Employee employee = DBHelper.get().getBox(Employee.class).query()
                .equal(Employee_.card, cardNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findUnique();
        logger.debug("[handlerCardMsg] employee = " + employee);
        if (employee != null) {
            handlerEmployeeMsg(employee, port, status, time);
            return;
        }

        // A child matches on its own card, its pick-up card, or a pickCards value that contains
        // the number as a substring.
        Baby baby = DBHelper.get().getBox(Baby.class).query()
                .equal(Baby_.card, cardNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .or().equal(Baby_.pickCard, cardNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .or().contains(Baby_.pickCards, cardNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findUnique();
        logger.debug("[handlerCardMsg] baby = " + baby);

        // Unbound card: the card is announced and an exception record is pushed with the time
        // converted to seconds. The gate is not opened.
        if (baby == null) {
            logger.error("找不到Baby信息，卡片未绑定！");
            TTSUtils.get().speak("卡片未绑定");
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("card", cardNumber);
            params.put("status", status);
            params.put("sign_time", time / 1000);//秒的时间戳
            params.put("exception", ExceptionMsg.DEFAULT);
            //日志中不输出token
            JSONObject logParams = (JSONObject) params.clone();
            // The clone is a separate map, so removing the token only affects the logged copy;
            // params still carries it.
            logParams.remove("token");
            logger.debug("刷卡异常请求参数：" + logParams.toJSONString());
            SwipeHelper.pushSwipeException(params);
            return;
        }
        handlerBabyMsg(baby, port, status, time);
    }

    private void handlerBabyMsg(Baby baby, String port, int status, long time) {
        // The port's panel is reset on every child event, including ones that are later refused or
        // have no record.
        runOnUiThread(() -> {
            BabyInfoView infoView = mBabyViewMap.get(port);
            if (infoView != null) {
                infoView.resetViews();
            }
        });
        if (baby == null) {
            logger.debug("baby is null!");
            return;
        }

        logger.debug("[handlerBabyMsg] baby = " + baby);

        String clsName = (baby.getClazz() != null) ? baby.getClazz().name : "";
        String babyClsName = clsName + baby.name;

        /*---------------------------异常信息捕获-----------------------*/
        logger.debug("[handlerBabyMsg] start handle exception. ");
        ExceptionMsg exceptionMsg = ExceptionMsg.DEFAULT;
        // The hour value is compared below against each window with strict bounds. For a window
        // with start 10 and end 12, only 11 matches; 10 and 12 do not.
        int hour = TimeUtils.getTimeIntValue(time);

        boolean isException = false;

        // Without a config the pass stops here: no speech, no gate command and no record.
        if (null == mInoutConfig) {
            logger.error("inout config is null");
            return;
        }

        TimeConfig.BabyWarn babyWarn = mInoutConfig.getBabyWarn();

        // Each type uses its own window list: boarders use in-school windows, half-day pupils use
        // lunch windows and bus pupils use bus windows. Other types skip the time check. A match
        // only counts for an exit.
        BabyType babyType = BabyType.getType(baby.type);
        switch (babyType) {
            case RESIDENT:
                for (TimeConfig.WarnConfig warnConfig : babyWarn.getInSchoolList()) {
                    isException = isException
                            || (hour > warnConfig.getStart() && hour < warnConfig.getEnd());
                }
                //限制在制定时间离校
                if (isException && status == BaseConstants.POST_EXIT) {
                    exceptionMsg = ExceptionMsg.RESIDENT_503;
                }
                break;
            case HALF_EXTERN:
                for (TimeConfig.WarnConfig warnConfig : babyWarn.getLunchList()) {
                    isException = isException
                            || (hour > warnConfig.getStart() && hour < warnConfig.getEnd());
                }
                //限制在制定时间离校
                if (isException && status == BaseConstants.POST_EXIT) {
                    exceptionMsg = ExceptionMsg.HALF_EXTERN_501;
                }
                break;
            case BUS:
                for (TimeConfig.WarnConfig warnConfig : babyWarn.getBusList()) {
                    isException = isException
                            || (hour > warnConfig.getStart() && hour < warnConfig.getEnd());
                }
                //限制在制定时间离校
                if (isException && status == BaseConstants.POST_EXIT) {
                    exceptionMsg = ExceptionMsg.BUS_502;
                }
                break;
            default:
                break;

        }

        //进出限制
        int restriction = SPUtils.getInt(PrefKey.ENTRY_EXIT_RESTRICTION, 0);
        logger.debug(" restriction = " + restriction + " ## bus type = " + baby.busType);
        // Restriction 1 lets only bus students (busType 1) out, and restriction 2 lets only
        // non-bus students out. Entries are never restricted here. A refused child is announced
        // and listed, and gets no gate command and no record.
        if (restriction == 1 && baby.busType == 0 && status == BaseConstants.POST_EXIT) {
            TTSUtils.get().speak(babyClsName + "是非校车生，不让出");
            showWrongSwipeBaby(baby);
            return;
        }

        if (restriction == 2 && baby.busType == 1 && status == BaseConstants.POST_EXIT) {
            TTSUtils.get().speak(babyClsName + "是校车生，不让出");
            showWrongSwipeBaby(baby);
            return;
        }

        final ExceptionMsg finalExceptionMsg = exceptionMsg;
        logger.debug("finalExceptionMsg = " + finalExceptionMsg);

        // Any time-window exception refuses the exit the same way. Past this check exceptionMsg is
        // always DEFAULT, so the view and the record both receive DEFAULT.
        if (finalExceptionMsg != ExceptionMsg.DEFAULT) {
            TTSUtils.get().speak(babyClsName + "不让出");
            showWrongSwipeBaby(baby);
            return;
        }

        // Entry and exit speech have separate switches. When neither applies, the pass is silent.
        if (SPUtils.getBoolean(PrefKey.ENTRY_SPEECH) && status == BaseConstants.POST_ENTRY) {
            TTSUtils.get().speak(babyClsName + "已入校");
        } else if (SPUtils.getBoolean(PrefKey.EXIT_SPEECH) && status == BaseConstants.POST_EXIT) {
            TTSUtils.get().speak(babyClsName + "已离校回家");
        }

        // The gate opens before the view update and the upload record, and it opens even when
        // pushBabyInfo later skips the record as a duplicate.
        SendHelper.getInstance().sendOpenCmd(port, status);

        runOnUiThread(() -> {
            BabyInfoView infoView = mBabyViewMap.get(port);
            if (infoView != null) {
                infoView.setBabyInfo(status, baby, finalExceptionMsg);
            }
        });

        pushBabyInfo(baby, baby.card, time, status, finalExceptionMsg);

    }

    /**
     * Guardians have no time or restriction check; every non-null guardian passes.
     */
    private void handlerCustodyMsg(Custody custody, String port, int status, long time) {
        logger.debug("家长刷卡，忽略...");
        if (custody == null) {
            logger.debug("custody is null!");
            return;
        }

        logger.debug("custody baby list = " + custody.babyList.size());

        // The EXIT_SPEECH switch controls all guardian speech and also the parentSign call. The
        // menu labels it as the parent-arrival voice.
        if (SPUtils.getBoolean(PrefKey.EXIT_SPEECH)) {
            StringBuilder babyNames = new StringBuilder();
            for (Baby baby : custody.babyList) {
                // Class and name are joined with no separator, and so are several children:
                // "Class1AmyClass2Ben".
                babyNames.append(baby.getClazz() != null ? baby.getClazz().name + baby.name : baby.name);
            }
            if (status == BaseConstants.POST_ENTRY) {
                TTSUtils.get().speak(babyNames + "的家长已到校");
                // Only an entry while the speech switch is on triggers the sign-in request.
                parentSign(String.valueOf(custody.id));
            } else {
                TTSUtils.get().speak(babyNames + "已离校回家");
            }
        }

        runOnUiThread(() -> {
            BabyInfoView infoView = mBabyViewMap.get(port);
            if (infoView != null) {
                infoView.setCustody(custody);
            }
        });
        SendHelper.getInstance().sendOpenCmd(port, status);

        pushCustodyInfo(custody, time, status);
    }

    /**
     * Sends the guardian's arrival to the server. need_radio is "1" when the WS voice switch is
     * on. The request and its result both run on io threads, and only success is logged here.
     */
    private void parentSign(String custodyId) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", custodyId);
        requestParams.put("school_id", SPUtils.getString(PrefKey.SCHOOL_ID));
        requestParams.put("need_radio", SPUtils.getBoolean(PrefKey.WS_SPEECH) ? "1" : "0");

        HttpHelper.getBus().parentSign(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Result result) {
                        logger.debug("家长到校签到成功");
                    }
                });
    }

    /**
     * Staff pass without speech or restriction. Their panel is updated, the gate is opened and a
     * record is queued.
     */
    private void handlerEmployeeMsg(Employee employee, String port, int status, long time) {
        logger.debug("老师刷卡，忽略...");
        if (employee == null) {
            logger.debug("employee is null!");
            return;
        }

        runOnUiThread(() -> {
            BabyInfoView infoView = mBabyViewMap.get(port);
            if (infoView != null) {
                infoView.setEmployee(employee);
            }
        });

        SendHelper.getInstance().sendOpenCmd(port, status);

        pushEmployeeInfo(employee, time, status);
    }

    /**
     * Drops repeats: a record is queued only if more than 60000 ms have passed since the last
     * queued record or the status changed. Example: entry at 0 is queued, entry at 30 s is
     * skipped, entry at 61 s is queued. Skipped swipes do not move lastTimestamp.
     */
    private void pushBabyInfo(Baby baby, String cardNumber, long time, int status,
                              ExceptionMsg exceptionMsg) {
        //1分钟内相同状态的刷卡 不再进行数据上报
        if ((time - baby.lastTimestamp > 60 * 1000) || (baby.status != status)) {
            // The new timestamp and status are saved to the Baby box before queuing, so later
            // swipes and restarts compare against them.
            baby.lastTimestamp = time;
            baby.status = status;
            DBHelper.get().getBox(Baby.class).put(baby);
            PushData pushData = new PushData();
            pushData.babyId = baby.id;
            pushData.card = cardNumber;
            pushData.exceptionCode = exceptionMsg.getCode();
            // Integer division drops the milliseconds: 1700000001500 becomes 1700000001.
            pushData.sendTime = time / 1000;//上报数据时间戳是秒
            pushData.status = status;
            SwipeHelper.get().addPushData(pushData);
        }
    }

    /**
     * Guardian records have no repeat check. The guardian id goes in babyId and type 2 marks the
     * record as a guardian's.
     */
    private void pushCustodyInfo(Custody custody, long time, int status) {
        PushData pushData = new PushData();
        pushData.babyId = custody.id;
        pushData.card = custody.card;
        pushData.sendTime = time / 1000;//上报数据时间戳是秒
        pushData.status = status;
        pushData.type = 2;
        SwipeHelper.get().addPushData(pushData);
    }

    private void pushEmployeeInfo(Employee employee, long time, int status) {
        PushData pushData = new PushData();
        pushData.babyId = employee.id;
        pushData.card = employee.card;
        pushData.sendTime = time / 1000;//上报数据时间戳是秒
        pushData.status = status;
        // Type 1 marks a staff record. The staff id goes in babyId.
        pushData.type = 1;
        SwipeHelper.get().addPushData(pushData);
    }

    private synchronized void showWrongSwipeBaby(Baby baby) {
        // The newest entry goes to the top. The timer below drops the oldest (last) entry every 15
        // s, so each name stays for about 15 s times the number of names ahead of it. The list is
        // changed only on the UI thread, together with the adapter's notice, so no layout pass
        // sees a count that the adapter has not been told of.
        if (!isScheduled) {
            // The method is synchronized, so two async events cannot both see false and start two
            // timers.
            isScheduled = true;
            mWrongSwipeExecutor.scheduleWithFixedDelay(() -> runOnUiThread(() -> {
                synchronized (mWrongSwipeBaby) {
                    if (!mWrongSwipeBaby.isEmpty()) {
                        // Removes from the end, which holds the oldest entry because new entries
                        // go in at index 0.
                        int index = mWrongSwipeBaby.size() - 1;
                        mWrongSwipeBaby.remove(index);
                        mWrongSwipeAdapter.notifyItemRemoved(index);
                    }
                }
            }), 15, 15, TimeUnit.SECONDS);
        }
        runOnUiThread(() -> {
            mWrongSwipeBaby.add(0, baby);
            mWrongSwipeAdapter.notifyItemInserted(0);
            binding.rvWrongSwipe.scrollToPosition(0);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    /**
     * Every branch returns true, so the item is treated as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout clears saved credentials and auto-login, then opens the login screen. This
        // activity is not finished here.
        if (id == R.id.nav_logout) {
            SPUtils.put(PrefKey.ACCOUNT, "");
            SPUtils.put(PrefKey.PASSWORD, "");
            SPUtils.put(PrefKey.AUTO_LOGIN, false);
            ToastUtils.show("注销成功！");
            startActivity(new Intent(this, LoginActivity.class));
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_face_setting) {
            CameraSettingFragment.newInstance().setVertical(false).show(getSupportFragmentManager(),
                    CameraSettingFragment.class.getSimpleName());
        } else if (id == R.id.nav_entry_exit_restriction) {
            showRestrictionDialog();
        } else if (id == R.id.nav_entry_speech) {
            // Each speech item flips its stored flag and confirms the new state aloud; the new
            // value takes effect on the next event.
            if (SPUtils.getBoolean(PrefKey.ENTRY_SPEECH)) {
                SPUtils.put(PrefKey.ENTRY_SPEECH, false);
                TTSUtils.get().speak("学生入校播放语音关闭成功！");
            } else {
                SPUtils.put(PrefKey.ENTRY_SPEECH, true);
                TTSUtils.get().speak("学生入校播放语音开启成功！");
            }
        } else if (id == R.id.nav_exit_speech) {
            if (SPUtils.getBoolean(PrefKey.EXIT_SPEECH)) {
                SPUtils.put(PrefKey.EXIT_SPEECH, false);
                TTSUtils.get().speak("家长到校播放语音关闭成功！");
            } else {
                SPUtils.put(PrefKey.EXIT_SPEECH, true);
                TTSUtils.get().speak("家长到校播放语音开启成功！");
            }
        } else if (id == R.id.nav_ws_speech) {
            // This flag is what parentSign sends as need_radio.
            if (SPUtils.getBoolean(PrefKey.WS_SPEECH)) {
                SPUtils.put(PrefKey.WS_SPEECH, false);
                TTSUtils.get().speak("WS语音关闭成功！");
            } else {
                SPUtils.put(PrefKey.WS_SPEECH, true);
                TTSUtils.get().speak("WS语音开启成功！");
            }
        } else if (id == R.id.nav_serial_setting) {
            showSerialDialog();
        }

        return true;
    }

    /**
     * The item index is saved as the restriction value, so the order of items must stay 0, 1, 2 to
     * match the checks in handlerBabyMsg.
     */
    private void showRestrictionDialog() {

        int checked = SPUtils.getInt(PrefKey.ENTRY_EXIT_RESTRICTION, 0);
        // Starts selected at the stored value, so pressing OK without tapping saves that same
        // value.
        selected = checked;
        String[] items = {"不限制", "只过校车生", "只过非校车生"};
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(items, checked,
                        (dialog, which) -> selected = which)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    // Saves the last tapped index, or the stored one when nothing was tapped.
                    // Cancel leaves the stored value as it was.
                    SPUtils.put(PrefKey.ENTRY_EXIT_RESTRICTION, selected);
                    dialog.dismiss();
                })
                .setCancelable(false)
                .setTitle("设置学生进出限制")
                .create()
                .show();
    }

    private void showSerialDialog() {

        // Lists the device paths the serial finder reports. An empty array gives an empty list.
        String[] ports = SerialPortFinder.getAllDevicesPath();

        logger.debug("find ports: " + Arrays.toString(ports));

        // Checked item -1 means nothing is preselected. Tapping a path applies it at once and
        // closes the dialog.
        new AlertDialog.Builder(mContext, 1)
                .setTitle("请选择串口")
                .setSingleChoiceItems(ports, -1, (dialog, which) -> {
                    String port = ports[which];
                    logger.debug("selected port : " + port);
                    // Reopens the serial link on the chosen path. initialSerial also stores it
                    // under SERIAL_PATH, so the next start opens it too.
                    SerialManager.get().initialSerial(port);
                    dialog.dismiss();
                })
                .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * After the default back handling, the app's whole process is killed, not just this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onDestroy() {
        SerialManager.get().closeSerialPort();
        // shutdownNow also interrupts a run in progress and drops pending runs, so no timer task
        // can touch the helpers after they are released below.
        loadNurseryExecutor.shutdownNow();
        mWrongSwipeExecutor.shutdownNow();
        FaceSdkHelper.unInitialize();
        SwipeHelper.get().release();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing when the token is empty, which leaves mInoutConfig as it was.
     */
    private void loadSwipeConfig() {
        if (TextUtils.isEmpty(token)) {
            logger.error("Invalid token!");
            return;
        }

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("client", Constants.ATTEND_CLIENT);
        requestParams.put("token", token);

        HttpHelper.get().config(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Result result) {
                        logger.debug("[loadSwipeConfig] result = " + result);
                        // The response's data field is itself a JSON string, so it is parsed a
                        // second time here.
                        JSONObject data = JSON.parseObject(result.getData());

                        // Only an "attend" entry replaces the config. It is stored back as JSON so
                        // that an offline start in initialData can parse it into TimeConfig.
                        if (data.containsKey("attend")) {
                            mInoutConfig = JSON.parseObject(data.getString("attend"),
                                    TimeConfig.class);
                            SPUtils.put(PrefKey.IN_OUT_CONFIG,
                                    JSON.toJSONString(mInoutConfig));
                        }
                    }
                });
    }
}
