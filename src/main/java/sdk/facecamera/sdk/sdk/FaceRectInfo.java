/*
 * Mirrors a native record holding a display flag byte, three reserved bytes, an int and a fixed
 * table of 32 FaceRect entries. JNA exchanges it with native code in the listed field order.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FaceRectInfo extends Structure {
    /**
     * face id显示配置标志位<br>
     * C type : BYTE
     */
    public byte idShowFlag;
    /** C type : BYTE[3] */
    public byte[] resv = new byte[3];
    public int rectNum;
    /**
     * The table always has 32 slots regardless of rectNum, and the constructor rejects any other
     * length.
     */
    public FaceRect[] faceRects = new FaceRect[32];
    public FaceRectInfo() {
        super();
    }
    public FaceRectInfo(byte idShowFlag, byte resv[], int rectNum, FaceRect faceRects[]) {
        super();
        this.idShowFlag = idShowFlag;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
        this.rectNum = rectNum;
        if ((faceRects.length != this.faceRects.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.faceRects = faceRects;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("idShowFlag", "resv", "rectNum", "faceRects");
    }
    public static class ByValue extends FaceRectInfo implements Structure.ByValue {
    }
    public static class ByReference extends FaceRectInfo implements Structure.ByReference {
    }
}
