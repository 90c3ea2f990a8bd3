/*
 * Mirrors a native record of two timestamp ints, a match flag, a score, a 20-byte face id, a count
 * and six embedded DebugImage slots. JNA copies all of it to and from native memory in the order
 * given by getFieldOrder.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class DebugImageInfo extends Structure {
    public int timeStamp_s;
    public int timeStamp_u;
    public int matched;
    public int matchScore;
    public byte[] faceId = new byte[20];
    public int imageNum;
    /**
     * Six slots are always present, whatever imageNum holds, because JNA sizes the record from
     * this array's length.
     */
    public DebugImage[] debugImage = new DebugImage[6];
    public DebugImageInfo() {
        super();
    }
    public DebugImageInfo(int timeStamp_s, int timeStamp_u, int matched, int matchScore, byte faceId[], int imageNum, DebugImage debugImage[]) {
        super();
        this.timeStamp_s = timeStamp_s;
        this.timeStamp_u = timeStamp_u;
        this.matched = matched;
        this.matchScore = matchScore;
        // A wrong-length array would change the native size and shift every later field, so it is
        // rejected before assignment. A null array throws NullPointerException here instead.
        if ((faceId.length != this.faceId.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.faceId = faceId;
        this.imageNum = imageNum;
        if ((debugImage.length != this.debugImage.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.debugImage = debugImage;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("timeStamp_s", "timeStamp_u", "matched", "matchScore", "faceId", "imageNum", "debugImage");
    }
    public static class ByValue extends DebugImageInfo implements Structure.ByValue {
    }
    public static class ByReference extends DebugImageInfo implements Structure.ByReference {
    }
}
