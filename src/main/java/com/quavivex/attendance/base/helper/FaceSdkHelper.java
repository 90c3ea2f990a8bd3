/*
 * Keeps one FaceSdk wrapper per camera IP. get() creates and initialises a helper, registers
 * connection and face callbacks, and caches it by IP only when initialisation succeeds. initial()
 * walks the stored FaceGate rows and copies each gate's port and status onto its helper. The face
 * callback reads those fields when an event arrives, so each recognition event carries the gate's
 * values. unInitialize() clears the callbacks, shuts each SDK down and drops the helper from the
 * cache. The remaining public methods add, delete or clear person records on that camera.
 */
package com.quavivex.attendance.base.helper;

import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.FaceGate;
import com.quavivex.attendance.base.event.EventFaceRecognize;
import com.quavivex.common.util.EventBusUtils;
import com.quavivex.common.util.StringUtils;
import com.quavivex.common.util.ToastUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

import sdk.facecamera.sdk.FaceSdk;
import sdk.facecamera.sdk.pojos.DeviceSystemInfo;

public final class FaceSdkHelper {

    private static final Logger logger = Logger.getLogger(FaceSdkHelper.class);

    /**
     * Keyed by camera IP. Entries are added in get() and removed in release().
     */
    private static final Map<String, FaceSdkHelper> instanceMap = new ConcurrentHashMap<>();

    private final FaceSdk faceSdk;

    /**
     * port and status stay null and 0 until initial() sets them. A helper obtained only through
     * get() reports these defaults in its face events.
     */
    private String cameraIp;

    private String port;

    private int status;

    private FaceSdkHelper() {
        this.faceSdk = new FaceSdk();
    }

    /**
     * Only a helper whose initialisation succeeded is cached, so the next call for that IP tries
     * again after a failure.
     */
    public static FaceSdkHelper get(String cameraIp) {
        FaceSdkHelper helper = instanceMap.get(cameraIp);
        if (helper == null) {
            helper = new FaceSdkHelper();
            helper.setCameraIp(cameraIp);

            // A helper whose initialisation failed is still returned to the caller; it is only
            // left out of the cache.
            if (!helper.initialInternal()) {
                ToastUtils.showLong("[" + cameraIp + "]人脸摄像头初始化失败，请检查IP或网络连接");
            } else {
                ToastUtils.showLong("[" + cameraIp + "]人脸摄像头初始化成功");
                instanceMap.put(cameraIp, helper);
            }
        }
        return helper;
    }

    public static void initial() {
        List<FaceGate> faceGates = DBHelper.get().getBox(FaceGate.class).getAll();
        for (FaceGate faceGate : faceGates) {
            if (!StringUtils.isEmpty(faceGate.ip)) {
                FaceSdkHelper helper = get(faceGate.ip);
                // Port and status are set after the callbacks are registered. This works because
                // the face callback reads the fields when each event fires, not when it is
                // registered.
                helper.setPort(faceGate.port);
                helper.setStatus(faceGate.status);
            }
        }
    }

    /**
     * For an IP not cached yet, get() first creates and initialises a helper, which is then
     * released. Released helpers leave instanceMap, so initial() initialises them again.
     */
    public static void unInitialize() {
        List<FaceGate> faceGates = DBHelper.get().getBox(FaceGate.class).getAll();
        for (FaceGate faceGate : faceGates) {
            if (!StringUtils.isEmpty(faceGate.ip)) {
                logger.debug("[" + faceGate.ip + "] 释放资源！");
                FaceSdkHelper helper = get(faceGate.ip);
                helper.release();
            }
        }
    }

    private void release() {
        // The callbacks are cleared before unInitialize, so no connect or face event reaches this
        // helper while the SDK shuts down.
        faceSdk.setConnectCallBack(null);
        faceSdk.setFaceInfoCallBack(null);
        faceSdk.unInitialize();
        // The two-argument remove only deletes the entry if it still maps to this instance. A
        // newer helper cached under the same IP stays in place.
        instanceMap.remove(cameraIp, this);
    }

    private void setCameraIp(String cameraIp) {
        this.cameraIp = cameraIp;
    }

    private void setPort(String port) {
        this.port = port;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private boolean initialInternal() {
        // 人脸设备初始化
        boolean isSuccess = faceSdk.initialize(cameraIp, false);
        logger.info("[" + cameraIp + "]摄像头初始化：" + isSuccess);

        if (isSuccess) {
            DeviceSystemInfo deviceInfo = faceSdk.getDeviceInfo();
            logger.info("[" + cameraIp + "]摄像头系统信息：" + deviceInfo);
        }

        // The callbacks are registered whether or not initialize succeeded.
        faceSdk.setConnectCallBack(new FaceSdk.ConnectCallBack() {
            @Override
            public void onConnected(String ip, short port, int usrParam) {
                logger.info("[" + cameraIp + "]人脸摄像头连接成功！");
                ToastUtils.showLong("[" + cameraIp + "]人脸摄像头连接成功！");
            }

            @Override
            public void onDisConnected(String ip, short port, int usrParam) {
                logger.error("[" + cameraIp + "]人脸摄像头连接失败！");
                ToastUtils.showLong("[" + cameraIp + "]人脸摄像头连接失败！");
            }
        });

        faceSdk.setFaceInfoCallBack((inside, info, errMsg) -> {
            logger.debug("人脸是否在库中 = " + inside + " ## 人脸基本信息 = " + info);
            // Only faces found in the camera's library post an event. The timestamp is this
            // device's clock when the callback runs.
            if (inside) {
                EventBusUtils.post(new EventFaceRecognize(info.getId(), port, status, System.currentTimeMillis()));
            }
        });

        return isSuccess;
    }

    public boolean delete(String id) {
        // A result code of 0 counts as success; any other code gives false.
        return faceSdk.delPersonById(id) == 0;
    }

    public int addBlackFaceInfo(String id, String name, int accessCardNo, byte[] data) {
        // The public add methods differ only in the role code they pass: black 2, white 1, normal
        // 0.
        return addFaceInfo(id, name, 2, accessCardNo, data);
    }

    public int addWhiteFaceInfo(String id, String name, int accessCardNo, byte[] data) {
        return addFaceInfo(id, name, 1, accessCardNo, data);
    }

    public int addNormalFaceInfo(String id, String name, int accessCardNo, byte[] data) {
        return addFaceInfo(id, name, 0, accessCardNo, data);
    }

    public int addFaceInfo(String id, String name, int role, int accessCardNo, byte[] data) {
        int result = faceSdk.addPerson(id, name, role, accessCardNo, data, Integer.MAX_VALUE);
        // A non-zero SDK code is reported by toast and log and returned to the caller unchanged.
        if (result != 0) {
            ToastUtils.show("添加人脸失败#" + name);
            logger.error("添加人脸#" + id + "#失败，错误码：" + result);
        } else {
            ToastUtils.show("添加人脸成功#" + name);
            logger.debug("添加人脸#" + id + "#成功！");
        }
        return result;
    }

    public void clearFaceData() {
        // The return value of delAllPerson is ignored.
        faceSdk.delAllPerson();
    }

}
