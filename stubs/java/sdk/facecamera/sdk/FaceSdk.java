/*
 * Stand-in for the face camera and its vendor SDK (a device on the network, not to be had here).
 * It keeps the persons added per camera IP in memory; show(ip, id) plays a face in front of the
 * camera at that IP and fires its face callback, inside when that id was added to that camera.
 */
package sdk.facecamera.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.facecamera.sdk.pojos.DeviceSystemInfo;
import sdk.facecamera.sdk.pojos.FaceInfo;

public class FaceSdk {

    private static final Map<String, Map<String, String>> persons = new ConcurrentHashMap<>();
    private static final Map<String, FaceSdk> cameras = new ConcurrentHashMap<>();

    private String ip;
    private ConnectCallBack connectCallBack;
    private FaceInfoCallBack faceInfoCallBack;

    public interface ConnectCallBack {
        void onConnected(String ip, short port, int usrParam);

        void onDisConnected(String ip, short port, int usrParam);
    }

    public interface FaceInfoCallBack {
        void onFaceInfoResult(boolean inside, FaceInfo info, String errMsg);
    }

    public boolean initialize(String ip, boolean flag) {
        this.ip = ip;
        persons.putIfAbsent(ip, new ConcurrentHashMap<>());
        cameras.put(ip, this);
        return true;
    }

    public void unInitialize() {
        if (ip != null) {
            cameras.remove(ip, this);
        }
    }

    public DeviceSystemInfo getDeviceInfo() {
        return new DeviceSystemInfo(ip);
    }

    public void setConnectCallBack(ConnectCallBack cb) {
        connectCallBack = cb;
    }

    public void setFaceInfoCallBack(FaceInfoCallBack cb) {
        faceInfoCallBack = cb;
    }

    /**
     * 0 on success; -1 when the camera is not initialised or the picture is no JPEG.
     */
    public int addPerson(String id, String name, int role, int wiegandNo, byte[] jpgData, int effectTime) {
        Map<String, String> faces = ip == null ? null : persons.get(ip);
        if (faces == null || jpgData == null || jpgData.length < 2
                || (jpgData[0] & 0xFF) != 0xFF || (jpgData[1] & 0xFF) != 0xD8) {
            return -1;
        }
        faces.put(id, name);
        return 0;
    }

    /**
     * 0 when the id was on the camera, -1 otherwise.
     */
    public int delPersonById(String id) {
        Map<String, String> faces = ip == null ? null : persons.get(ip);
        return faces != null && faces.remove(id) != null ? 0 : -1;
    }

    public int delAllPerson() {
        Map<String, String> faces = ip == null ? null : persons.get(ip);
        if (faces == null) {
            return -1;
        }
        faces.clear();
        return 0;
    }

    /**
     * The ids added to the camera at ip.
     */
    public static Map<String, String> persons(String ip) {
        return persons.getOrDefault(ip, Map.of());
    }

    /**
     * Shows face id to the camera at ip: false when no initialised camera has that IP.
     */
    public static boolean show(String ip, String id) {
        FaceSdk camera = cameras.get(ip);
        if (camera == null || camera.faceInfoCallBack == null) {
            return false;
        }
        boolean inside = persons(ip).containsKey(id);
        camera.faceInfoCallBack.onFaceInfoResult(inside, new FaceInfo(id), inside ? null : "not in library");
        return true;
    }
}
