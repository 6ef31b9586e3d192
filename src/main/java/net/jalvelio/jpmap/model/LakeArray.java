/*
 * Serializable container for Lake polygons, held in a public list that starts out empty.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LakeArray implements Serializable {
	private static final long serialVersionUID = 4791103591392617212L;

	public List<Lake> lakeList = new ArrayList<Lake>();
}
