/*
 * Track polyline tagged with its railway type, operator type and line name.
 */
package net.jalvelio.jpmap.model;

public class RailwayCurve extends Curve {
	private static final long serialVersionUID = 8368607808049798251L;

	public RailwayType railwayType;
	public CompanyType companyType;
	public String line;
}
