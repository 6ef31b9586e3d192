/*
 * Draws railway lines, coloured and stroked by companyType, when the scale is below street level
 * or the panel has no detail data. It then draws stations at any scale. Station filtering uses the
 * isZoom predicates, so alwaysDisplay lets every station through. Each shown station gets a thick
 * blue marker along its curve, and its name when the visible flag is set.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.Railway;
import net.jalvelio.jpmap.model.RailwayCurve;
import net.jalvelio.jpmap.model.Station;

public class RailwayDrawer extends AbstractModelDrawer<Railway> {
	
	public RailwayDrawer(MapPanel panel, AbstractMapDataLoader<Railway> loader) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		g.setColor(Color.BLUE);
		g.setStroke(new BasicStroke( 1.0f ));
	}
	
	@Override
	public void drawPart(Graphics2D g, Railway railway) {
		// 通り未満の縮尺か詳細データがない場合は線路を描画する
		if ( (!isZoomInStreetLevelOrMore() || !panel.hasDetailData()) ) {
			for ( RailwayCurve c : railway.curveList ) {
				// Shinkansen lines get a 3-pixel dark red stroke, JRZairai 2-pixel black, and the
				// other listed companies 1 pixel. Unlisted values are drawn red.
				switch(c.companyType) {
				case JRShinkansen:
					g.setColor( COLOR_RAILWAY_SHINKANSEN );
					g.setStroke(new BasicStroke( 3.0f ));
					break;
				case JRZairai:
					g.setColor( COLOR_RAILWAY_LOCAL );
					g.setStroke(new BasicStroke( 2.0f ));
					break;
				case Public:
					g.setColor( COLOR_RAILWAY_LOCAL );
					g.setStroke(new BasicStroke( 1.0f ));
					break;
				case Private:
					g.setColor( COLOR_RAILWAY_PRIVATE );
					g.setStroke(new BasicStroke( 1.0f ));
					break;
				case ThirdSector:
					g.setColor( COLOR_RAILWAY_LOCAL );
					g.setStroke(new BasicStroke( 1.0f ));
					break;
				default:
					g.setColor( Color.RED );
					g.setStroke(new BasicStroke( 1.0f ));
					break;
				}
				
				
				// メインデータ
				draw(g, c);
			}
		}
		
		// 駅表示
		for ( Station st : railway.stationList ) {
			// スコア表示処理
			if ( st.score < 1 && !isZoomInTownLevelOrMore() ) {
				// 町以上で表示
				continue;
			}
			// Score 0 needs dotParDeg over 3000, scores 1 to 2 need over 1000, and score 3 or more
			// always shows. At 2000 a score-0 station is hidden and a score-2 station is drawn.
			if ( st.score < 3 && !isZoomInCityLevelOrMore() ) {
				// 市以上で表示
				continue;
			}
			
			// 表示領域外は描画しない
			Point p = st.curve.pointList.get(0);
			int x = panel.toX( p.longitude );
			int y = panel.toY( p.latitude );
			// The first vertex decides visibility and also anchors the name.
			if ( !panel.isVisible(x, y) ) {
				continue;
			}
			
			g.setColor(COLOR_RAILWAY_STATION);
			g.setStroke(new BasicStroke( 4.0f ));
			draw(g, st.curve);
			
			// The name depends on the visible flag, but the marker above is drawn either way.
			if (!st.visible) {
				continue;
			}
			
			// 駅名
			g.setColor(COLOR_RAILWAY_STATION_NAME);
			g.drawString(st.name, x, y);
		}
	}

}
