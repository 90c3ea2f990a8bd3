/*
 * Maps a native alarm request through JNA, in the order getFieldOrder gives. Worked layout: 32 +
 * 20 + 20 bytes of ids and time, two single-byte device fields and two reserved bytes reach offset
 * 76, so alarmDeviceId sits 4-byte aligned there and the structure is 80 bytes.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class AlarmRequest extends Structure {
    public byte cameraID[] = new byte[32];
    public byte personID[] = new byte[20];
    public byte requestTime[] = new byte[20];
    public byte alarmDeviceType;   // 告警设备类型
    public byte alarmDeviceState;   // 告警设备状态
    /**
     * These two bytes bring the running offset from 74 to 76, a multiple of 4, so the following
     * int needs no hidden padding.
     */
    public byte resv[] = new byte[2];
    public int alarmDeviceId;   // 告警设备逻辑通道号

    public AlarmRequest() {
        super();
    }

    /**
     * Every array argument must match its field's length exactly, otherwise
     * IllegalArgumentException; the arrays are stored by reference.
     */
    public AlarmRequest(byte cameraID[], byte personID[], byte requestTime[], byte alarmDeviceType, byte alarmDeviceState, byte resv[], int alarmDeviceId) {
        super();
        if ((cameraID.length != this.cameraID.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cameraID = cameraID;
        if ((personID.length != this.personID.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.personID = personID;
        if ((requestTime.length != this.requestTime.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.requestTime = requestTime;
        this.alarmDeviceType = alarmDeviceType;
        this.alarmDeviceState = alarmDeviceState;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
        this.alarmDeviceId = alarmDeviceId;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList(
                "cameraID",
                "personID",
                "requestTime",
                "alarmDeviceType",
                "alarmDeviceState",
                "resv",
                "alarmDeviceId");
    }

    /**
     * Marks the structure for passing by value in native calls; ByReference below passes a pointer
     * instead.
     */
    public static class ByValue extends AlarmRequest implements Structure.ByValue {

    }

    public static class ByReference extends AlarmRequest implements Structure.ByReference {

    }
}
