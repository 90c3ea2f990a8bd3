/*
 * Stand-in for the face camera SDK's device information (see FaceSdk).
 */
package sdk.facecamera.sdk.pojos;

public class DeviceSystemInfo {

    private final String ip;

    public DeviceSystemInfo(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "DeviceSystemInfo{ip='" + ip + "', device='stand-in camera'}";
    }
}
