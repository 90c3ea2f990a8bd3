/*
 * Holds overlay text settings as a native JNA structure. Worked layout: imgStartX at 0, imgStartY
 * at 2, font size at 4, three color bytes at 5 to 7, 512 bytes of rules from 8, and 16 reserved
 * bytes from 520, for 536 bytes in total with no padding.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Describes on-screen text drawn over the image as a JNA structure.
 */
public class CONF_OSD extends Structure {
    public short imgStartX;
    public short imgStartY;
    public byte imgFontSize;
    public byte imgFontColor[] = new byte[3];
    public byte imgOSDRules[] = new byte[512];
    public byte resv[] = new byte[16];

    public CONF_OSD() {
        super();
    }

    /**
     * The three arrays must be exactly 3, 512 and 16 bytes long, otherwise
     * IllegalArgumentException.
     */
    public CONF_OSD(short imgStartX, short imgStartY, byte imgFontSize, byte imgFontColor[], byte imgOSDRules[], byte resv[]) {
        super();
        this.imgStartX = imgStartX;
        this.imgStartY = imgStartY;
        this.imgFontSize = imgFontSize;
        if ((imgFontColor.length != this.imgFontColor.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.imgFontColor = imgFontColor;
        if ((imgOSDRules.length != this.imgOSDRules.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.imgOSDRules = imgOSDRules;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList("imgStartX", "imgStartY", "imgFontSize", "imgFontColor", "imgOSDRules", "resv");
    }

    public static class ByValue extends CONF_OSD implements Structure.ByValue {
    }

    public static class ByReference extends CONF_OSD implements Structure.ByReference {
    }
}
