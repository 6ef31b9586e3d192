/*
 * Serializable container for RiverCurve polylines, held in a public list that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RiverArray implements Serializable {
	private static final long serialVersionUID = -4703890790848893568L;

	public List<RiverCurve> curveList = new ArrayList<RiverCurve>();
}
