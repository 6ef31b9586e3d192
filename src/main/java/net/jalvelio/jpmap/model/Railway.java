/*
 * Railway data set of stations and track curves, where addRank sets each station's score and
 * visibility from nearby stations with the same name.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Railway implements Serializable {
	private static final long serialVersionUID = -8581641882499589611L;

	public List<Station> stationList = new ArrayList<Station>();
	public List<RailwayCurve> curveList = new ArrayList<RailwayCurve>();

	/**
	 * 駅の重要度を付ける。
	 * 同名で代表点が近い他の駅の個数を重要度とし、重複する駅は非表示にする。
	 */
	public void addRank() {

		// The loop below only ever hides stations, so everything is reset to visible first.
		for (Station st : stationList) {
			st.visible = true;
		}

		for (Station st : stationList) {
			int n = 0;

			// Each station needs a name and a curve with at least one point, because get(0) throws
			// on an empty list.
			Point p = st.curve.pointList.get(0);
			for (Station stOther: stationList) {
				if (st == stOther) continue;

				if (!stOther.name.equals(st.name)) continue;
				Point pOther = stOther.curve.pointList.get(0);
				// A twin counts only when it lies within 0.1 of this station's first point in both
				// latitude and longitude, limits included.
				if (Math.abs(p.latitude - pOther.latitude) > 0.1
						|| Math.abs(p.longitude - pOther.longitude) > 0.1) continue;

				// List order decides visibility: a visible station hides every twin and a hidden
				// one hides none, so with close twins A, B and C only A stays visible and each
				// scores 2.
				if (st.visible) {
					stOther.visible = false;
				}

				n ++; // 代表点（先頭の点）が近い同名の駅の個数
			}

			st.score = n;
		}
	}
}
