/*
 * Draws road curves with a stroke and colour chosen by RoadType, skipping types whose dotParDeg
 * threshold has not been reached. The whole layer is skipped at street zoom or deeper when the
 * panel has detail data.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;
import net.jalvelio.jpmap.model.RoadType;

public class RoadDrawer extends AbstractModelDrawer<RoadArray> {

	/**
	 * Width-1 stroke with 5-unit dashes and 5-unit gaps, used for tunnels.
	 */
	private static final BasicStroke STROKE_DASH = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 5.0f }, 0.0f);
	
	public RoadDrawer(MapPanel panel, AbstractMapDataLoader<RoadArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}

	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
			
	}

	
	@Override
	public void drawPart(Graphics2D g, RoadArray roadArray) {
		// Nothing is drawn at street zoom or deeper when the panel reports detail data.
		if (isZoomInStreetLevelOrMore() && panel.hasDetailData()) return;
		for (RoadCurve road : roadArray.curveList) {
			// Every branch sets both stroke and colour, because the Graphics2D keeps whatever the
			// previous road left; tunnels and local roads need SHOW_CITY, main roads need
			// SHOW_COUNTRY.
			if (road.type == RoadType.Tunnel) {
				if (panel.dotParDeg < SHOW_CITY) continue;
				g.setStroke(STROKE_DASH);
				g.setColor(COLOR_ROAD_TUNNEL);
			} else if (road.type == RoadType.Main) {
				if (panel.dotParDeg < SHOW_COUNTRY) continue;
				g.setStroke(new BasicStroke(1.0f));
				g.setColor(COLOR_ROAD_MAIN);
			} else if (road.type == RoadType.Local) {
				if (panel.dotParDeg < SHOW_CITY) continue;
				g.setStroke(new BasicStroke(1.0f));
				g.setColor(COLOR_ROAD_LOCAL);
			} else if (road.type == RoadType.Special) {
				g.setStroke(new BasicStroke(2.0f));
				g.setColor(COLOR_ROAD_SPECIAL);
			} else {
				g.setStroke(new BasicStroke(1.0f));
				g.setColor(Color.RED);
			}
			draw(g, road);
		}
	}

	
}
