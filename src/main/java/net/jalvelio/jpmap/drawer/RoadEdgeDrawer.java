/*
 * Draws road edge curves at street zoom or deeper, dashed in the tunnel colour for tunnels and
 * solid in the main-road colour otherwise. A curve is drawn only when its first point lies inside
 * the requested area.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.MapDataLoader;
import net.jalvelio.jpmap.model.RectangleArea;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;
import net.jalvelio.jpmap.model.RoadType;

public class RoadEdgeDrawer extends AbstractModelDrawer<RoadArray> {

	private static final BasicStroke STROKE_DASH = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 5.0f }, 0.0f);
	
	public RoadEdgeDrawer(MapPanel panel, MapDataLoader<RoadArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}

	/**
	 * Sets only the loader; panel is not assigned by this constructor.
	 */
	public RoadEdgeDrawer(MapDataLoader<RoadArray> loader) {
		this.loader = loader;
	}

	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
	}

	
	@Override
	protected boolean isVisibleScale() {
		return isZoomInStreetLevelOrMore();
	}
	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, RoadArray roadArray) {
		for (RoadCurve c : roadArray.curveList) {
			// Only the first point is tested, so a curve that starts outside the area but crosses
			// it is skipped; an empty point list throws here.
			if (!area.isInside(c.pointList.get(0))) continue;
			if (c.type == RoadType.Tunnel) {
				g.setStroke(STROKE_DASH);
				g.setColor(COLOR_ROAD_TUNNEL);
			} else {
				// The solid stroke is set again because a preceding tunnel left the dashed one on
				// the Graphics2D.
				g.setStroke(new BasicStroke(1.0f));
				g.setColor(COLOR_ROAD_MAIN);
			}
			draw(g, c);
		}
	}

	
}
