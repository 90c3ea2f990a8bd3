/*
 * Pairs the common and private application settings into one JNA structure. Both sub-structures
 * are inlined, common first, so the private part begins right after the whole common block.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 应用参数
 */
public class AppParam extends Structure {
    public static class ByReference extends AppParam implements Structure.ByReference {

    }

    public AppParam() {
        super();
    }

    /**
     * The sub-structures are stored as given, with no check.
     */
    public AppParam(AppCommonParam common, AppPrivateParam priv) {
        super();
        this.common = common;
        this.priv = priv;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList("common", "priv");
    }

    /**
     * 通用参数
     */
    public AppCommonParam common;
    /**
     * 私有参数
     */
    public AppPrivateParam priv;

    public static class ByValue extends AppParam implements Structure.ByValue {

    }



}
