/*
 * Groups the service settings and the camera settings into one native struct, followed by 112
 * reserved bytes, in the member order that getFieldOrder fixes.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 接收参数
 */
public class PlatformParam extends Structure {
	public PlatformServicesParam services;
	public CameraParam camera;
	public byte resv[] = new byte[112];
	public PlatformParam() {
		super();
	}
	public PlatformParam(PlatformServicesParam services, CameraParam camera, byte resv[]) {
		super();
		this.services = services;
		this.camera = camera;
		// JNA sizes the native block from each array's length, so a resv that is not 112 bytes
		// would shift the layout; a null resv throws NullPointerException here.
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	protected List<String> getFieldOrder() {
		return Arrays.asList("services", "camera", "resv");
	}
	public static class ByValue extends PlatformParam implements Structure.ByValue {}
	public static class ByReference extends PlatformParam implements Structure.ByReference {}
};
