/*
 * Serializable container for Airport polygons, held in a public list that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirportArray implements Serializable {
	private static final long serialVersionUID = 2835019942266305481L;

	public List<Airport> airportList = new ArrayList<Airport>();
}
