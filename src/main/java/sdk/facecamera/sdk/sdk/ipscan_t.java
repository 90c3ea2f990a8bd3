package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Seven fixed char arrays total 20+20+20+16+32+32+64 = 204 bytes, all single bytes, so there is no
 * padding. Text is raw bytes; JNA's Native.toString(byte[]) reads up to the first zero byte.
 */
public class ipscan_t extends Structure {
	/** C type : char[20] */
	public byte mac[] = new byte[20];
	/** C type : char[20] */
	public byte ip[] = new byte[20];
	/** C type : char[20] */
	public byte netmask[] = new byte[20];
	/** C type : char[16] */
	public byte manufacturer[] = new byte[16];
	/** C type : char[32] */
	public byte platform[] = new byte[32];
	/** C type : char[32] */
	public byte system[] = new byte[32];
	/** C type : char[64] */
	public byte version[] = new byte[64];
	public ipscan_t() {
		super();
	}
	/**
	 * @param mac C type : char[20]<br>
	 * @param ip C type : char[20]<br>
	 * @param netmask C type : char[20]<br>
	 * @param manufacturer C type : char[16]<br>
	 * @param platform C type : char[32]<br>
	 * @param system C type : char[32]<br>
	 * @param version C type : char[64]
	 */
	public ipscan_t(byte mac[], byte ip[], byte netmask[], byte manufacturer[], byte platform[], byte system[], byte version[]) {
		super();
		// Each array must have exactly its native length. A shorter one is rejected rather than
		// padded, and a null one throws NullPointerException.
		if ((mac.length != this.mac.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.mac = mac;
		if ((ip.length != this.ip.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ip = ip;
		if ((netmask.length != this.netmask.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.netmask = netmask;
		if ((manufacturer.length != this.manufacturer.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.manufacturer = manufacturer;
		if ((platform.length != this.platform.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.platform = platform;
		if ((system.length != this.system.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.system = system;
		if ((version.length != this.version.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.version = version;
	}
	/**
	 * Fields are read back by position, so this order must match the native struct.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("mac", "ip", "netmask", "manufacturer", "platform", "system", "version");
	}
	public static class ByValue extends ipscan_t implements Structure.ByValue {
	}
	public static class ByReference extends ipscan_t implements Structure.ByReference{
		
	};
}
