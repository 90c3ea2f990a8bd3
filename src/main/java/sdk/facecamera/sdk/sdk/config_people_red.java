package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lamp is embedded inline as a lamp_area, so its 20 bytes sit between enable and resv.
 */
public class config_people_red extends Structure {
	/** C type : int32_t */
	public int enable;
	/** C type : lamp_area */
	public lamp_area lamp;
	/**
	 * people red detect config resv.<br>
	 * C type : uint8_t[64]
	 */
	public byte resv[] = new byte[64];
	public config_people_red() {
		super();
	}
	/**
	 * @param lamp C type : lamp_area<br>
	 * @param resv people red detect config resv.<br>
	 * C type : uint8_t[64]
	 */
	public config_people_red(int enable, lamp_area lamp, byte resv[]) {
		super();
		this.enable = enable;
		this.lamp = lamp;
		// resv must be exactly 64 bytes to keep the native size. A null array throws
		// NullPointerException.
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("enable", "lamp", "resv");
	}
	public static class ByValue extends config_people_red implements Structure.ByValue {
	}
	public static class ByReference extends config_people_red implements Structure.ByReference{
		
	};
}
