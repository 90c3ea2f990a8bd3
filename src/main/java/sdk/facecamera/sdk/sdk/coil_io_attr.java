/*
 * Describes a group of switches as four single bytes, group, switch number, count and match_light,
 * packed into a 4-byte struct with no padding.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 输入输出属性
 */
public class coil_io_attr extends Structure {
	/** 开关组编号(下位机编号)，0为com1，1为com2，以此类推 */
	public byte group;
	/** 开关号 */
	public byte index;
	/** 开关数量 */
	public byte count;
	public byte match_light;
	public coil_io_attr() {
		super();
	}
	/**
	 * The values are stored as signed bytes, so any number above 127 has to be passed as its
	 * negative byte cast, for example 200 as (byte) 200, which is -56.
	 */
	public coil_io_attr(byte group, byte index, byte count, byte match_light) {
		super();
		this.group = group;
		this.index = index;
		this.count = count;
		this.match_light = match_light;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("group", "index", "count", "match_light");
	}
	public static class ByValue extends coil_io_attr implements Structure.ByValue {}
	public static class ByReference extends coil_io_attr implements Structure.ByReference {}
};
