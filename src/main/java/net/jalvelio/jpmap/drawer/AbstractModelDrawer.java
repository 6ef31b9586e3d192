/*
 * Base for drawers that each render one kind of map data, of type E, onto a MapPanel. draw first
 * asks isVisibleScale, then lets initDraw set up the Graphics2D. It then converts the clip
 * rectangle into a latitude/longitude area through the panel and walks a grid of tile positions
 * whose step comes from the loader, handing each non-null tile to drawPart. Subclasses override
 * one of the two drawPart overloads and use the shared helpers, which project curves and points
 * through the panel. The scale predicates compare panel.dotParDeg with the SHOW_ thresholds.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.MapDataLoader;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RectangleArea;

abstract public class AbstractModelDrawer<E> implements MapDrawer {
	/**
	 * Scale thresholds, from 12000 down to 100, compared with panel.dotParDeg by the predicates
	 * below and directly by several subclasses.
	 */
	final public static int SHOW_BLOCK = 12000;
	final public static int SHOW_STREET = 6000;
	final public static int SHOW_TOWN = 3000;
	final public static int SHOW_CITY = 1000;
	final public static int SHOW_PREF = 400;
	final public static int SHOW_COUNTRY = 100;
	
	// 空港
	public static final Color COLOR_AIRPORT = new Color(0xdf, 0xdf, 0xdf);
	public static final Color COLOR_AIRPORT_NAME = Color.GRAY;
	
	// 湖
	public static final Color COLOR_LAKE = new Color(0xc7, 0xc7, 0xff);
	public static final Color COLOR_LAKE_NAME = Color.gray;
	
	// 川
	public static final Color COLOR_RIVER = new Color(0xc7, 0xc7, 0xff);
	public static final Color COLOR_RIVER_NAME = Color.BLUE;
	
	// 海岸線
	public static final Color COLOR_COASTLINE = Color.BLUE;
	public static final Color COLOR_COAST = new Color(0xc7, 0xc7, 0xff);
	
	// 建物
	public static final Color BUILDING_MAIN  = Color.LIGHT_GRAY;
	
	// 道路
	public static final Color COLOR_ROAD_SPECIAL = new Color( 0, 127 ,  0);
	public static final Color COLOR_ROAD_MAIN =  Color.GRAY;
	public static final Color COLOR_ROAD_LOCAL = Color.LIGHT_GRAY;
	public static final Color COLOR_ROAD_TUNNEL = Color.BLACK;
	
	// 線路
	public static final Color COLOR_RAILWAY_SHINKANSEN = new Color(127,0,0);
	public static final Color COLOR_RAILWAY_LOCAL = Color.BLACK;
	public static final Color COLOR_RAILWAY_PRIVATE = new Color(127,0,0);
	public static final Color COLOR_RAILWAY_STATION = Color.BLUE;
	public static final Color COLOR_RAILWAY_STATION_NAME = Color.BLACK;
	
	// バス停
	public static final Color COLOR_BUSSTOP = Color.RED;
	public static final Color COLOR_BUSSTOP_NAME = Color.GRAY;
	
	// 領域
	public static final Color[] COLORS_REGION = { new Color(0xbf, 0xff, 0xbf), new Color(0xbf, 0xf7, 0xbf), new Color(0xbf, 0xef, 0xbf), new Color(0xbf, 0xe7, 0xbf) };
	public static final Color COLOR_REGION_NAME = new Color(0x7f, 0xbf, 0x7f);
	
	
	/**
	 * Supplies one E per tile position; its getDataScale decides whether draw steps by tenths of a
	 * degree or by whole degrees.
	 */
	protected MapDataLoader<E> loader;
	
	/**
	 * When true, every isZoom predicate below returns true whatever the scale, including
	 * isZoomOutCountryLevelOrMore.
	 */
	protected boolean alwaysDisplay = false;
	
	/**
	 * Dereferenced by draw and by every projection helper, so it must be set, through a
	 * constructor or setPanel, before drawing.
	 */
	protected MapPanel panel;
	
	/**
	 * 現在の縮尺が描画対象の縮尺に含まれるかどうか
	 * （描画不可としたい場合はfalseを返す）
	 */
	protected boolean isVisibleScale() {
		// The default allows every scale; subclasses override it to skip both tile loading and
		// drawing.
		return true;
	}
	
	public void draw(Graphics2D g) {
		if (!isVisibleScale())
			return;
		
		// Runs once per draw call before any tile, so shared colour and stroke settings apply to
		// every drawPart unless a part changes them.
		initDraw(g);
		
		// The area is the clip rectangle, at its position on the panel. A Graphics2D with no clip
		// returns null here.
		Rectangle r = g.getClipBounds();
		RectangleArea area = new RectangleArea();
		// Top edge of the clip gives the north bound and bottom edge the south; left and right
		// give west and east.
		area.latitudeNorth = panel.toLatitude(r.y);
		area.latitudeSouth = panel.toLatitude(r.y+r.height);
		area.longitudeEast = panel.toLongitude(r.x+r.width);
		area.longitudeWest = panel.toLongitude(r.x);
		
		// Exact comparison: only a loader reporting exactly 0.1 gets tenth-degree stepping, and
		// any other value falls back to whole degrees.
		if ( loader.getDataScale() == 0.1 ) {
			// Both ranges are widened by one step on each side. With south 35.23 and north 35.41,
			// lat visits 35.13, 35.23, 35.33 and 35.43, so tiles around the edges are requested
			// too.
			for (double lat = area.latitudeSouth-0.1; lat <= area.latitudeNorth+0.1; lat += 0.1 ) {
				for (double lon = area.longitudeWest-0.1; lon <= area.longitudeEast+0.1; lon += 0.1 ) {
					// A wait cursor is shown only while getData runs, which is where tile data may
					// be read.
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					E part = loader.getData( new Point(lat, lon) );
					panel.setCursor(Cursor.getDefaultCursor());
					
					// A null tile means nothing to draw at that position, and the loop simply
					// moves on.
					if ( part != null ) {
						drawPart(g, area, part);
					}
				}
			}
		}
		else {
			// The cast truncates the bounds. With south 34.8 and north 36.2, lat takes the values
			// 34, 35 and 36.
			for (int lat = (int)area.latitudeSouth; lat <= area.latitudeNorth; lat++ ) {
				for (int lon = (int)area.longitudeWest; lon <= area.longitudeEast; lon++ ) {
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					E part = loader.getData( new Point(lat, lon) );
					panel.setCursor(Cursor.getDefaultCursor());
					
					if ( part != null ) {
						drawPart(g, area, part);
					}
				}
			}
		}
	}
	
	/**
	 * Requests the tile containing point and discards the result. It does nothing at scales where
	 * isVisibleScale is false.
	 */
	public void load(Point point) {
		if (isVisibleScale())
			loader.getData( point );
	}
	
	@Override
	public void setPanel(MapPanel panel) {
		this.panel = panel;
	}
	
	public abstract void initDraw(Graphics2D g);
	
	/**
	 * The default ignores the area and delegates, so a subclass overrides whichever overload it
	 * needs.
	 */
	public void drawPart(Graphics2D g, RectangleArea area, E part) {
		drawPart(g, part);
	}
	
	public void drawPart(Graphics2D g, E part) {
		
	}
	
	
	/**
	 * The outline is skipped when none of the curve's vertices lands on the panel.
	 */
	public void draw(Graphics2D g, Curve c) {
		Shape shape = convertToShape(c, true);
		if ( shape != null ) {
			g.draw(shape);
		}
	}
	
	/**
	 * Visibility is not checked, so a polygon surrounding the whole view, with every vertex off
	 * screen, still fills it.
	 */
	public void fill(Graphics2D g, Curve c) {
		Shape shape = convertToShape(c, false);
		if ( shape != null ) {
			g.fill(shape);
		}
	}
	
	/**
	 * Projects each vertex with toX/toY and joins them into one open path starting with moveTo,
	 * counting how many vertices are on screen. Filling closes the path implicitly. An empty point
	 * list gives an empty path, or null when checkPointVisible is set.
	 */
	private Shape convertToShape(Curve c, boolean checkPointVisible) {
		int n = 0;
		GeneralPath path = new GeneralPath();
		
		for ( int i=0; i<c.pointList.size(); i++ ) {
			Point p = c.pointList.get(i);
			int x = panel.toX( p.longitude );
			int y = panel.toY( p.latitude );
			
			if ( panel.isVisible(x, y) ) {
				n++;
			}
			
			if ( i == 0 ) {
				path.moveTo(x, y);
			}
			else {
				path.lineTo(x, y);
			}
		}
		
		if ( n <= 0 && checkPointVisible ) {
			return null;
		}
		else {
			return path;
		}
	}
	
	/**
	 * Fills a 3x3 pixel square centred on the projected point, for example x-1..x+1; nothing is
	 * drawn if the point is off the panel.
	 */
	public void draw(Graphics2D g, Point p) {
		int x = panel.toX( p.longitude );
		int y = panel.toY( p.latitude );
		
		if ( panel.isVisible(x, y) ) {
			Shape shape = new Rectangle2D.Float(x-1,y-1,3,3);
			g.fill(shape);
		}
	}
	
	/**
	 * The text starts at the projected point with its baseline there. No visibility check is made.
	 */
	public void drawString(Graphics2D g, Point p, String s) {
		int x = panel.toX( p.longitude );
		int y = panel.toY( p.latitude );
		
		g.drawString(s, x, y);
	}
	
	/**
	 * Shifts left by half the text width using integer division; a 41-pixel-wide label starts at
	 * x-20.
	 */
	public void drawStringCenter(Graphics2D g, Point p, String s) {
		int x = panel.toX( p.longitude );
		int y = panel.toY( p.latitude );
		
		FontMetrics fm = g.getFontMetrics();
		g.drawString(s, x-fm.stringWidth(s)/2, y);
	}
	
	/**
	 * 強制的にデータを常に描画する
	 */
	public void setAlwaysDisplay(boolean always) {
		this.alwaysDisplay=always;
	}
	
	/**
	 * Inclusive bound: at dotParDeg exactly 100 this returns true while isZoomInCountryLevelOrMore
	 * returns false.
	 */
	protected boolean isZoomOutCountryLevelOrMore() {
		if ( panel.dotParDeg <= SHOW_COUNTRY || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}

	protected boolean isZoomInCountryLevelOrMore() {
		if ( panel.dotParDeg > SHOW_COUNTRY || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Same pattern as the others, with a strict bound. At dotParDeg 5000 the prefecture, city and
	 * town checks pass while the street and block checks fail.
	 */
	protected boolean isZoomInPrefectureLevelOrMore() {
		if ( panel.dotParDeg > SHOW_PREF || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected boolean isZoomInCityLevelOrMore() {
		if ( panel.dotParDeg > SHOW_CITY || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected boolean isZoomInTownLevelOrMore() {
		if ( panel.dotParDeg > SHOW_TOWN || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected boolean isZoomInStreetLevelOrMore() {
		if ( panel.dotParDeg > SHOW_STREET || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected boolean isZoomInBlockLevelOrMore() {
		if ( panel.dotParDeg > SHOW_BLOCK || this.alwaysDisplay ) {
			return true;
		}
		else {
			return false;
		}
	}
}
