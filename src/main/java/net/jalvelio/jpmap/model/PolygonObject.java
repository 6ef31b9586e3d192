/*
 * Base surface shared by Airport, Lake and Region; area and center stay null until
 * ModelUtils.setAreaAndCenter computes them from curveList.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 複数の曲線からなる面を表すモデルクラス。領域の矩形とセンターの座標を保持する。
 */
public class PolygonObject implements Serializable {
	private static final long serialVersionUID = -8659064781979476129L;

	/** 領域を表すポリラインの配列 */
	public List<Curve> curveList = new ArrayList<Curve>();
	/** 矩形で表される領域 */
	public RectangleArea area;
	/** 領域のセンター座標 */
	public Point center;
}
