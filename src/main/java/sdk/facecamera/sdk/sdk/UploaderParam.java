/*
 * Places 4 reserved bytes ahead of an embedded ClientParam struct; OutputerParam in turn embeds
 * this struct.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 输出插件uploader参数
 */
public class UploaderParam extends Structure {
	public byte resv[] = new byte[4];
	public ClientParam client;
	public UploaderParam() {
		super();
	}
	public UploaderParam(byte resv[], ClientParam client) {
		super();
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
		this.client = client;
	}
	/**
	 * resv comes first, so the ClientParam starts after those 4 bytes plus whatever padding its
	 * alignment needs, and reordering the list would move it.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("resv", "client");
	}
	public static class ByValue extends UploaderParam implements Structure.ByValue {}
	public static class ByReference extends UploaderParam implements Structure.ByReference {}
};
