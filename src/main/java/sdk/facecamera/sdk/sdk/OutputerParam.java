/*
 * Wraps one UploaderParam as a JNA structure so it can be handed to native code; the nested struct
 * is laid out inline at offset zero, so this struct is exactly as large as UploaderParam.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Collections;
import java.util.List;

/**
 * 输出插件参数
 */
public class OutputerParam extends Structure {
	public UploaderParam uploader;
	public OutputerParam() {
		super();
	}
	public OutputerParam(UploaderParam uploader) {
		super();
		this.uploader = uploader;
	}
	protected List<String> getFieldOrder() {
		return Collections.singletonList("uploader");
	}
	/**
	 * ByValue copies the whole struct into a native argument or return value, while ByReference
	 * passes a pointer to it instead.
	 */
	public static class ByValue extends OutputerParam implements Structure.ByValue {}
	public static class ByReference extends OutputerParam implements Structure.ByReference {}
};
