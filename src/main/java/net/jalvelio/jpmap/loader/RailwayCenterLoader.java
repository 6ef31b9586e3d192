/*
 * Loads railway center-line tiles at 1-degree keys under the prefix railway-center, and files each
 * curve of a new Railway under the tile of its first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.Railway;
import net.jalvelio.jpmap.model.RailwayCurve;

public class RailwayCenterLoader extends AbstractMapDataLoader<Railway> {

	public RailwayCenterLoader(File file) {
		super(file, "railway-center");
	}

	@Override
	public void addData(Railway newRailway) {
		for (RailwayCurve c : newRailway.curveList) {
			// The first point decides the tile; stations of the new Railway are not copied here.
			Point p = c.pointList.get(0);
			String key = getKey(p);
			Railway railway = matrix.get(key);
			// The tile's Railway is created on first use and reused after.
			if (railway == null) {
				railway = new Railway();
				matrix.put(key, railway);
			}
			railway.curveList.add(c);
		}
	}

	@Override
	protected Railway createEmptyInstance() {
		return new Railway();
	}

	@Override
	protected Class<Railway> getDataClass() {
		return Railway.class;
	}
	
}
