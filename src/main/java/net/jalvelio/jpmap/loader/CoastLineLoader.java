/*
 * Loads coastline tiles at 1-degree keys under the prefix coastline, and files each curve of a new
 * CoastLine under the tile of its first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.CoastLine;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Point;

public class CoastLineLoader extends AbstractMapDataLoader<CoastLine> {

	public CoastLineLoader(File file) {
		super(file, "coastline");
	}

	@Override
	public void addData(CoastLine newCoastLine) {
		for (Curve c : newCoastLine.curveList) {
			// A curve crossing tiles is kept only in its starting tile; an empty curve throws.
			Point p = c.pointList.get(0);
			String key = getKey(p);
			CoastLine coastLine = matrix.get(key);
			// The tile's coastline is created on first use and reused after.
			if (coastLine == null) {
				coastLine = new CoastLine();
				matrix.put(key, coastLine);
			}
			coastLine.curveList.add(c);
		}
	}

	@Override
	protected CoastLine createEmptyInstance() {
		return new CoastLine();
	}

	@Override
	protected Class<CoastLine> getDataClass() {
		return CoastLine.class;
	}
	
}
