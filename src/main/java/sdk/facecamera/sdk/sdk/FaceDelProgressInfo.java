/*
 * Mirrors a native progress record with a count, a current number and a 20-byte face id. With no
 * padding it is 28 bytes in total, and JNA fills it from native memory in field order.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FaceDelProgressInfo extends Structure {
    public int delCount;
    public int curDelNo;
    public byte[] faceId = new byte[20];
    public FaceDelProgressInfo() {
        super();
    }
    public FaceDelProgressInfo(int delCount, int curDelNo, byte faceId[]) {
        super();
        this.delCount = delCount;
        this.curDelNo = curDelNo;
        // The id array must be exactly 20 bytes, because its length fixes the native layout. Any
        // other length throws IllegalArgumentException.
        if ((faceId.length != this.faceId.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.faceId = faceId;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("delCount", "curDelNo", "faceId");
    }
    public static class ByValue extends FaceDelProgressInfo implements Structure.ByValue {
    }
    public static class ByReference extends FaceDelProgressInfo implements Structure.ByReference {
    }
}
