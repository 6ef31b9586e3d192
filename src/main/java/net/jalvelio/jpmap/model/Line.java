/*
 * Serializable route record linking a line name, its operating Company and one Station.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;

public class Line implements Serializable {
	private static final long serialVersionUID = 2959069417287426644L;

	/** 路線名 */
	public String name;
	/** 事業者 */
	public Company operator;
	/** 駅 */
	public Station station;
}
