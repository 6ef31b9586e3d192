/*
 * Marks bus stops from each tile with a small red square and a grey name. Drawing starts only at
 * dotParDeg 6000, and stops with a score under 4 need 12000. isVisibleScale is not overridden, so
 * tiles are still fetched at every scale.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.BusStop;
import net.jalvelio.jpmap.model.BusStopArray;
import net.jalvelio.jpmap.model.RectangleArea;

public class BusStopDrawer extends AbstractModelDrawer<BusStopArray> {
	
	public BusStopDrawer(MapPanel panel, AbstractMapDataLoader<BusStopArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
	}
	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, BusStopArray busStopArray) {
		for ( BusStop bs : busStopArray.busStopList ) {
			// スコア表示処理
			if ( bs.score < 4 && panel.dotParDeg < SHOW_BLOCK ) {
				continue;
			}
			
			// Together with the score test, a stop with score 4 or more appears from 6000 and any
			// other stop from 12000. At 8000 only score 4+ stops are drawn.
			if ( panel.dotParDeg < SHOW_STREET ) {
				// 通り以上で表示
				continue;
			}
			
			// 表示領域外は描画しない
			if ( !area.isInside(bs.point) ) {
				continue;
			}
			
			// The name's left baseline sits on the same point as the marker square.
			int x = panel.toX( bs.point.longitude );
			int y = panel.toY( bs.point.latitude );
			
			g.setColor(COLOR_BUSSTOP);
			draw(g, bs.point);
			g.setColor(COLOR_BUSSTOP_NAME);
			g.drawString(bs.name, x, y);
		}
	}

}
