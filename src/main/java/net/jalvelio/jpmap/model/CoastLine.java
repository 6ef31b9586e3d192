/*
 * Coastline stored as a serializable list of Curve polylines that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoastLine implements Serializable {
	private static final long serialVersionUID = 829293777631434889L;

	public List<Curve> curveList = new ArrayList<Curve>();
}
