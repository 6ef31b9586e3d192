/*
 * Administrative region polygon that adds four name fields to PolygonObject's curves, area and
 * center.
 */
package net.jalvelio.jpmap.model;

/**
 * 行政区域の各地域に対応する面
 */
public class Region extends PolygonObject {
	private static final long serialVersionUID = 6322972056087848086L;

	/** 名称 */
	public String name;
	/** 都道府県名 */
	public String prefName;
	/** 国名 */
	public String countryName;
	/** 支庁名 */
	public String branchName;

}
