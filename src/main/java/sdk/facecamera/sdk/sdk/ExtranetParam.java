/*
 * Wraps a nested TcpClientParam followed by an enable byte and seven reserved bytes. JNA lays
 * these out in that order, so the record can be passed to native code by value or by reference.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class ExtranetParam extends Structure {
    public TcpClientParam client;
    public byte enable;
    /** C type : BYTE[7] */
    public byte[] resv = new byte[7];
    public ExtranetParam() {
        super();
    }
    public ExtranetParam(TcpClientParam client, byte enable, byte resv[]) {
        super();
        this.client = client;
        this.enable = enable;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("client", "enable", "resv");
    }
    public static class ByValue extends ExtranetParam implements Structure.ByValue {
    }
    public static class ByReference extends ExtranetParam implements Structure.ByReference {
    }
}
