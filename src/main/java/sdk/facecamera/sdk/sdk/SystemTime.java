/*
 * Holds a time-zone offset together with date and time as fixed-size text fields, 1+11+9+11 = 32
 * bytes with no padding, since every member is a byte.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 时间日期设置
 */
public class SystemTime extends Structure {
	/** 时区 表示GMT-12至GMT+12 */
	public byte time_zone;
	/** yyyy-mm-dd */
	public byte date[] = new byte[11];
	/** hh-mm-ss */
	public byte time[] = new byte[9];
	public byte resv[] = new byte[11];
	public SystemTime() {
		super();
	}
	/**
	 * time_zone is a signed Java byte, so a range of -12 to +12 fits directly; date holds 10
	 * characters in 11 bytes and time holds 8 in 9, which leaves one spare byte in each.
	 */
	public SystemTime(byte time_zone, byte date[], byte time[], byte resv[]) {
		super();
		this.time_zone = time_zone;
		if ((date.length != this.date.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.date = date;
		if ((time.length != this.time.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.time = time;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("time_zone", "date", "time", "resv");
	}
	public static class ByValue extends SystemTime implements Structure.ByValue {}
	public static class ByReference extends SystemTime implements Structure.ByReference {}
};
