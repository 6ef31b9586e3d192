/*
 * Paints a stack of map layers over a data folder and converts between latitude/longitude and
 * pixel positions for those layers. The constructor pairs each layer's drawer with a loader over
 * the same folder and hands the drawer this panel. paintComponent runs the drawers in list order,
 * so later layers cover earlier ones. The conversions read center, dotParDeg and the current size
 * on every call, so callers set those fields and then repaint. The road-edge loader is kept in a
 * field so that hasDetailData queries the same instance the road-edge drawer uses.
 */
package net.jalvelio.jpmap.component;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.jalvelio.jpmap.drawer.AirportDrawer;
import net.jalvelio.jpmap.drawer.BuildingDrawer;
import net.jalvelio.jpmap.drawer.BusStopDrawer;
import net.jalvelio.jpmap.drawer.CoastLineDrawer;
import net.jalvelio.jpmap.drawer.LakeDrawer;
import net.jalvelio.jpmap.drawer.MapDrawer;
import net.jalvelio.jpmap.drawer.RailwayCenterDrawer;
import net.jalvelio.jpmap.drawer.RailwayDrawer;
import net.jalvelio.jpmap.drawer.RegionDrawer;
import net.jalvelio.jpmap.drawer.RiverDrawer;
import net.jalvelio.jpmap.drawer.RoadDrawer;
import net.jalvelio.jpmap.drawer.RoadEdgeDrawer;
import net.jalvelio.jpmap.loader.AirportLoader;
import net.jalvelio.jpmap.loader.BuildingLoader;
import net.jalvelio.jpmap.loader.BusStopLoader;
import net.jalvelio.jpmap.loader.CoastLineLoader;
import net.jalvelio.jpmap.loader.LakeLoader;
import net.jalvelio.jpmap.loader.RailwayCenterLoader;
import net.jalvelio.jpmap.loader.RailwayLoader;
import net.jalvelio.jpmap.loader.RegionLoader;
import net.jalvelio.jpmap.loader.RiverLoader;
import net.jalvelio.jpmap.loader.RoadEdgeLoader;
import net.jalvelio.jpmap.loader.RoadLoader;
import net.jalvelio.jpmap.model.Point;

/**
 * データフォルダの地図を描画するパネル。中心座標 center と縮尺 dotParDeg を設定して repaint() を呼ぶ。
 */
public class MapPanel extends JPanel {
	private static final long serialVersionUID = -2961472853270455197L;

	/** 縮尺（1度あたりのドット数） */
	public double dotParDeg = 1000;
	/** 表示の中心座標 */
	public Point center = new Point(35.68, 139.76);

	/** 詳細道路データ */
	private RoadEdgeLoader roadEdgeLoader;
	/** 描画順（下から上）の描画レイヤ */
	private List<MapDrawer> drawerList = new ArrayList<MapDrawer>();

	public MapPanel(File dataDir) {
		// Created before the list because it is shared: RoadEdgeDrawer and hasDetailData both use
		// this one instance.
		roadEdgeLoader = new RoadEdgeLoader(dataDir);
		// List order is paint order, bottom to top: regions first, bus stops last. Moving an entry
		// changes which layer covers which; MapPanelTest expects a road over a lake.
		drawerList.add(new RegionDrawer(this, new RegionLoader(dataDir)));
		drawerList.add(new CoastLineDrawer(this, new CoastLineLoader(dataDir)));
		drawerList.add(new LakeDrawer(this, new LakeLoader(dataDir)));
		drawerList.add(new RiverDrawer(this, new RiverLoader(dataDir)));
		drawerList.add(new RoadDrawer(this, new RoadLoader(dataDir)));
		drawerList.add(new RoadEdgeDrawer(this, roadEdgeLoader));
		drawerList.add(new BuildingDrawer(this, new BuildingLoader(dataDir)));
		drawerList.add(new RailwayDrawer(this, new RailwayLoader(dataDir)));
		drawerList.add(new RailwayCenterDrawer(this, new RailwayCenterLoader(dataDir)));
		drawerList.add(new AirportDrawer(this, new AirportLoader(dataDir)));
		drawerList.add(new BusStopDrawer(this, new BusStopLoader(dataDir)));
	}

	@Override
	protected void paintComponent(Graphics g) {
		// JPanel fills the background first, so the layers paint over a clean area rather than
		// over the previous frame.
		super.paintComponent(g);
		for (MapDrawer drawer : drawerList) {
			drawer.draw((Graphics2D) g);
		}
	}

	/**
	 * 中心座標の位置に詳細道路データがあるかどうか
	 */
	public boolean hasDetailData() {
		// True only when the loader returns a piece for the position of the centre. A null result
		// means no detail data exists there.
		return roadEdgeLoader.getData(center) != null;
	}

	public int toX(double longitude) {
		// Longitude grows to the right from mid-width. For example, width 200, centre 139.5 and
		// 500 dots per degree put 139.6 at 0.1 × 500 + 100 = 150. Rounding means
		// toLongitude(toX(l)) can differ from l by up to 0.5 / dotParDeg.
		return (int) Math.round((longitude - center.longitude) * dotParDeg + getWidth() / 2d);
	}

	public int toY(double latitude) {
		// Flipped so north is up. With centre 35.5, 500 dots per degree and height 200, latitude
		// 35.6 gives −50 + 100 = 50.
		return (int) Math.round((center.latitude - latitude) * dotParDeg + getHeight() / 2d);
	}

	public double toLongitude(int x) {
		// Inverse of toX without rounding, so any int, even an off-screen one, yields a longitude.
		return center.longitude + (x - getWidth() / 2d) / dotParDeg;
	}

	public double toLatitude(int y) {
		return center.latitude - (y - getHeight() / 2d) / dotParDeg;
	}

	public boolean isVisible(int x, int y) {
		// Half-open on both axes: x equal to getWidth() is already outside.
		return x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
	}
}
