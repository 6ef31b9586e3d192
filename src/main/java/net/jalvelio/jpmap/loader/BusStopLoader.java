/*
 * Loads bus stop tiles at 1-degree keys under the prefix busstop, and files each stop of a new
 * BusStopArray under the tile of its own point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.BusStop;
import net.jalvelio.jpmap.model.BusStopArray;
import net.jalvelio.jpmap.model.Point;

public class BusStopLoader extends AbstractMapDataLoader<BusStopArray> {

	public BusStopLoader(File file) {
		super(file, "busstop");
	}

	@Override
	public void addData(BusStopArray newBusStopArray) {
		for (BusStop s : newBusStopArray.busStopList) {
			// Each stop has one point, so it always belongs to exactly one tile.
			Point p = s.point;
			String key = getKey(p);
			BusStopArray busStopArray = matrix.get(key);
			// The tile's array is created on first use and reused for later stops with the same
			// key.
			if (busStopArray == null) {
				busStopArray = new BusStopArray();
				matrix.put(key, busStopArray);
			}
			busStopArray.busStopList.add(s);
		}
	}

	@Override
	protected BusStopArray createEmptyInstance() {
		return new BusStopArray();
	}

	@Override
	protected Class<BusStopArray> getDataClass() {
		return BusStopArray.class;
	}
	
}
