/*
 * Maps a native alarm record byte for byte through JNA, with getFieldOrder fixing the memory order
 * and the array lengths fixing each field's size. The byte fields take 32 + 20 + 1 + 3 + 20 = 76
 * bytes, so the int alarmDeviceId lands at offset 76, already 4-byte aligned, giving 80 bytes in
 * total. ByValue and ByReference choose whether native calls receive a copy or a pointer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class AlarmInfoRecord extends Structure {
    public byte[] cameraID = new byte[32];
    public byte[] alarmTime = new byte[20];
    public byte alarmDeviceType;
    public byte[] resv = new byte[3];
    public byte[] personID = new byte[20];
    public int alarmDeviceId;

    public AlarmInfoRecord() {
        super();
    }

    /**
     * Each array must have exactly its field's length, or the native layout would shift; a wrong
     * length throws, and a null array fails on .length. The caller's arrays themselves are stored,
     * not copied.
     */
    public AlarmInfoRecord(byte cameraID[], byte alarmTime[], byte alarmDeviceType, byte resv[], byte personID[],
                           int alarmDeviceId) {
        super();
        if ((cameraID.length != this.cameraID.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.cameraID = cameraID;
        if ((alarmTime.length != this.alarmTime.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.alarmTime = alarmTime;
        this.alarmDeviceType = alarmDeviceType;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
        if ((personID.length != this.personID.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.personID = personID;
        this.alarmDeviceId = alarmDeviceId;
    }

    protected List<String> getFieldOrder() {
        // These strings must match the field names exactly.
        return Arrays.asList("cameraID", "alarmTime", "alarmDeviceType", "resv", "personID", "alarmDeviceId");
    }

    public static class ByValue extends AlarmInfoRecord implements Structure.ByValue {

    }

    public static class ByReference extends AlarmInfoRecord implements Structure.ByReference {

    }
}
