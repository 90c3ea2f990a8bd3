/*
 * Singleton that syncs classes, babies with their custodians, and employees from the server into
 * ObjectBox, then pushes their faces to every configured face camera. setClassIds() clears the
 * class, baby and custody boxes and requests babies in groups of ten class ids, posting a progress
 * event after each group. loadBaby() fetches changes since the stored update time.
 * handleBabyResp() and handleEmployeeResp() store the results and pass the people to
 * addPersonToCamera(). For every FaceGate with an IP, each head image is downloaded, compressed
 * under 512000 bytes and added as a white-list face whose id is prefixed b, c or e. Adds that
 * return a non-zero code are queued and retried by a single-thread executor.
 */
package com.quavivex.attendance.base.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivex.attendance.base.constants.PrefKey;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Clazz;
import com.quavivex.attendance.base.database.model.Custody;
import com.quavivex.attendance.base.database.model.Employee;
import com.quavivex.attendance.base.database.model.FaceGate;
import com.quavivex.attendance.base.event.EventLoadProcess;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.common.BaseThreadFactory;
import com.quavivex.common.util.AppUtils;
import com.quavivex.common.util.EventBusUtils;
import com.quavivex.common.util.SPUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.ThreadUtils;
import com.quavivex.http.ApiService;
import com.quavivex.http.Result;

