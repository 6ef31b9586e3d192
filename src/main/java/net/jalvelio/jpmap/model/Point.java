package net.jalvelio.jpmap.model;

import java.io.Serializable;

/**
 * 緯度経度で表される点
 */
public class Point implements Serializable {
	/**
	 * Changing this value makes previously serialized points unreadable.
	 */
	private static final long serialVersionUID = 4305768135791624682L;

	/** 緯度 */
	public double latitude;
	/** 経度 */
	public double longitude;

	public Point(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
