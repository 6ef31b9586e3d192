/*
 * Latitude/longitude bounding box with size, overlap and containment tests; the fields are public
 * and unchecked, so the sizes are positive only when north exceeds south and east exceeds west.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;

public class RectangleArea implements Serializable {
	private static final long serialVersionUID = -6684003839791538963L;

	public double latitudeNorth;
	public double latitudeSouth;
	public double longitudeEast;
	public double longitudeWest;

	public RectangleArea() {
	}

	public double getLatitudeSize() {
		return latitudeNorth - latitudeSouth;
	}

	public double getLongitudeSize() {
		return longitudeEast - longitudeWest;
	}

	public boolean isOverlapped(RectangleArea area) {
		// The comparisons are strict, so boxes that share only an edge do not overlap.
		if (this.latitudeNorth > area.latitudeSouth
				&& this.latitudeSouth < area.latitudeNorth
				&& this.longitudeEast > area.longitudeWest
				&& this.longitudeWest < area.longitudeEast) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isInside(Point p) {
		// This test is strict as well: a point on the border, such as one whose latitude equals
		// latitudeSouth, counts as outside.
		if (this.latitudeNorth > p.latitude
				&& this.latitudeSouth < p.latitude
				&& this.longitudeEast > p.longitude
				&& this.longitudeWest < p.longitude) {
			return true;
		} else {
			return false;
		}
	}
}
