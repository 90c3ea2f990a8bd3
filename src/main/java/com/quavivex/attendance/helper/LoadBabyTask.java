/*
 * Downloads class, child (with custodians) and employee records from the server, stores them in
 * ObjectBox, and registers each person's face on every face gate that has an IP. setClassIds
 * clears the local class, child and custody data and requests children in batches of ten class IDs
 * on one background HandlerThread. Each response is saved by handleBabyResp and posted back to
 * that thread for camera registration. doRegister downloads a head image, recompresses it to JPEG
 * under 500 KB and adds it to the gate. Failed adds go to retryFaceList, which a scheduled
 * executor drains one entry at a time, and totalCount and registerCount drive the registration
 * progress events.
 */
package com.quavivex.attendance.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.database.model.Baby;
import com.quavivex.attendance.database.model.Clazz;
import com.quavivex.attendance.database.model.Custody;
import com.quavivex.attendance.database.model.Employee;
import com.quavivex.attendance.database.model.FaceGate;
import com.quavivex.attendance.event.EventLoadProcess;
import com.quavivex.attendance.event.EventRegisterProcess;
import com.quavivex.attendance.http.BaseObserver;
import com.quavivex.attendance.http.HttpHelper;
import com.quavivex.common.BaseThreadFactory;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.EventBusUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.http.ApiService;
import com.quavivex.http.Result;
import com.quavivex.objectbox.ObjectBox;

import io.objectbox.Box;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.apache.log4j.Logger;

public final class LoadBabyTask {
    
    private static final Logger logger = Logger.getLogger(LoadBabyTask.class);
    
    /**
     * Created when the class is loaded, so the handler thread and the retry executor start then;
     * get() returns this single instance.
     */
    private static final LoadBabyTask instance = new LoadBabyTask();
    
    private final Box<Clazz> clazzBox;
    private final Box<Baby> babyBox;
    private final Box<Custody> custodyBox;
    private final Box<Employee> employeeBox;
    /**
     * Copy of the latest class ID list. Its size is the denominator of the load progress percent.
     */
    private final List<Long> classIds;
    /**
     * Expected face count: handleBabyResp adds one per child plus one per custodian. Nothing in
     * this class resets it.
     */
    private final AtomicInteger totalCount;
    /**
     * Incremented once each time doRegister finishes, whatever the outcome.
     */
    private final AtomicInteger registerCount;
    /**
     * Holds registrations whose addWhiteFaceInfo call returned a nonzero result.
     */
    private final ConcurrentLinkedQueue<ImageData> retryFaceList;
    private final HandlerThread handlerThread;
    /**
     * Every task posted here runs in order on the single "LoadFaceInfo" thread, so batch loading
     * and camera registration never run in parallel with each other.
     */
    private final Handler handler;
    
    private LoadBabyTask() {
        this.clazzBox = ObjectBox.getBox(Clazz.class);
        this.babyBox = ObjectBox.getBox(Baby.class);
        this.custodyBox = ObjectBox.getBox(Custody.class);
        this.employeeBox = ObjectBox.getBox(Employee.class);
        this.classIds = new ArrayList<>();
        this.totalCount = new AtomicInteger(0);
        this.registerCount = new AtomicInteger(0);
        this.retryFaceList = new ConcurrentLinkedQueue<>();
    
        this.handlerThread = new HandlerThread("LoadFaceInfo");
        this.handlerThread.start();
    
        this.handler = new Handler(handlerThread.getLooper());
    
        ScheduledThreadPoolExecutor retryFaceSendExecutor = new ScheduledThreadPoolExecutor(1, new BaseThreadFactory("RetryFaceSendExecutor"));
        // The first run is after 15 minutes, then one every 5 minutes, and each run takes at most
        // one entry. A retry that fails again is queued again by doRegister.
        retryFaceSendExecutor.scheduleAtFixedRate(() -> {
            if (!retryFaceList.isEmpty()) {
                ImageData data = retryFaceList.poll();
                if (data != null) {
                    doRegister(data.cameraIp, data.id, data.name, data.head);
                }
            }
        }, 15, 5, TimeUnit.MINUTES);
    }
    
    public static LoadBabyTask get() {
        return instance;
    }
    
    /**
     * Replaces the class list, starts an incremental employee load, and queues a full reload of
     * classes and children on the handler thread.
     */
    public void setClassIds(List<Long> ids) {
        classIds.clear();
        classIds.addAll(ids);
        loadEmployee();
        handler.post(() -> {
            // Local data is cleared before the batched requests, which are sent with an empty
            // update_at.
            clazzBox.removeAll();
            babyBox.removeAll();
            custodyBox.removeAll();
        
            // Example with 23 IDs: index 1 starts a new string, index 10 sends IDs 1 to 10, index
            // 20 sends 11 to 20, and index 23 (equal to size) sends the last three.
            StringBuilder cIds = new StringBuilder();
            int index = 0;
            int size = ids.size();
            for (Long cId : ids) {
                index++;
                if (index % 10 == 1) {
                    cIds.append(cId);
                } else {
                    cIds.append(",").append(cId);
                }
            
                if ((index % 10 == 0) || (index == size)) {
                    loadBaby(cIds.toString(), index);
                    cIds = new StringBuilder();
                }
                // The sleep runs after every ID, not only after a request, so 23 IDs hold the
                // handler thread for about 6.9 s. Registrations posted by responses wait behind
                // this loop.
                SystemClock.sleep(300);
            }
        });
    }
    
