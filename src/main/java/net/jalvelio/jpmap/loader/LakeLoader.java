/*
 * Loads lake tiles at 1-degree keys under the prefix lake, and files each lake under the tile of
 * its first curve's first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Lake;
import net.jalvelio.jpmap.model.LakeArray;
import net.jalvelio.jpmap.model.Point;

public class LakeLoader extends AbstractMapDataLoader<LakeArray> {

	public LakeLoader(File file) {
		super(file, "lake");
	}

	@Override
	public void addData(LakeArray newLakeArray) {
		for (Lake lake : newLakeArray.lakeList) {
			// A lake spanning tiles is kept in one only; a lake with no curves or points throws.
			Point p = lake.curveList.get(0).pointList.get(0);
			String key = getKey(p);
			LakeArray lakeArray = matrix.get(key);
			// The tile's array is created on first use and reused after.
			if (lakeArray == null) {
				lakeArray = new LakeArray();
				matrix.put(key, lakeArray);
			}
			lakeArray.lakeList.add(lake);
		}
	}

	@Override
	protected LakeArray createEmptyInstance() {
		return new LakeArray();
	}

	@Override
	protected Class<LakeArray> getDataClass() {
		return LakeArray.class;
	}
	
}
