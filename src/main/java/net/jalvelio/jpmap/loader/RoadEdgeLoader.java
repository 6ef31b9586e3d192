/*
 * Loads road-edge tiles at 0.1-degree keys under the prefix road-edge, and files each road curve
 * under the tile of its first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;

public class RoadEdgeLoader extends AbstractMapDataLoader<RoadArray> {

	public RoadEdgeLoader(File file) {
		super(file, "road-edge");
		// Set after super, so keys take the finer form, e.g. N357E1392.
		dataScale = 0.1d;
	}

	@Override
	public void addData(RoadArray newRoadArray) {
		for (RoadCurve road : newRoadArray.curveList) {
			// The first point decides the tile, as in the first-point check of the road edge
			// drawer.
			Point p = road.pointList.get(0);
			String key = getKey(p);
			RoadArray roadArray = matrix.get(key);
			if (roadArray == null) {
				// The tile's array is created on first use and reused after.
				roadArray = createEmptyInstance();
				matrix.put(key, roadArray);
			}
			roadArray.curveList.add(road);
		}
	}

	@Override
	protected RoadArray createEmptyInstance() {
		return new RoadArray();
	}

	@Override
	protected Class<RoadArray> getDataClass() {
		return RoadArray.class;
	}
	
}
