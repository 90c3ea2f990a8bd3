/*
 * Holds the private application settings as a single 512-byte reserved block in JNA layout. Since
 * only one field exists, getFieldOrder returns a one-element list.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Collections;
import java.util.List;

/**
 * 私有参数
 */
public class AppPrivateParam extends Structure {


    public AppPrivateParam() {
        super();
    }

    /**
     * Throws unless resv is exactly 512 bytes long.
     */
    public AppPrivateParam(byte resv[]) {
        super();
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }

    protected List<String> getFieldOrder() {
        return Collections.singletonList("resv");
    }

    public byte[] resv = new byte[512];

    public static class ByValue extends AppPrivateParam implements Structure.ByValue {

    }

    public static class ByReference extends AppPrivateParam implements Structure.ByReference {

    }
}
