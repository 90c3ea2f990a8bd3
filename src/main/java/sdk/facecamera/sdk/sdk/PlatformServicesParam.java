/*
 * Holds two ServiceParam structs, configuration first and stream second, embedded back to back in
 * native memory in the order getFieldOrder lists.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 接收参数
 */
public class PlatformServicesParam extends Structure {
	public ServiceParam config_service;
	public ServiceParam stream_service;
	public PlatformServicesParam() {
		super();
	}
	public PlatformServicesParam(ServiceParam config_service, ServiceParam stream_service) {
		super();
		this.config_service = config_service;
		this.stream_service = stream_service;
	}
	/**
	 * The names must match the field names exactly, and swapping the two entries would swap which
	 * native bytes each Java field reads.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("config_service", "stream_service");
	}
	public static class ByValue extends PlatformServicesParam implements Structure.ByValue {}
	public static class ByReference extends PlatformServicesParam implements Structure.ByReference {}
};
