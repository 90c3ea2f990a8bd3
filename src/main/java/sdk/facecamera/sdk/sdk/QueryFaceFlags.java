/*
 * Describes one face record as a fixed-size native block made of identity byte strings, a float
 * feature array with a size field, two image counters and an inline image buffer.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 查询人脸参数项
 */
public class QueryFaceFlags extends Structure {
	public byte personID[] = new byte[20];
	public byte personName[] = new byte[16];
	public int featureSize;
	public float feature[] = new float[2048];
	public int imgNum;
	public int imgSize;
	public byte img[] = new byte[10240];
	public byte resv[] = new byte[16];
	public QueryFaceFlags() {
		super();
	}
	/**
	 * Each array must match its field's preset length or IllegalArgumentException is thrown; the
	 * arrays are stored rather than copied, so later changes by the caller show up at the next
	 * write to native memory.
	 */
	public QueryFaceFlags(byte personID[], byte personName[], int featureSize, float feature[], int imgNum, int imgSize, byte img[], byte resv[]) {
		super();
		if ((personID.length != this.personID.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.personID = personID;
		if ((personName.length != this.personName.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.personName = personName;
		this.featureSize = featureSize;
		if ((feature.length != this.feature.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.feature = feature;
		this.imgNum = imgNum;
		this.imgSize = imgSize;
		if ((img.length != this.img.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.img = img;
		if ((resv.length != this.resv.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.resv = resv;
	}
	/**
	 * With default 4-byte alignment the offsets are personID 0, personName 20, featureSize 36,
	 * feature 40 (2048 floats take 8192 bytes), imgNum 8232, imgSize 8236, img 8240 and resv
	 * 18480, giving 18496 bytes in all.
	 */
	protected List<String> getFieldOrder() {
		return Arrays.asList("personID", "personName", "featureSize", "feature", "imgNum", "imgSize", "img", "resv");
	}
	public static class ByValue extends QueryFaceFlags implements Structure.ByValue {}
	public static class ByReference extends QueryFaceFlags implements Structure.ByReference {}
};
