/*
 * Serializable container for RoadCurve polylines, held in a public list that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoadArray implements Serializable {
	private static final long serialVersionUID = -8716618772657322962L;

	public List<RoadCurve> curveList = new ArrayList<RoadCurve>();
}
