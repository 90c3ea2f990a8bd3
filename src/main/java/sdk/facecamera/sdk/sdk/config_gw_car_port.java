package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * JNA embeds nested struct fields and struct arrays inline, not as pointers. carbinetState alone
 * takes 8 × 12 = 96 bytes.
 */
public class config_gw_car_port extends Structure {
	/** C type : int32_t */
	public int lightControlMode;
	/** C type : config_carbinet_inturn_control */
	public config_carbinet_inturn_control inturnControl;
	/** C type : config_carbinet_state[8] */
	public config_carbinet_state carbinetState[] = new config_carbinet_state[8];
	/** C type : config_carbinet[4] */
	public config_carbinet carbinet[] = new config_carbinet[4];
	/** C type : config_carbinet_vdetect */
	public config_carbinet_vdetect alg;
	public config_gw_car_port() {
		super();
	}
	/**
	 * @param inturnControl C type : config_carbinet_inturn_control<br>
	 * @param carbinetState C type : config_carbinet_state[8]<br>
	 * @param carbinet C type : config_carbinet[4]<br>
	 * @param alg C type : config_carbinet_vdetect
	 */
	public config_gw_car_port(int lightControlMode, config_carbinet_inturn_control inturnControl, config_carbinet_state carbinetState[], config_carbinet carbinet[], config_carbinet_vdetect alg) {
		super();
		this.lightControlMode = lightControlMode;
		this.inturnControl = inturnControl;
		// Array lengths are fixed by the native layout (8 and 4). A null array throws
		// NullPointerException at the length check.
		if ((carbinetState.length != this.carbinetState.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.carbinetState = carbinetState;
		if ((carbinet.length != this.carbinet.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.carbinet = carbinet;
		this.alg = alg;
	}
	/**
	 * Reordering this list shifts every later offset and corrupts reads and writes.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("lightControlMode", "inturnControl", "carbinetState", "carbinet", "alg");
	}
	/**
	 * ByValue and ByReference choose whether native calls take this struct by value or as a
	 * pointer.
	 */
	public static class ByValue extends config_gw_car_port implements Structure.ByValue {
	}
	public static class ByReference extends config_gw_car_port implements Structure.ByReference{
		
	};
}
