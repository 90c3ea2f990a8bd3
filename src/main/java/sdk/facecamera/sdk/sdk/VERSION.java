/*
 * Receives device version details as seven 64-byte text fields followed by two shorts for the
 * video dimensions. The text fields take 7 × 64 = 448 bytes, so video_width sits at offset 448 and
 * video_height at 450, for 452 bytes with no padding. To read a field as text, decode it up to its
 * first zero byte, for example with Native.toString(byte[]).
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 设备信息
 */
public class VERSION extends Structure {
	/** 协议版本 */
	public byte protocl_version[] = new byte[64];
	/** arm中sdk库的版本信息 */
	public byte arm_version[] = new byte[64];
	/** arm中sdk库编译时间 */
	public byte arm_buildtime[] = new byte[64];
	/** arm中sdk库最新代码库版本信息 */
	public byte arm_code_version[] = new byte[64];
	/** dsp中驱动库的版本信息 */
	public byte dsp_version[] = new byte[64];
	/** dsp中驱动库编译时间 */
	public byte dsp_buildtime[] = new byte[64];
	/** dsp中驱动库的最新代码库版本信息 */
	public byte dsp_code_version[] = new byte[64];
	/**
	 * A Java short is signed, so a value above 32767 reads as negative; masking it with 0xFFFF
	 * gives the unsigned number.
	 */
	public short video_width;
	public short video_height;
	public VERSION() {
		super();
	}
	/**
	 * Each of the seven arrays must be 64 bytes long; the checks run in field order, so the first
	 * wrong array throws and none of the fields after it are set.
	 */
	public VERSION(byte protocl_version[], byte arm_version[], byte arm_buildtime[], byte arm_code_version[], byte dsp_version[], byte dsp_buildtime[], byte dsp_code_version[], short video_width, short video_height) {
		super();
		if ((protocl_version.length != this.protocl_version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.protocl_version = protocl_version;
		if ((arm_version.length != this.arm_version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.arm_version = arm_version;
		if ((arm_buildtime.length != this.arm_buildtime.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.arm_buildtime = arm_buildtime;
		if ((arm_code_version.length != this.arm_code_version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.arm_code_version = arm_code_version;
		if ((dsp_version.length != this.dsp_version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.dsp_version = dsp_version;
		if ((dsp_buildtime.length != this.dsp_buildtime.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.dsp_buildtime = dsp_buildtime;
		if ((dsp_code_version.length != this.dsp_code_version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.dsp_code_version = dsp_code_version;
		this.video_width = video_width;
		this.video_height = video_height;
	}
	/**
	 * Each entry must name its field exactly as spelled, protocl_version included, or JNA cannot
	 * build the layout.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("protocl_version", "arm_version", "arm_buildtime", "arm_code_version", "dsp_version", "dsp_buildtime", "dsp_code_version", "video_width", "video_height");
	}
	public static class ByValue extends VERSION implements Structure.ByValue {}
	public static class ByReference extends VERSION implements Structure.ByReference {}
};
