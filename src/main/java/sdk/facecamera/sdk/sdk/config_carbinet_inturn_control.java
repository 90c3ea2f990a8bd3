/*
 * Pairs an enable int with a 64-byte ASCII IP text field, for 68 bytes in all, with ip starting at
 * offset 4.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 操作盒子参数
 */
public class config_carbinet_inturn_control extends Structure {
	/** 是否使能关联转盘方案 */
	public int isEnable;
	/** 设备IP地址，ASCII 码表示 */
	public byte ip[] = new byte[64];
	public config_carbinet_inturn_control() {
		super();
	}
	/**
	 * ip must be exactly 64 bytes, so shorter address text has to be copied into a zero-filled
	 * 64-byte array first; any other length throws IllegalArgumentException.
	 */
	public config_carbinet_inturn_control(int isEnable, byte ip[]) {
		super();
		this.isEnable = isEnable;
		if ((ip.length != this.ip.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ip = ip;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("isEnable", "ip");
	}
	public static class ByValue extends config_carbinet_inturn_control implements Structure.ByValue {}
	public static class ByReference extends config_carbinet_inturn_control implements Structure.ByReference {}
};
