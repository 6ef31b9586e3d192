/*
 * Loads building surface tiles at 0.1-degree keys under the prefix building, and files each new
 * surface under the tile of its first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.BuildingArray;
import net.jalvelio.jpmap.model.BuildingSurface;
import net.jalvelio.jpmap.model.Point;

public class BuildingLoader extends AbstractMapDataLoader<BuildingArray> {

	public BuildingLoader(File file) {
		super(file, "building");
		// Set after super, so getKey and file names use the finer form, e.g.
		// building_N357E1392.obj.
		dataScale = 0.1d;
	}

	@Override
	public void addData(BuildingArray newBuildingArray) {
		for (BuildingSurface surface : newBuildingArray.surfaceList) {
			// The first point alone decides the tile; a surface with no points throws.
			Point p = surface.pointList.get(0);
			String key = getKey(p);
			BuildingArray buildingArray = matrix.get(key);
			if (buildingArray == null) {
				// The tile's array is created on first use and reused for later surfaces with the
				// same key.
				buildingArray = createEmptyInstance();
				matrix.put(key, buildingArray);
			}
			buildingArray.surfaceList.add(surface);
		}
	}

	@Override
	protected BuildingArray createEmptyInstance() {
		return new BuildingArray();
	}

	@Override
	protected Class<BuildingArray> getDataClass() {
		return BuildingArray.class;
	}
	
}
