/*
 * Serializable point polyline that BuildingSurface, RailwayCurve, RiverCurve and RoadCurve extend;
 * its point list starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 「点」の列で「線」（ポリライン）を表すクラス。
 */
public class Curve implements Serializable {
	private static final long serialVersionUID = 2085306350132563266L;

	public List<Point> pointList = new ArrayList<Point>();
}
