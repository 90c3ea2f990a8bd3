/*
 * Mirrors a native client record with a 16-byte address field, an int port, 15-byte user and
 * password fields and a 70-byte pattern. Each byte array has a fixed length that the constructor
 * enforces.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FtpClientParam extends Structure {
    public byte[] ip = new byte[16];
    /**
     * The port starts at offset 16, which is already 4-byte aligned. User follows at 20, password
     * at 35 and pattern at 50, for 120 bytes in total.
     */
    public int port;
    public byte[] user = new byte[15];
    public byte[] password = new byte[15];
    public byte[] pattern = new byte[70];
    public FtpClientParam() {
        super();
    }
    public FtpClientParam(byte ip[], int port, byte user[], byte password[], byte pattern[]) {
        super();
        // Every array is checked before assignment because its length fixes the native size. A
        // null array fails with NullPointerException instead.
        if ((ip.length != this.ip.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.ip = ip;
        this.port = port;
        if ((user.length != this.user.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.user = user;
        if ((password.length != this.password.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.password = password;
        if ((pattern.length != this.pattern.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.pattern = pattern;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("ip", "port", "user", "password", "pattern");
    }
    public static class ByValue extends FtpClientParam implements Structure.ByValue {
    }
    public static class ByReference extends FtpClientParam implements Structure.ByReference {
    }
}
