/*
 * Carries one snapshot as a timestamp split across two ints, a size value and a native pointer to
 * the image bytes, which are held outside this struct.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 人脸抓拍图
 */
public class SnapshotImage extends Structure {
	public int timeStamp_s;
	public int timeStamp_u;
	public int snapImageSize;
	/**
	 * Only the address is stored here, so the bytes it points to are not copied with the struct,
	 * and reading them through JNA needs a length supplied separately.
	 */
	public Pointer snapImage;
	public SnapshotImage() {
		super();
	}
	public SnapshotImage(int timeStamp_s, int timeStamp_u, int snapImageSize, Pointer snapImage) {
		super();
		this.timeStamp_s = timeStamp_s;
		this.timeStamp_u = timeStamp_u;
		this.snapImageSize = snapImageSize;
		this.snapImage = snapImage;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("timeStamp_s", "timeStamp_u", "snapImageSize", "snapImage");
	}
	public static class ByValue extends SnapshotImage implements Structure.ByValue {}
	public static class ByReference extends SnapshotImage implements Structure.ByReference {}
};