    /**
     * index is the number of class IDs covered so far, and it becomes the progress numerator.
     */
    private void loadBaby(String cIds, final int index) {
        String token = SPUtils.getString("token");
    
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        requestParams.put("update_at", "");
        requestParams.put("cids", cIds);
    
        HttpHelper.get().babys(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver(index) {
        
                    @Override
                    protected void onSuccess(Result result) {
                        handleBabyResp(result);
                        // Example: index 20 of 23 classes gives "20/23" and 2000 / 23 = 86 percent
                        // by integer division.
                        String process = index + "/" + classIds.size();
                        int percent = (index * 100 / classIds.size());
                        EventBusUtils.post(new EventLoadProcess(process, percent));
                    }
        
                });
    }
    
    /**
     * Incremental child load using the stored UPDATE_TIME. Local data is not cleared first.
     */
    public void loadBaby() {
        String token = SPUtils.getString("token");
    
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        requestParams.put("update_at", SPUtils.getString("UPDATE_TIME"));
    
        HttpHelper.get().babys(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
        
                    @Override
                    protected void onSuccess(Result result) {
                        handleBabyResp(result);
                    }
                });
    }
    
    /**
     * Incremental employee load using EM_UPDATE_TIME, which is separate from the child timestamp.
     */
    public void loadEmployee() {
        String token = SPUtils.getString("token");
    
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        requestParams.put("update_at", SPUtils.getString("EM_UPDATE_TIME"));
    
        HttpHelper.get().employees(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
        
                    @Override
                    protected void onSuccess(Result result) {
                        handleEmployeeResp(result);
                    }
                });
    }
    
    /**
     * Synchronized on the instance, the same monitor as doRegister, so batch responses arriving on
     * io threads are saved and counted one at a time.
     */
    private synchronized void handleBabyResp(Result response) {
        JSONObject data = JSON.parseObject(response.getData());
        // The new update_at is stored before the lists are read, so the next incremental load
        // starts from it even when a response carries no records.
        SPUtils.put("UPDATE_TIME", data.getString("update_at"));
    
        if (data.containsKey("class")) {
            List<Clazz> clazzList = data.getJSONArray("class").toJavaList(Clazz.class);
            logger.debug("clazzList =>" + clazzList.size());
            if (!clazzList.isEmpty()) {
                clazzBox.put(clazzList);
            }
        }
    
        if (data.containsKey("babys")) {
            List<Baby> babyList = data.getJSONArray("babys").toJavaList(Baby.class);
            logger.debug("babyList size => " + babyList.size());
            if (!babyList.isEmpty()) {
                for (Baby baby : babyList) {
                    totalCount.addAndGet(1 + baby.custodys.size());
                    // The child is attached to its box so the custodyList relation can be filled.
                    // The custodians are stored first and then linked, and babyBox.put saves the
                    // links.
                    babyBox.attach(baby);
                    custodyBox.put(baby.custodys);
                    baby.custodyList.addAll(baby.custodys);
                }
                babyBox.put(babyList);
                // Registration is handed to the handler thread, so image downloads don't run on
                // the io scheduler thread that delivered the response.
                handler.post(() -> addPersonToCamera(babyList));
            }
        }
    }
    
    private void handleEmployeeResp(Result response) {
        JSONObject data = JSON.parseObject(response.getData());
        SPUtils.put("EM_UPDATE_TIME", data.getString("update_at"));
        if (data.containsKey("employees")) {
            // Employees are stored and posted even if the list is empty. The FaceGate overload
            // returns on an empty list.
            List<Employee> employees = data.getJSONArray("employees").toJavaList(Employee.class);
            logger.debug("employees => " + employees.size());
            employeeBox.put(employees);
            handler.post(() -> addPersonToCamera(employees));
        }
    }
    
    /**
     * Builds gate IDs from a one-letter prefix and the record ID: "b" for a child, "c" for a
     * custodian, "e" for an employee. doRegister parses the part after the prefix back to an
     * integer, so "b42" becomes 42. Elements of any other type are skipped.
     */
    private <T> void loadPersonFace(String cameraIp, List<T> data) {
        for (T t : data) {
            if (t instanceof Baby) {
                Baby baby = (Baby) t;
                doRegister(cameraIp, "b" + baby.id, baby.name, baby.head);
                
                for (Custody custody : baby.custodyList) {
                    doRegister(cameraIp, "c" + custody.id, custody.name, custody.head);
                }
            } else if (t instanceof Employee) {
                Employee employee = (Employee) t;
                doRegister(cameraIp, "e" + employee.id, employee.name, employee.head);
            }
        }
    }
    
    /**
     * Reads all FaceGate rows on each call and registers the whole list on each gate with a
     * non-empty IP, one gate after another.
     */
    public <T> void addPersonToCamera(List<T> data) {
        List<FaceGate> faceGates = ObjectBox.getBox(FaceGate.class).getAll();
        logger.debug("faceGates = " + faceGates);
        for (FaceGate faceGate : faceGates) {
            if (!StringUtils.isEmpty(faceGate.ip)) {
                addPersonToCamera(faceGate, data);
            }
        }
    }
    
    public <T> void addPersonToCamera(FaceGate faceGate, List<T> data) {
        if ((data == null) || data.isEmpty()) {
            return;
        }
    
        loadPersonFace(faceGate.ip, data);
    }
    
    /**
     * Called on every exit path of doRegister, so progress counts finished attempts, not only
     * successes.
     */
    private void handleRegisterEvent() {
        logger.debug("handleRegisterEvent: registered face count = " + registerCount.incrementAndGet());
        String process = registerCount.get() + "/" + totalCount.get();
        int total = totalCount.get();
        // employees are not counted in totalCount, so it can still be zero here
        int percent = total == 0 ? 0 : (registerCount.get() * 100 / total);
        EventBusUtils.post(new EventRegisterProcess(process, percent));
    }
    
    /**
     * Rejections for a missing head, a non-http URL or an over-long name end the attempt. They are
     * not queued for retry.
     */
    private synchronized void doRegister(String cameraIp, final String id, final String userName, final String head) {
        if (StringUtils.isEmpty(head)) {
            handleRegisterEvent();
            logger.warn("doRegister: head not config #" + id);
            return;
        }
    
        if (!head.startsWith("http") && !head.startsWith("https")) {
            handleRegisterEvent();
            logger.warn("doRegister: head url is invalid #" + head);
            return;
        }
        
        // The limit is 16 UTF-8 bytes, not characters. Five 3-byte CJK characters (15 bytes) pass,
        // and six (18 bytes) are rejected. It is checked before the existing face is deleted, so a
        // person whose name is too long keeps the face already on that gate.
        int size = userName.getBytes(StandardCharsets.UTF_8).length;
        if (size > 16) {
            handleRegisterEvent();
            logger.warn("姓名长度为: " + size + "个字节，超过了16#" + id);
            return;
        }

        FaceSdkHelper helper = FaceSdkHelper.get(cameraIp);
    
        // Any existing face with the same ID is deleted first. The delete result is only logged,
        // and registration goes on either way.
        boolean isSuccess = helper.delete(id);
        logger.debug(id + "#删除原人脸信息：" + isSuccess);
    
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            long startTime = System.currentTimeMillis();
            logger.debug("doRegister: start to download head picture");
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel, half the memory of the default ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            ResponseBody image = ApiService.loadImage(head);
            Bitmap bitmap = BitmapFactory.decodeStream(image.byteStream(), null, opts);
            image.close();
            logger.debug("outWidth = " + opts.outWidth + ", outHeight = " + opts.outHeight);
            logger.debug("doRegister: download head picture spent：" + (System.currentTimeMillis() - startTime) + "ms");
            if (bitmap == null) {
                handleRegisterEvent();
                logger.warn("bitmap convert failed, bitmap is null");
                return;
            }
    
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
    
            // Quality drops 10 per pass until the JPEG is at most 512000 bytes. Example: 700 KB at
            // 100 and 480 KB at 90 stops at quality 90.
            while (out.toByteArray().length > 500 * 1024) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            
            // The numeric part of the ID goes in as an integer, so "e7" gives 7. The full prefixed
            // ID is passed as well.
            int result = helper.addWhiteFaceInfo(id, userName, Integer.parseInt(id.substring(1)), out.toByteArray());
            if (result != 0) {
                // Nonzero means the gate did not accept the face, and the retry executor replays
                // these arguments later.
                retryFaceList.add(new ImageData(cameraIp, id, userName, head));
            }
            
            handleRegisterEvent();
    
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc(); // 提醒系统及时回收
        } catch (Exception e) {
            handleRegisterEvent();
            logger.error("doRegister: download image exception#" + id + "#" + head, e);
        }
    }
    
    /**
     * Arguments of a doRegister call whose add failed, kept so the retry executor can replay it.
     */
    private static class ImageData {
        private final String cameraIp;
        private final String id;
        private final String name;
        private final String head;
    
        private ImageData(String cameraIp, String id, String name, String head) {
            this.cameraIp = cameraIp;
            this.id = id;
            this.name = name;
            this.head = head;
        }
    }
    
}
