/*
 * Serializable bus stop record holding a name, a Point location and an integer score.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;

public class BusStop implements Serializable {
	private static final long serialVersionUID = -7305291516061771118L;

	public String name;
	public Point point;
	public int score;
}
