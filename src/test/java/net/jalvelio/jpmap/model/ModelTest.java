/*
 * Checks the model helpers: the bounding box and center of a polygon's curves, the scoring of
 * same-named stations on a railway, and the edge-exclusive overlap and inside tests of a
 * rectangle. Each test builds its objects through small local factories and asserts the fields
 * afterwards.
 */
package net.jalvelio.jpmap.model;

import static net.jalvelio.jpmap.example.MapExample.curve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelTest {

	@Test
	public void setAreaAndCenterBoundsAndAveragesAllPoints() {
		PolygonObject polygon = new PolygonObject();
		polygon.curveList.add(curve(new Curve(), 35.0, 139.0, 36.0, 139.5));
		polygon.curveList.add(curve(new Curve(), 35.5, 140.0, 35.5, 139.5));
		ModelUtils.setAreaAndCenter(polygon);

		assertEquals(36.0, polygon.area.latitudeNorth, 0);
		assertEquals(35.0, polygon.area.latitudeSouth, 0);
		assertEquals(140.0, polygon.area.longitudeEast, 0);
		assertEquals(139.0, polygon.area.longitudeWest, 0);
		// The four points average to the center: latitudes (35.0+36.0+35.5+35.5)/4 give 35.5, and
		// longitudes (139.0+139.5+140.0+139.5)/4 give 139.5.
		assertEquals(35.5, polygon.center.latitude, 1e-9);
		assertEquals(139.5, polygon.center.longitude, 1e-9);
	}

	@Test
	public void addRankScoresNearStationsOfOneNameAndHidesLaterOnes() {
		Railway railway = new Railway();
		Station first = station(railway, "東京", 35.681, 139.767);
		Station near = station(railway, "東京", 35.70, 139.80);
		Station far = station(railway, "東京", 35.90, 139.767);
		Station other = station(railway, "有楽町", 35.675, 139.763);
		// The far station lies about 0.22 degrees north of the first, while "near" lies within
		// 0.04, so only that pair is expected to score and hide the later one. The other-named
		// station scores nothing even though it is the closest.
		railway.addRank();

		assertEquals(1, first.score);
		assertEquals(1, near.score);
		assertEquals(0, far.score);
		assertEquals(0, other.score);
		assertTrue(first.visible);
		assertFalse(near.visible);
		assertTrue(far.visible);
		assertTrue(other.visible);
	}

	/**
	 * Adds the station to the railway with a one-point curve.
	 */
	private static Station station(Railway railway, String name, double latitude, double longitude) {
		Station station = new Station();
		station.name = name;
		station.curve = curve(new Curve(), latitude, longitude);
		railway.stationList.add(station);
		return station;
	}

	@Test
	public void rectangleEdgesCountAsOutside() {
		RectangleArea area = area(35.7, 35.5, 139.8, 139.6);
		assertEquals(0.2, area.getLatitudeSize(), 1e-9);
		assertEquals(0.2, area.getLongitudeSize(), 1e-9);

		assertTrue(area.isOverlapped(area(35.8, 35.6, 139.9, 139.7)));
		// This box shares only the 35.7 latitude edge, which is expected to count as no overlap.
		assertFalse(area.isOverlapped(area(35.9, 35.7, 139.8, 139.6)));
		assertFalse(area.isOverlapped(area(35.7, 35.5, 140.0, 139.8)));

		assertTrue(area.isInside(new Point(35.6, 139.7)));
		// A point on the north edge is outside, and the next one sits on the west edge.
		assertFalse(area.isInside(new Point(35.7, 139.7)));
		assertFalse(area.isInside(new Point(35.6, 139.6)));
	}

	private static RectangleArea area(double north, double south, double east, double west) {
		RectangleArea area = new RectangleArea();
		area.latitudeNorth = north;
		area.latitudeSouth = south;
		area.longitudeEast = east;
		area.longitudeWest = west;
		return area;
	}
}
