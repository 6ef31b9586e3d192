/*
 * Outlines coastline curves in blue with a 1-pixel stroke, only while dotParDeg is below 1000.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.CoastLine;
import net.jalvelio.jpmap.model.Curve;

public class CoastLineDrawer extends AbstractModelDrawer<CoastLine> {
	
	public CoastLineDrawer(MapPanel panel, AbstractMapDataLoader<CoastLine> loader) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		g.setColor(COLOR_COASTLINE);
		g.setStroke(new BasicStroke(1.0f));
	}
	
	@Override
	public void drawPart(Graphics2D g, CoastLine coastLine) {
		// Reads dotParDeg directly, so alwaysDisplay does not bypass this cutoff, and tiles are
		// still fetched at finer scales.
		if ( panel.dotParDeg >= SHOW_CITY ) {
			// 市より広域の場合のみ表示
			return;
		}
		
		for ( Curve c : coastLine.curveList ) {
			draw(g, c);
		}
	}

}
