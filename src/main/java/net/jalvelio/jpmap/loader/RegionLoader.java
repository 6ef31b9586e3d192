/*
 * Loads region tiles at 1-degree keys under the prefix region, and files each region under the
 * tile of its center point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.Region;
import net.jalvelio.jpmap.model.RegionArray;

public class RegionLoader extends AbstractMapDataLoader<RegionArray> {

	public RegionLoader(File file) {
		super(file, "region");
	}

	@Override
	public void addData(RegionArray newRegionArray) {
		for (Region region : newRegionArray.regionList) {
			// The key comes from region.center, not from a curve, so a region appears in one tile
			// even when its area spans several.
			Point p = region.center;
			String key = getKey(p);
			RegionArray regionArray = matrix.get(key);
			// The tile's array is created on first use and reused after.
			if (regionArray == null) {
				regionArray = new RegionArray();
				matrix.put(key, regionArray);
			}
			regionArray.regionList.add(region);
		}
	}

	@Override
	protected RegionArray createEmptyInstance() {
		return new RegionArray();
	}

	@Override
	protected Class<RegionArray> getDataClass() {
		return RegionArray.class;
	}
	
}
