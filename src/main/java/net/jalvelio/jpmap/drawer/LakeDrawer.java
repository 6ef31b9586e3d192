/*
 * Fills every curve of each lake in pale blue and writes its name at the first vertex of its first
 * curve. Lakes whose bounding area misses the view are skipped. Lakes with fewer vertices in their
 * first curve are hidden at smaller scales.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Lake;
import net.jalvelio.jpmap.model.LakeArray;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RectangleArea;

public class LakeDrawer extends AbstractModelDrawer<LakeArray> {
	
	public LakeDrawer(MapPanel panel, AbstractMapDataLoader<LakeArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
	}
	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, LakeArray lakeArray) {
		for ( Lake lake : lakeArray.lakeList ) {
			// 表示領域外は描画しない
			if ( !area.isOverlapped(lake.area)) {
				continue;
			}
			
			// 湖は点の数で表示を判断
			if ( lake.curveList.get(0).pointList.size() < 150 && panel.dotParDeg < SHOW_PREF ) {
				// 県以上で表示
				continue;
			}
			// Lakes with under 150 points need dotParDeg 400, lakes with 150 to 299 need 100, and
			// lakes with 300 or more always show. A 200-point lake is drawn at 250 and hidden at
			// 50.
			if ( lake.curveList.get(0).pointList.size() < 300 && panel.dotParDeg < SHOW_COUNTRY ) {
				// 国以上で表示
				continue;
			}
			
			
			Point p = lake.curveList.get(0).pointList.get(0);
			int x = panel.toX( p.longitude );
			int y = panel.toY( p.latitude );
			
			g.setColor(COLOR_LAKE);
			// All curves are filled here, unlike airports, and fill draws them even with no vertex
			// on screen.
			for ( Curve c : lake.curveList ) {
				fill(g, c);
			}
			g.setColor(COLOR_LAKE_NAME);
			g.drawString(lake.name, x, y);
		}
	}

}
