/*
 * Draws railway centre lines, coloured and stroked by railwayType, then station markers and names,
 * only at street scale: dotParDeg over 6000 or alwaysDisplay set. Because the check sits in
 * drawPart, tiles are still fetched at coarser scales. Stations are filtered by score and by
 * whether their first vertex is on screen. Each station's curve is drawn as a thick blue line, and
 * its name follows when the station's visible flag is set.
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

public class RailwayCenterDrawer extends AbstractModelDrawer<Railway> {
	/**
	 * Dashed stroke for tunnels, shared across calls: a single dash length gives 5-unit dashes
	 * separated by 5-unit gaps.
	 */
	private static final BasicStroke STROKE_DASH = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[]{5.0f}, 0.0f);
	
	public RailwayCenterDrawer(MapPanel panel, AbstractMapDataLoader<Railway> loader) {
		this.panel = panel;
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		// Each switch branch below, and each station step, sets its own colour and stroke before
		// drawing.
		g.setColor(Color.BLUE);
		g.setStroke(new BasicStroke( 1.0f ));
	}
	
	@Override
	public void drawPart(Graphics2D g, Railway railway) {
		if ( !isZoomInStreetLevelOrMore() ) {
			return;
		}
		
		for ( RailwayCurve c : railway.curveList ) {
			// Any railwayType not listed falls to the red 1-pixel default.
			switch(c.railwayType) {
			case FutsuTetsudo:
				g.setColor( Color.GREEN );
				g.setStroke(new BasicStroke( 3.0f ));
				break;
			case RomenTetsudo:
				g.setColor( Color.BLUE );
				g.setStroke(new BasicStroke( 2.0f ));
				break;
			case TokushuKido:
				g.setColor( Color.YELLOW );
				g.setStroke(new BasicStroke( 1.0f ));
				break;
			case Sakudo:
				g.setColor( Color.CYAN );
				g.setStroke(new BasicStroke( 1.0f ));
				break;
			case Tunnel:
				g.setColor( COLOR_RAILWAY_LOCAL );
				g.setStroke(STROKE_DASH);
				break;
			case Other:
				g.setColor( COLOR_RAILWAY_LOCAL );
				g.setStroke(new BasicStroke( 1.0f ));
				break;
			case UnderConstruction:
				g.setColor( Color.MAGENTA );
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
		
		// 駅表示
		for ( Station st : railway.stationList ) {
			// スコア表示処理
			if ( st.score < 1 && panel.dotParDeg < SHOW_TOWN ) {
				// 町以上で表示
				continue;
			}
			// Past the street check these bounds already hold unless alwaysDisplay is set, since
			// dotParDeg is compared directly. With alwaysDisplay at 500, score 0 and scores 1 to 2
			// are hidden and score 3 or more is drawn.
			if ( st.score < 3 && panel.dotParDeg < SHOW_CITY ) {
				// 市以上で表示
				continue;
			}
			
			// 表示領域外は描画しない
			Point p = st.curve.pointList.get(0);
			int x = panel.toX( p.longitude );
			int y = panel.toY( p.latitude );
			// Visibility is judged by the first vertex, which also anchors the name.
			if ( !panel.isVisible(x, y) ) {
				continue;
			}
			
			g.setColor(COLOR_RAILWAY_STATION);
			// The 4-pixel stroke turns the station curve into a thick bar. draw still skips it
			// when no vertex is on screen.
			g.setStroke(new BasicStroke( 4.0f ));
			draw(g, st.curve);
			
			// The visible flag controls only the name; the marker has already been drawn.
			if (!st.visible) {
				continue;
			}
			
			// 駅名
			g.setColor(COLOR_RAILWAY_STATION_NAME);
			g.drawString(st.name, x, y);
		}
	}

}
