package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * One int32_t followed by eight uint16_t gives 4 + 8 × 2 = 20 bytes with no padding. Java sees
 * uint16_t values above 32767 as negative, so mask with & 0xFFFF; (short) 50000 reads as -15536.
 */
public class lamp_area extends Structure {
	/** C type : int32_t */
	public int lamp_num;
	/** C type : uint16_t */
	public short only_red_x;
	/** C type : uint16_t */
	public short only_red_y;
	/** C type : uint16_t */
	public short only_red_w;
	/** C type : uint16_t */
	public short only_red_h;
	/** C type : uint16_t */
	public short all_lamp_x;
	/** C type : uint16_t */
	public short all_lamp_y;
	/** C type : uint16_t */
	public short all_lamp_w;
	/** C type : uint16_t */
	public short all_lamp_h;
	public lamp_area() {
		super();
	}
	/**
	 * @param lamp_num C type : int32_t<br>
	 * @param only_red_x C type : uint16_t<br>
	 * @param only_red_y C type : uint16_t<br>
	 * @param only_red_w C type : uint16_t<br>
	 * @param only_red_h C type : uint16_t<br>
	 * @param all_lamp_x C type : uint16_t<br>
	 * @param all_lamp_y C type : uint16_t<br>
	 * @param all_lamp_w C type : uint16_t<br>
	 * @param all_lamp_h C type : uint16_t
	 */
	public lamp_area(int lamp_num, short only_red_x, short only_red_y, short only_red_w, short only_red_h, short all_lamp_x, short all_lamp_y, short all_lamp_w, short all_lamp_h) {
		super();
		this.lamp_num = lamp_num;
		this.only_red_x = only_red_x;
		this.only_red_y = only_red_y;
		this.only_red_w = only_red_w;
		this.only_red_h = only_red_h;
		this.all_lamp_x = all_lamp_x;
		this.all_lamp_y = all_lamp_y;
		this.all_lamp_w = all_lamp_w;
		this.all_lamp_h = all_lamp_h;
	}
	/**
	 * JNA derives offsets from this order, so the only_red and all_lamp groups must stay in this
	 * sequence.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("lamp_num", "only_red_x", "only_red_y", "only_red_w", "only_red_h", "all_lamp_x", "all_lamp_y", "all_lamp_w", "all_lamp_h");
	}
	public static class ByValue extends lamp_area implements Structure.ByValue {
	}
	public static class ByReference extends lamp_area implements Structure.ByReference{
		
	};
}
