/*
 * Fills each airport's first outline curve in light grey and writes its name at that curve's first
 * vertex. Airports whose bounding area misses the view are skipped. Third-type, other public,
 * second-type and shared military airports are hidden at smaller scales. initDraw does nothing, so
 * the stroke is set per tile.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.Airport;
import net.jalvelio.jpmap.model.AirportArray;
import net.jalvelio.jpmap.model.AirportType;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RectangleArea;

public class AirportDrawer extends AbstractModelDrawer<AirportArray> {
	
	public AirportDrawer(MapPanel panel, AbstractMapDataLoader<AirportArray> loader ) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		
	}
	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, AirportArray airportArray) {
		g.setStroke(new BasicStroke(1.0f));
		
		for ( Airport ap : airportArray.airportList ) {
			
			// 表示領域外は描画しない
			if ( !area.isOverlapped(ap.area) ) {
				continue;
			}
			
			// 種別による表示判定
			if ( (ap.type == AirportType.Third || ap.type == AirportType.OtherPublic) && panel.dotParDeg < SHOW_PREF ) {
				// 県以上で表示
				continue;
			}
			// Third and OtherPublic airports need dotParDeg of at least 400, Second and
			// MilitaryShared at least 100, and other types always show. At 250, a Third airport is
			// hidden while a Second one is drawn.
			if ( (ap.type == AirportType.Second || ap.type == AirportType.MilitaryShared) && panel.dotParDeg < SHOW_COUNTRY ) {
				// 国以上で表示
				continue;
			}
			
			// The label anchor is the first vertex of the first curve, so every airport needs at
			// least one curve with one point. Only that first curve is filled.
			Point p = ap.curveList.get(0).pointList.get(0);
			int x = panel.toX( p.longitude );
			int y = panel.toY( p.latitude );
			
			g.setColor(COLOR_AIRPORT);
			fill(g, ap.curveList.get(0) );
			g.setColor(COLOR_AIRPORT_NAME);
			g.drawString(ap.name, x, y);
		}
	}

}
