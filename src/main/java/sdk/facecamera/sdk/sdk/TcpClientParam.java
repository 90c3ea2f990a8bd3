/*
 * Configures a TCP upload client as one native struct of fixed-width fields: the target address
 * and port, the enable and verify flags, and the credentials.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * TCP参数
 */
public class TcpClientParam extends Structure {
	/** ip地址 */
	public byte ip[] = new byte[16];
	/** 端口 */
	public int port;
	/** 数据上传客户端使能 ,0:不上传 1:上传 */
	public byte enable;
	/** 数据上传需要验证 0,1 */
	public byte enable_verify;
	/** 客户端用户名 */
	public byte user_name[] = new byte[16];
	/** 客户端密码 */
	public byte passwd[] = new byte[17];
	/** 预留 */
	public byte resv[] = new byte[65];
	public TcpClientParam() {
		super();
	}
	/**
	 * The credential arrays are stored as given; user_name must be 16 bytes and passwd 17 bytes,
	 * or IllegalArgumentException is thrown.
	 */
	public TcpClientParam(byte ip[], int port, byte enable, byte enable_verify, byte user_name[], byte passwd[], byte resv[]) {
		super();
		if ((ip.length != this.ip.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.ip = ip;
		this.port = port;
		this.enable = enable;
		this.enable_verify = enable_verify;
		if ((user_name.length != this.user_name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.user_name = user_name;
		if ((passwd.length != this.passwd.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.passwd = passwd;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	/**
	 * With default alignment, ip is at offset 0, port at 16, enable at 20, enable_verify at 21,
	 * user_name at 22, passwd at 38 and resv at 55; the struct ends at 120, a multiple of 4, so
	 * there is no tail padding.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("ip", "port", "enable", "enable_verify", "user_name", "passwd", "resv");
	}
	public static class ByValue extends TcpClientParam implements Structure.ByValue {}
	public static class ByReference extends TcpClientParam implements Structure.ByReference {}
};
