/*
 * Holds a video-storage switch byte followed by 27 reserved bytes, for 28 bytes in total.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 视频存储等
 */
public class TemporaryParam extends Structure {
	/** 视频存储使能 */
	public byte enable_video;
	public byte resv[] = new byte[27];
	public TemporaryParam() {
		super();
	}
	/**
	 * resv must be exactly 27 bytes or IllegalArgumentException is thrown, while enable_video is
	 * stored as a raw byte with no range check.
	 */
	public TemporaryParam(byte enable_video, byte resv[]) {
		super();
		this.enable_video = enable_video;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("enable_video", "resv");
	}
	public static class ByValue extends TemporaryParam implements Structure.ByValue {}
	public static class ByReference extends TemporaryParam implements Structure.ByReference {}
};
