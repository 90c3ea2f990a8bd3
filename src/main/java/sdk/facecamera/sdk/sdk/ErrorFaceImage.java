/*
 * Mirrors an eight-byte native record of two ints, a sequence number and an error code, which JNA
 * reads by value or through a pointer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class ErrorFaceImage extends Structure {
    public int img_seq;
    public int err_code;
    public ErrorFaceImage() {
        super();
    }
    public ErrorFaceImage(int img_seq, int err_code) {
        super();
        this.img_seq = img_seq;
        this.err_code = err_code;
    }
    /**
     * These names must match the field names exactly and follow the native field order.
     */
    protected List<String> getFieldOrder() {
        return Arrays.asList("img_seq", "err_code");
    }
    public static class ByValue extends ErrorFaceImage implements Structure.ByValue {
    }
    public static class ByReference extends ErrorFaceImage implements Structure.ByReference {
    }
}
