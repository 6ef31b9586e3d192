/*
 * Building outline as a point polyline tagged with its BuildingType.
 */
package net.jalvelio.jpmap.model;

public class BuildingSurface extends Curve {
	private static final long serialVersionUID = 3057621368466723385L;

	public BuildingType type;
}
