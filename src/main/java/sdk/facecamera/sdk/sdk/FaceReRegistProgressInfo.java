/*
 * Mirrors a native progress record of two ints and a 20-byte face id. It is 28 bytes with no
 * padding and is exchanged through JNA by value or by pointer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FaceReRegistProgressInfo extends Structure {
    public int regist_count;
    public int cur_regist_no;
    public byte[] faceId = new byte[20];
    public FaceReRegistProgressInfo() {
        super();
    }
    public FaceReRegistProgressInfo(int regist_count, int cur_regist_no, byte faceId[]) {
        super();
        this.regist_count = regist_count;
        this.cur_regist_no = cur_regist_no;
        // An id array of any length but 20 is rejected, because JNA derives the record size from
        // it. A 19-byte array, for example, would shorten the layout and misread the native data.
        if ((faceId.length != this.faceId.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.faceId = faceId;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("regist_count", "cur_regist_no", "faceId");
    }
    public static class ByValue extends FaceReRegistProgressInfo implements Structure.ByValue {
    }
    public static class ByReference extends FaceReRegistProgressInfo implements Structure.ByReference {
    }
}
