/*
 * Maps a native struct holding a fixed array of sixteen config_point structs onto Java through
 * JNA, with nested ByValue and ByReference subclasses choosing copy or pointer passing.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Collections;
import java.util.List;

public class config_carbinet_vdetect extends Structure {
	/** C type : config_point[16] */
	public config_point[] inventedRoi = new config_point[16];
	public config_carbinet_vdetect() {
		super();
	}
	/**
	 * @param inventedRoi C type : config_point[16]<br>
	 */
	public config_carbinet_vdetect(config_point inventedRoi[]) {
		super();
		// The array length fixes the native struct size, so anything but exactly 16 elements is
		// rejected; a null array throws NullPointerException here instead.
		if ((inventedRoi.length != this.inventedRoi.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.inventedRoi = inventedRoi;
	}
	protected List<String> getFieldOrder() {
		return Collections.singletonList("inventedRoi");
	}
	public static class ByValue extends config_carbinet_vdetect implements Structure.ByValue {
	}
	public static class ByReference extends config_carbinet_vdetect implements Structure.ByReference{
		
	};
}
