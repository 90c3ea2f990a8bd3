package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Four 20-byte char arrays, 80 bytes in all. A 20-character value fills its array with no
 * terminating zero byte.
 */
public class ipset_t extends Structure {
	/** C type : char[20] */
	public byte mac[] = new byte[20];
	/** C type : char[20] */
	public byte ip[] = new byte[20];
	/** C type : char[20] */
	public byte netmask[] = new byte[20];
	/** C type : char[20] */
	public byte gateway[] = new byte[20];
	public ipset_t() {
		super();
	}
	/**
	 * @param mac C type : char[20]<br>
	 * @param ip C type : char[20]<br>
	 * @param netmask C type : char[20]<br>
	 * @param gateway C type : char[20]
	 */
	public ipset_t(byte mac[], byte ip[], byte netmask[], byte gateway[]) {
		super();
		// The same fixed-length rule applies to all four arrays, and each is stored without
		// copying.
		if ((mac.length != this.mac.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.mac = mac;
		if ((ip.length != this.ip.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ip = ip;
		if ((netmask.length != this.netmask.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.netmask = netmask;
		if ((gateway.length != this.gateway.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.gateway = gateway;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("mac", "ip", "netmask", "gateway");
	}
	public static class ByValue extends ipset_t implements Structure.ByValue {
	}
	public static class ByReference extends ipset_t implements Structure.ByReference{
		
	};
}
