/*
 * Maps a native struct of three int32_t values onto Java through JNA, so native calls can read or
 * write it as one block of memory.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class config_carbinet_state extends Structure {
	/** C type : int32_t */
	public int isEnable;
	/** C type : int32_t */
	public int isFlicker;
	/** C type : int32_t */
	public int lightColor;
	public config_carbinet_state() {
		super();
	}
	public config_carbinet_state(int isEnable, int isFlicker, int lightColor) {
		super();
		this.isEnable = isEnable;
		this.isFlicker = isFlicker;
		this.lightColor = lightColor;
	}
	protected List<String> getFieldOrder() {
		// JNA lays the fields out in exactly this order, so it must match the native declaration;
		// reordering would shift every value read or written.
		return Arrays.asList("isEnable", "isFlicker", "lightColor");
	}
	public static class ByValue extends config_carbinet_state implements Structure.ByValue {
	}
	public static class ByReference extends config_carbinet_state implements Structure.ByReference{
		
	};
}
