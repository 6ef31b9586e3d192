/*
 * River polyline carrying a name and a RiverType classification.
 */
package net.jalvelio.jpmap.model;

public class RiverCurve extends Curve {
	private static final long serialVersionUID = 8035332261244310490L;

	public String name;
	public RiverType type;
}
