package sdk.facecamera.sdk.sdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * plate is embedded inline, while imgdata holds only an address; JNA does not read the image bytes
 * it points to. w and h are uint16_t, so mask with & 0xFFFF before use.
 */
public class reco_extra_info extends Structure {
	/** C type : int32_t */
	public int lane;
	/** C type : int32_t */
	public int diff;
	/** C type : int32_t */
	public int number;
	/** C type : RPlate */
	public RPlate plate;
	/** C type : uint16_t */
	public short w;
	/** C type : uint16_t */
	public short h;
	/** C type : int32_t */
	public int len;
	/**
	 * C type : void*<br>
	 * BGR format
	 */
	public Pointer imgdata;
	public reco_extra_info() {
		super();
	}
	/**
	 * @param plate C type : RPlate<br>
	 * @param imgdata C type : void*<br>
	 * BGR format
	 */
	public reco_extra_info(int lane, int diff, int number, RPlate plate, short w, short h, int len, Pointer imgdata) {
		super();
		this.lane = lane;
		this.diff = diff;
		this.number = number;
		this.plate = plate;
		this.w = w;
		this.h = h;
		this.len = len;
		this.imgdata = imgdata;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("lane", "diff", "number", "plate", "w", "h", "len", "imgdata");
	}
	public static class ByValue extends reco_extra_info implements Structure.ByValue {
	}
	public static class ByReference extends reco_extra_info implements Structure.ByReference{
		
	};
}
