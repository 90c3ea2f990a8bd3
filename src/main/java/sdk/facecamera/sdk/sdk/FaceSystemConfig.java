/*
 * Groups five nested parameter records into one native configuration record. JNA lays them out in
 * the order temp, platform, stream, app, outputer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class FaceSystemConfig extends Structure {
    public TemporaryParam temp;
    public PlatformParam platform;
    public StreamParam stream;
    public AppParam app;
    public OutputerParam outputer;
    public FaceSystemConfig() {
        super();
    }
    public FaceSystemConfig(TemporaryParam temp, PlatformParam platform, StreamParam stream, AppParam app, OutputerParam outputer) {
        super();
        this.temp = temp;
        this.platform = platform;
        this.stream = stream;
        this.app = app;
        this.outputer = outputer;
    }
    /**
     * JNA uses this list, not the Java declaration order. Reordering it moves each nested record
     * in native memory, so it must match the native layout.
     */
    protected List<String> getFieldOrder() {
        return Arrays.asList("temp", "platform", "stream", "app", "outputer");
    }
    public static class ByValue extends FaceSystemConfig implements Structure.ByValue {
    }
    public static class ByReference extends FaceSystemConfig implements Structure.ByReference {
    }
}
