/*
 * Draws river curves as lines whose width grows with zoom, and labels named rivers at block zoom
 * or deeper; isVisibleScale limits the layer to city zoom or deeper.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.RiverArray;
import net.jalvelio.jpmap.model.RiverCurve;

public class RiverDrawer extends AbstractModelDrawer<RiverArray> {

	public RiverDrawer(MapPanel panel, AbstractMapDataLoader<RiverArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}

	/**
	 * Sets only the loader; panel is not assigned by this constructor.
	 */
	public RiverDrawer(AbstractMapDataLoader<RiverArray> loader) {
		this.loader = loader;
	}

	public void initDraw(Graphics2D g) {
	}
	
	@Override
	protected boolean isVisibleScale() {
		return isZoomInCityLevelOrMore();
	}
	
	@Override
	public void drawPart(Graphics2D g, RiverArray riverArray) {
		// Width is dotParDeg / SHOW_BLOCK truncated, plus one: a ratio of 2.7 gives width 3, and
		// any ratio below 1 gives width 1.
		g.setStroke(new BasicStroke((int) (panel.dotParDeg / SHOW_BLOCK) + 1));
		for (RiverCurve c : riverArray.curveList) {
			g.setColor(COLOR_RIVER);
			draw(g, c);
			// Curves with no name, or with a name equal to this literal, are drawn but not
			// labelled.
			if (isZoomInBlockLevelOrMore() && c.name != null && !"名称不明".equals(c.name)) {
				g.setColor(COLOR_RIVER_NAME);
				// The label sits at index size / 2 of the point list, e.g. index 2 for 5 points.
				drawString(g, c.pointList.get(c.pointList.size() / 2), c.name);
			}
		}
	}

	
}
