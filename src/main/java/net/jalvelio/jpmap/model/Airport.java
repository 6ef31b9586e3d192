/*
 * Polygon-based airport record adding a name and an AirportType category.
 */
package net.jalvelio.jpmap.model;

public class Airport extends PolygonObject {
	private static final long serialVersionUID = 6299421121973022962L;
	public String name;
	public AirportType type;
}
