/*
 * Lake surface built on PolygonObject, adding only a name.
 */
package net.jalvelio.jpmap.model;

public class Lake extends PolygonObject {
	private static final long serialVersionUID = 6322972056087848086L;

	/** 名称 */
	public String name;
}
