/*
 * Pairs two native ints, isSpecial and then portNum, into an 8-byte struct, with isSpecial at
 * offset 0 and portNum at offset 4.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 配置柜参数
 */
public class config_carbinet extends Structure {
	/** 是否包含特殊盒子，1表示包含，0表示不包含 */
	public int isSpecial;
	/** 从该盒子往前的连接口数量 */
	public int portNum;
	public config_carbinet() {
		super();
	}
	/**
	 * Neither value is range-checked here; both ints are written to native memory exactly as
	 * given.
	 */
	public config_carbinet(int isSpecial, int portNum) {
		super();
		this.isSpecial = isSpecial;
		this.portNum = portNum;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("isSpecial", "portNum");
	}
	public static class ByValue extends config_carbinet implements Structure.ByValue {}
	public static class ByReference extends config_carbinet implements Structure.ByReference {}
};
