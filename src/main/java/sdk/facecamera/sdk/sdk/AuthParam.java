/*
 * Carries authentication settings in a JNA structure made only of bytes, so no padding appears: 1
 * flag + 16 user name + 17 password + 14 reserved = 48 bytes. Text fields are fixed-size byte
 * arrays, not Java strings.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 认证参数
 */
public class AuthParam extends Structure {
    public AuthParam() {
        super();
    }

    /**
     * Every array must match its field length (16, 17 and 14), or an IllegalArgumentException is
     * thrown.
     */
    public AuthParam(byte enable, byte user_name[], byte passwd[], byte resv[]) {
        super();
        this.enable = enable;
        if ((user_name.length != this.user_name.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.user_name = user_name;
        if ((passwd.length != this.passwd.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.passwd = passwd;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList(
                "enable",
                "user_name",
                "passwd",
                "resv");
    }

    /**
     * 是否认证
     */
    public byte enable;
    /**
     * 用户名
     */
    public byte user_name[] = new byte[16];
    /**
     * 密码
     */
    public byte passwd[] = new byte[17];
    /**
     * 预留
     */
    public byte resv[] = new byte[14];

    public static class ByValue extends AuthParam implements Structure.ByValue {

    }

    public static class ByReference extends AuthParam implements Structure.ByReference {

    }
}
