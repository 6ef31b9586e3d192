/*
 * Loads airport tiles at 1-degree keys under the prefix airport, and files each airport of a new
 * AirportArray under the tile of its first curve's first point.
 */
package net.jalvelio.jpmap.loader;

import java.io.File;

import net.jalvelio.jpmap.model.Airport;
import net.jalvelio.jpmap.model.AirportArray;
import net.jalvelio.jpmap.model.Point;

public class AirportLoader extends AbstractMapDataLoader<AirportArray> {

	public AirportLoader(File file) {
		super(file, "airport");
	}

	@Override
	public void addData(AirportArray newAirportArray) {
		for (Airport ap : newAirportArray.airportList) {
			// That single point decides the tile, so an airport spanning tiles is kept in one
			// only; an airport with no curves or points throws here.
			Point p = ap.curveList.get(0).pointList.get(0);
			String key = getKey(p);
			AirportArray airportArray = matrix.get(key);
			// The tile's array is created on first use and then shared by later airports with the
			// same key.
			if (airportArray == null) {
				airportArray = new AirportArray();
				matrix.put(key, airportArray);
			}
			airportArray.airportList.add(ap);
		}
	}

	@Override
	protected AirportArray createEmptyInstance() {
		return new AirportArray();
	}

	@Override
	protected Class<AirportArray> getDataClass() {
		return AirportArray.class;
	}
	
}
