/*
 * Static helper that visits each point of each curve once to set a PolygonObject's bounding box
 * and mean center, replacing any earlier values, so call it after curveList is filled.
 */
package net.jalvelio.jpmap.model;

public class ModelUtils {

	/**
	 * 全曲線の点から外接矩形 {@link PolygonObject#area} と点の平均座標 {@link PolygonObject#center} を求めてセットする。
	 */
	public static void setAreaAndCenter(PolygonObject obj) {
		// The seeds sit at opposite extremes, so the first point sets all four bounds.
		double latNorth = -Double.MAX_VALUE;
		double latSouth = Double.MAX_VALUE;
		double lonEast = -Double.MAX_VALUE;
		double lonWest = Double.MAX_VALUE;
		double lat, lon, latSum = 0, lonSum = 0;
		int n = 0;
		for (Curve c : obj.curveList) {
			for (Point p : c.pointList) {
				lat = p.latitude;
				lon = p.longitude;

				latSum += lat;
				lonSum += lon;

				if (latNorth < lat) latNorth = lat;
				if (latSouth > lat) latSouth = lat;
				if (lonEast < lon) lonEast = lon;
				if (lonWest > lon) lonWest = lon;

				n ++; // 点の個数
			}
		}
		RectangleArea area = new RectangleArea();
		area.latitudeNorth = latNorth;
		area.latitudeSouth = latSouth;
		area.longitudeEast = lonEast;
		area.longitudeWest = lonWest;
		obj.area = area;

		// The center is the mean of all points, so (35,139) and (37,141) give (36,140); with no
		// points n stays 0 and both coordinates become NaN.
		obj.center = new Point(latSum / n, lonSum / n);
	}
}
