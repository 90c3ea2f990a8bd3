/*
 * Holds temperature-related settings as a JNA structure: a live-image flag, reserved bytes, an
 * authorization key and value, and an int result. Worked layout: 1 + 124 + 128 + 256 = 509 bytes,
 * so with the usual 4-byte int alignment three padding bytes push authResult to offset 512, for
 * 516 bytes in all.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class CONF_TEMP extends Structure {
    public byte enableLiveImage;
    public byte resv[] = new byte[124];
    public byte authKey[] = new byte[128];
    public byte authValue[] = new byte[256];
    public int authResult;

    public CONF_TEMP() {
        super();
    }

    /**
     * resv, authKey and authValue must be exactly 124, 128 and 256 bytes, or
     * IllegalArgumentException is thrown.
     */
    public CONF_TEMP(byte enableLiveImage, byte resv[], byte authKey[], byte authValue[], int authResult) {
        super();
        this.enableLiveImage = enableLiveImage;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
        if ((authKey.length != this.authKey.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.authKey = authKey;
        if ((authValue.length != this.authValue.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.authValue = authValue;
        this.authResult = authResult;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList("enableLiveImage", "resv", "authKey", "authValue", "authResult");
    }

    public static class ByValue extends CONF_TEMP implements Structure.ByValue {
    }

    public static class ByReference extends CONF_TEMP implements Structure.ByReference {
    }
}
