/*
 * Mirrors a native image record for JNA: a format code, 16-bit width and height, a length, and a
 * native pointer to the image data. The ByValue and ByReference subclasses choose whether the
 * record is copied or passed as an address.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class DebugImage extends Structure {
    /** C type : int */
    public int format;
    /** C type : short */
    public short width;
    /** C bytes : 2 */
    public short height;
    public int imageLen;
    /**
     * Only an address is held here; the image bytes stay in native memory.
     */
    public Pointer imgData;
    public DebugImage() {
        super();
    }
    public DebugImage(int format, short width, short height, int imageLen, Pointer imgData) {
        super();
        this.format = format;
        this.width = width;
        this.height = height;
        this.imageLen = imageLen;
        this.imgData = imgData;
    }
    /**
     * JNA lays fields out in this order. With default alignment on a 64-bit platform, the pointer
     * starts at offset 16, which makes the record 24 bytes.
     */
    protected List<String> getFieldOrder() {
        return Arrays.asList("format", "width", "height", "imageLen", "imgData");
    }
    public static class ByValue extends DebugImage implements Structure.ByValue {
    }
    public static class ByReference extends DebugImage implements Structure.ByReference {
    }
}
