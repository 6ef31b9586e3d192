/*
 * Serializable container for BusStop entries, held in a public list that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusStopArray implements Serializable {
	private static final long serialVersionUID = -374536117437048468L;

	public List<BusStop> busStopList = new ArrayList<BusStop>();
}
