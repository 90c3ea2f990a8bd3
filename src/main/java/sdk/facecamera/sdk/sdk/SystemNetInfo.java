/*
 * Holds network settings as fixed-width byte strings laid out back to back; because every member
 * is a byte array there is no padding, so the struct is 18+16+16+16+14 = 80 bytes.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 网络参数项
 */
public class SystemNetInfo extends Structure {
	/**
	 * Eighteen bytes fit 17 characters of text, such as six two-digit hex groups with five
	 * separators, and leave one byte spare, for example for a terminating zero.
	 */
	public byte mac_addr[] = new byte[18];
	/**
	 * Sixteen bytes fit the longest dotted IPv4 text, which is 15 characters, with one byte spare;
	 * netmask and gateway use the same width.
	 */
	public byte ip_addr[] = new byte[16];
	public byte netmask[] = new byte[16];
	public byte gateway[] = new byte[16];
	public byte resv[] = new byte[14];
	public SystemNetInfo() {
		super();
	}
	/**
	 * Each array is checked against its field's length before it is stored, so the first
	 * wrong-size array throws and none of the fields after it are set.
	 */
	public SystemNetInfo(byte mac_addr[], byte ip_addr[], byte netmask[], byte gateway[], byte resv[]) {
		super();
		if ((mac_addr.length != this.mac_addr.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.mac_addr = mac_addr;
		if ((ip_addr.length != this.ip_addr.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ip_addr = ip_addr;
		if ((netmask.length != this.netmask.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.netmask = netmask;
		if ((gateway.length != this.gateway.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.gateway = gateway;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("mac_addr", "ip_addr", "netmask", "gateway", "resv");
	}
	public static class ByValue extends SystemNetInfo implements Structure.ByValue {}
	public static class ByReference extends SystemNetInfo implements Structure.ByReference {}
};
