/*
 * Mirrors a native record of a 16-byte address field, a 16-bit port and a 102-byte url field,
 * exchanged through JNA by value or by pointer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class HttpClientParam extends Structure {
    public byte[] ip = new byte[16];
    /**
     * The port is a signed short at offset 16, so values above 32767 read as negative in Java. The
     * url starts at offset 18, and the record totals 120 bytes.
     */
    public short port;
    public byte[] url = new byte[102];
    public HttpClientParam() {
        super();
    }
    public HttpClientParam(byte ip[], short port, byte url[]) {
        super();
        if ((ip.length != this.ip.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.ip = ip;
        this.port = port;
        if ((url.length != this.url.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.url = url;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("ip", "port", "url");
    }
    public static class ByValue extends HttpClientParam implements Structure.ByValue {
    }
    public static class ByReference extends HttpClientParam implements Structure.ByReference {
    }
}
