/*
 * Mirrors a native record of four byte arrays with fixed lengths of 15, 15, 70 and 2, exchanged
 * through JNA by value or by pointer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * FTP 配置
 */
public class FtpInfo extends Structure {
    public byte[] user_name = new byte[15];
    public byte[] passwd = new byte[15];
    public byte[] path = new byte[70];
    /**
     * The record holds only byte fields, so there is no alignment padding and it is 15 + 15 + 70 +
     * 2 = 102 bytes.
     */
    public byte[] resv = new byte[2];
    public FtpInfo() {
        super();
    }
    public FtpInfo(byte user_name[], byte passwd[], byte path[], byte resv[]) {
        super();
        // Each incoming array must match its preset length. For example, a 16-byte user name
        // throws IllegalArgumentException rather than altering the layout.
        if ((user_name.length != this.user_name.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.user_name = user_name;
        if ((passwd.length != this.passwd.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.passwd = passwd;
        if ((path.length != this.path.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.path = path;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }
    protected List<String> getFieldOrder() {
        return Arrays.asList("user_name", "passwd", "path", "resv");
    }
    public static class ByValue extends FtpInfo implements Structure.ByValue {
    }
    public static class ByReference extends FtpInfo implements Structure.ByReference {
    }
}