import io.objectbox.Box;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
     * Created eagerly, so the constructor and its retry executor start when the class is first
     * used.
     */
    private static final LoadBabyTask instance = new LoadBabyTask();

    private final Box<Clazz> clazzBox;

    private final Box<Baby> babyBox;

    private final Box<Custody> custodyBox;

    private final Box<Employee> employeeBox;

    /**
     * Its size is the denominator of the progress shown after each baby group.
     */
    private final List<Long> classIds = new ArrayList<>();

    /**
     * A concurrent queue, because loadImageData fills it from worker threads while the retry
     * executor drains it.
     */
    private final ConcurrentLinkedQueue<ImageData> retryFaceList = new ConcurrentLinkedQueue<>();

    private LoadBabyTask() {
        this.clazzBox = DBHelper.get().getBox(Clazz.class);
        this.babyBox = DBHelper.get().getBox(Baby.class);
        this.custodyBox = DBHelper.get().getBox(Custody.class);
        this.employeeBox = DBHelper.get().getBox(Employee.class);

        ScheduledThreadPoolExecutor retryFaceSendExecutor = new ScheduledThreadPoolExecutor(1, new BaseThreadFactory("RetryFaceSendExecutor"));
        // The first tick runs 15 minutes after construction, then one runs every 5 minutes. Each
        // tick retries at most one entry, so three queued faces are retried at 15, 20 and 25
        // minutes. An entry that fails again is queued again. One that throws is only logged.
        retryFaceSendExecutor.scheduleAtFixedRate(() -> {
            if (!retryFaceList.isEmpty()) {
                ImageData data = retryFaceList.poll();
                if (data != null) {
                    loadImageData(data.cameraIp, data.id, data.name, data.head);
                }
            }
        }, 15, 5, TimeUnit.MINUTES);
    }

    public static LoadBabyTask get() {
        return instance;
    }

    public void setClassIds(List<Long> ids) {
        // classIds is replaced before any group request is sent, so progress is measured against
        // the new list.
        classIds.clear();
        classIds.addAll(ids);
        loadEmployee();

        // Clearing and fetching run on a worker thread. The employee box is not cleared here. An
        // empty id list clears the three boxes and sends no baby request.
        ThreadUtils.execute(() -> {
            clazzBox.removeAll();
            babyBox.removeAll();
            custodyBox.removeAll();

            StringBuilder cIds = new StringBuilder();
            int index = 0;
            int size = ids.size();
            for (Long cId : ids) {
                index++;
                // Groups of ten. For 23 ids, index 1 starts a group and 2 to 10 append ",id".
                // Index 10 sends ids 1 to 10, index 20 sends 11 to 20, and index 23 (== size)
                // sends the last three.
                if (index % 10 == 1) {
                    cIds.append(cId);
                } else {
                    cIds.append(",").append(cId);
                }

                if (index % 10 == 0 || index == size) {
                    // index is the number of classes covered so far (10, 20, 23 in that example),
                    // which the progress event uses.
                    loadBaby(cIds.toString(), index);
                    cIds = new StringBuilder();
                }
                // The 300 ms pause follows every id, not only each request, so 23 ids take about
                // 6.9 s.
                SystemClock.sleep(300);
            }
        });
    }

    private void loadBaby(String cIds, int index) {
        String token = SPUtils.getString(PrefKey.TOKEN);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        requestParams.put("update_at", "");
        requestParams.put("cids", cIds);
        logger.debug("requestParams = " + requestParams);
        HttpHelper.get().babys(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver(index) {
                    @Override
                    protected void onSuccess(Result result) {
                        handleBabyResp(result);
                        // Integer division truncates. With 23 classes the three responses give
                        // 10/23 at 43%, 20/23 at 86% and 23/23 at 100%. Responses arrive on IO
                        // threads and may come out of order.
                        String process = index + "/" + classIds.size();
                        int percent = index * 100 / classIds.size();
                        EventBusUtils.post(new EventLoadProcess(process, percent));
                    }
                });
    }

    public void loadBaby() {
        String token = SPUtils.getString(PrefKey.TOKEN);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        // Uses the update time saved by the last handled baby response.
        requestParams.put("update_at", SPUtils.getString(PrefKey.UPDATE_TIME));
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

    public void loadEmployee() {
        String token = SPUtils.getString(PrefKey.TOKEN);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ver", AppUtils.getAppInfo().versionName);
        requestParams.put("token", token);
        requestParams.put("update_at", "");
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
     * synchronized so that concurrent group responses write UPDATE_TIME and the boxes one at a
     * time. The value from the last processed response stays stored.
     */
    private synchronized void handleBabyResp(Result response) {
        JSONObject data = JSON.parseObject(response.getData());

        SPUtils.put(PrefKey.UPDATE_TIME, data.getString("update_at"));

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
                    // attach binds the parsed Baby to the box so that its custodyList relation can
                    // be filled. Custodians are stored first; putting the babies afterwards saves
                    // the relation.
                    babyBox.attach(baby);
                    baby.custodyList.addAll(baby.custodys);
                    custodyBox.put(baby.custodys);
                }
                babyBox.put(babyList);
                // Face upload runs on another thread so this synchronized handler does not wait
                // for image downloads.
                ThreadUtils.execute(() -> addPersonToCamera(babyList));
            }
        }
    }

    private void handleEmployeeResp(Result response) {
        JSONObject data = JSON.parseObject(response.getData());

        SPUtils.put(PrefKey.EM_UPDATE_TIME, data.getString("update_at"));

        if (data.containsKey("employees")) {
            List<Employee> employees = data.getJSONArray("employees").toJavaList(Employee.class);
            logger.debug("employees => " + employees.size());
            if (!employees.isEmpty()) {
                employeeBox.put(employees);
                // Unlike babies, employee faces are pushed on the calling IO thread.
                addPersonToCamera(employees);
            }
        }
    }

    /**
     * The counters only feed the log lines. The b, c and e prefixes keep ids from the three tables
     * apart on the camera. loadImageData later strips the first character to get the number.
     */
    private <T> void loadPersonFace(String cameraIp, List<T> data) {
        AtomicInteger babyCount = new AtomicInteger(0);
        AtomicInteger custodyCount = new AtomicInteger(0);
        AtomicInteger employeeCount = new AtomicInteger(0);

        for (T t : data) {
            if (t instanceof Baby) {
                Baby baby = (Baby) t;
                babyCount.incrementAndGet();
                loadImageData(cameraIp, "b" + baby.id, baby.name, baby.head);
                // custodyList is the relation filled in handleBabyResp.
                for (Custody custody : baby.custodyList) {
                    custodyCount.incrementAndGet();
                    loadImageData(cameraIp, "c" + custody.id, custody.name, custody.head);
                }
                logger.debug("已添加小孩人脸数：" + babyCount.get());
                logger.debug("已添加家长人脸数：" + custodyCount.get());
            } else if (t instanceof Employee) {
                Employee employee = (Employee) t;
                employeeCount.incrementAndGet();
                loadImageData(cameraIp, "e" + employee.id, employee.name, employee.head);
                logger.debug("已添加老师人脸数：" + employeeCount.get());
            }
        }
    }

    public <T> void addPersonToCamera(List<T> data) {
        // Each gate with a non-empty IP receives the whole list, so every head image is downloaded
        // once per camera.
        List<FaceGate> faceGates = DBHelper.get().getBox(FaceGate.class).getAll();
        logger.debug("faceGates = " + faceGates);
        for (FaceGate faceGate : faceGates) {
            if (!StringUtils.isEmpty(faceGate.ip)) {
                addPersonToCamera(faceGate, data);
            }
        }
    }

    public <T> void addPersonToCamera(FaceGate faceGate, List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        loadPersonFace(faceGate.ip, data);
    }

    /**
     * synchronized on the singleton, so uploads from the baby thread, employee responses and the
     * retry executor run one at a time.
     */
    private synchronized void loadImageData(String cameraIp, String id, String name, String head) {
        if (StringUtils.isEmpty(head)) {
            logger.warn("头像未设置#" + id);
            return;
        }

        int size = name.getBytes(StandardCharsets.UTF_8).length;
        // The limit is 16 UTF-8 bytes, not characters. Five CJK characters (15 bytes) pass; six
        // (18 bytes) are rejected. A rejected name keeps the face already on the camera.
        if (size > 16) {
            logger.warn("姓名长度为: " + size + "个字节，超过了16#" + id);
            return;
        }

        // For an IP not cached yet, this initialises the camera first.
        FaceSdkHelper helper = FaceSdkHelper.get(cameraIp);
        // The old face is deleted before the new one is added. The result is only logged.
        boolean isSuccess = helper.delete(id);
        logger.debug(id + "#删除原人脸信息：" + isSuccess);

        ByteArrayOutputStream baos = null;
        try {
            ResponseBody image = ApiService.loadImage(head);
            Bitmap bitmap = BitmapFactory.decodeStream(image.byteStream());
            // The response body is closed as soon as the bitmap is decoded.
            image.close();
            baos = new ByteArrayOutputStream();

            // 逐步降低压缩质量，直到图片不超过 512000 字节
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Each pass lowers JPEG quality by 10. If quality 100 gives 900000 bytes and 80 gives
            // 480000, the loop runs twice and stops at 80.
            while (baos.toByteArray().length > 512000) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // The card number is the id without its prefix, so "b1234" becomes 1234. A value that
            // does not parse as an int throws and lands in the catch below.
            int result = helper.addWhiteFaceInfo(id, name, Integer.parseInt(id.substring(1)), baos.toByteArray());
            if (result != 0) {
                // Only a non-zero SDK code is queued for retry. Download, decode and parse
                // exceptions are only logged.
                retryFaceList.add(new ImageData(cameraIp, id, name, head));
            }
        } catch (Exception e) {
            logger.error("download image exception#" + id + "#" + head, e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }
        }
    }

    /**
     * Holds the four arguments needed to replay loadImageData from the retry queue.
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
