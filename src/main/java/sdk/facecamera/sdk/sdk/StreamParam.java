/*
 * Holds a video format code followed by 60 reserved bytes, for 64 bytes in all, with the int at
 * offset zero.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 图像流参数项
 */
public class StreamParam extends Structure {
	public int video_format;
	public byte resv[] = new byte[60];
	public StreamParam() {
		super();
	}
	/**
	 * resv must be exactly 60 bytes, or IllegalArgumentException is thrown before the array is
	 * stored.
	 */
	public StreamParam(int video_format, byte resv[]) {
		super();
		this.video_format = video_format;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("video_format", "resv");
	}
	public static class ByValue extends StreamParam implements Structure.ByValue {}
	public static class ByReference extends StreamParam implements Structure.ByReference {}
};
