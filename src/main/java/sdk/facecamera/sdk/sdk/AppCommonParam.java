/*
 * Groups the common application settings as one JNA structure: service, description, extranet and
 * authentication sub-structures are laid out inline one after another, followed by 80 reserved
 * bytes. Only the order in getFieldOrder sets the native layout, so the fields being declared
 * below it in the source changes nothing.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 通用参数
 */
public class AppCommonParam extends Structure {

    public static class ByReference extends AppCommonParam implements Structure.ByReference {

    }

    public AppCommonParam() {
        super();
    }

    /**
     * Only resv is length-checked; the nested structures are stored as given.
     */
    public AppCommonParam(AppServicesParam services, DescriptionParam description,
                          ExtranetParam extranet, AuthParam auth, byte resv[]) {
        super();
        this.services = services;
        this.description = description;
        this.extranet = extranet;
        this.auth = auth;
        if ((resv.length != this.resv.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.resv = resv;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList("services", "description", "extranet",
                "auth", "resv");
    }

    /**
     * 服务参数
     */
    public AppServicesParam services;
    /**
     * 描述参数
     */
    public DescriptionParam description;
    /**
     * 外网参数
     */
    public ExtranetParam extranet;

    /**
     * 认证参数
     */
    public AuthParam auth;
    /**
     * Must stay exactly 80 bytes, since the constructor compares against this length.
     */
    public byte resv[] = new byte[80];

    public static class ByValue extends AppCommonParam implements Structure.ByValue {

    }



}
