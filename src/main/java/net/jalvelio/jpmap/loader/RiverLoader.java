/*
 * Loads river tiles at 1-degree keys under the prefix riverArray, and files each river curve under
 * the tile of its first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RiverArray;
import net.jalvelio.jpmap.model.RiverCurve;

public class RiverLoader extends AbstractMapDataLoader<RiverArray> {

	public RiverLoader(File file) {
		super(file, "riverArray");
	}

	@Override
	public void addData(RiverArray newRiverArray) {
		for (RiverCurve c : newRiverArray.curveList) {
			// A river crossing tiles is kept only in its starting tile; an empty curve throws.
			Point p = c.pointList.get(0);
			String key = getKey(p);
			RiverArray riverArray = matrix.get(key);
			if (riverArray == null) {
				// The tile's array is created on first use and reused for later curves with the
				// same key.
				riverArray = createEmptyInstance();
				matrix.put(key, riverArray);
			}
			riverArray.curveList.add(c);
		}
	}

	@Override
	protected RiverArray createEmptyInstance() {
		return new RiverArray();
	}

	@Override
	protected Class<RiverArray> getDataClass() {
		return RiverArray.class;
	}
	
}
