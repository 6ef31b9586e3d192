/*
 * Road polyline tagged with a RoadType for the segment.
 */
package net.jalvelio.jpmap.model;

public class RoadCurve extends Curve {
	private static final long serialVersionUID = 3057621368466723385L;

	public RoadType type;
}
