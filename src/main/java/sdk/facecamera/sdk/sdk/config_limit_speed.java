package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Unsigned native values are held in signed Java types. Read the shorts with & 0xFFFF and interval
 * with & 0xFFFFFFFFL; a speed of 40000 reads back as -25536 otherwise.
 */
public class config_limit_speed extends Structure {
	/** C type : uint16_t */
	public short capture_count;
	/** C type : uint16_t */
	public short overspeed_count;
	/**
	 * C type : uint32_t<br>
	 * 最小取图间隔
	 */
	public int interval;
	/** C type : uint16_t[4] */
	public short lspeed[] = new short[4];
	/** C type : uint16_t[4] */
	public short rlspeed[] = new short[4];
	/**
	 * car speed detect config resv.<br>
	 * C type : uint8_t[32]
	 */
	public byte resv[] = new byte[32];
	public config_limit_speed() {
		super();
	}
	/**
	 * @param interval C type : uint32_t<br>
	 * 最小取图间隔<br>
	 * @param lspeed C type : uint16_t[4]<br>
	 * @param rlspeed C type : uint16_t[4]<br>
	 * @param resv car speed detect config resv.<br>
	 * C type : uint8_t[32]
	 */
	public config_limit_speed(short capture_count, short overspeed_count, int interval, short lspeed[], short rlspeed[], byte resv[]) {
		super();
		this.capture_count = capture_count;
		this.overspeed_count = overspeed_count;
		this.interval = interval;
		// Each array must match its native length (4, 4 and 32), or the 2+2+4+8+8+32 = 56-byte
		// layout no longer fits.
		if ((lspeed.length != this.lspeed.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.lspeed = lspeed;
		if ((rlspeed.length != this.rlspeed.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.rlspeed = rlspeed;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("capture_count", "overspeed_count", "interval", "lspeed", "rlspeed", "resv");
	}
	public static class ByValue extends config_limit_speed implements Structure.ByValue {
	}
	public static class ByReference extends config_limit_speed implements Structure.ByReference{
		
	};
}
