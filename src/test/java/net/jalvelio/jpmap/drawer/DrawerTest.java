/*
 * Each test writes one layer's data with MapExample.write into a temporary folder. It then paints
 * a fresh 200 px panel centred on (LAT, LON) at chosen dots per degree and samples pixel colours.
 * Pairs of scales one apart, such as 999/1000 or 6000/6001, pin the exact zoom where a layer or
 * feature appears or disappears. The fields panel and image hold the last painting; at and textAt
 * read both, so changing panel.center before repainting shifts the positions they sample.
 */
package net.jalvelio.jpmap.drawer;

import static net.jalvelio.jpmap.TestMaps.colorAt;
import static net.jalvelio.jpmap.drawer.AbstractModelDrawer.*;
import static net.jalvelio.jpmap.example.MapExample.curve;
import static net.jalvelio.jpmap.example.MapExample.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.jalvelio.jpmap.TestMaps;
import net.jalvelio.jpmap.component.MapPanel;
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
import net.jalvelio.jpmap.model.Airport;
import net.jalvelio.jpmap.model.AirportArray;
import net.jalvelio.jpmap.model.AirportType;
import net.jalvelio.jpmap.model.BuildingArray;
import net.jalvelio.jpmap.model.BuildingSurface;
import net.jalvelio.jpmap.model.BusStop;
import net.jalvelio.jpmap.model.BusStopArray;
import net.jalvelio.jpmap.model.CoastLine;
import net.jalvelio.jpmap.model.CompanyType;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Lake;
import net.jalvelio.jpmap.model.LakeArray;
import net.jalvelio.jpmap.model.ModelUtils;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.PolygonObject;
import net.jalvelio.jpmap.model.Railway;
import net.jalvelio.jpmap.model.RailwayCurve;
import net.jalvelio.jpmap.model.RailwayType;
import net.jalvelio.jpmap.model.Region;
import net.jalvelio.jpmap.model.RegionArray;
import net.jalvelio.jpmap.model.RiverArray;
import net.jalvelio.jpmap.model.RiverCurve;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;
import net.jalvelio.jpmap.model.RoadType;
import net.jalvelio.jpmap.model.Station;

/**
 * Each layer painted by a MapPanel over a data folder, centred on (LAT, LON), at a zoom that its
 * rule allows and at one that it forbids.
 */
public class DrawerTest {
	private static final double LAT = 35.5;
	private static final double LON = 139.5;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MapPanel panel;
	private BufferedImage image;

	@Test
	public void regionFilledAndNamedFromCityLevel() throws IOException {
		RegionArray regions = new RegionArray();
		// A large region around the centre and a small one whose 0.008° width is only 8 px at 1000
		// dots per degree. The test expects the name on the large region only.
		regions.regionList.add(polygon(new Region(), LAT, LON, 0.05, 5));
		regions.regionList.add(polygon(new Region(), LAT + 0.02, LON - 0.02, 0.004, 5));
		for (Region region : regions.regionList) {
			region.countryName = "A";
			region.name = "B";
		}
		write(folder.getRoot(), new RegionLoader(null), regions);

		paint(999);
		// Sampled 0.02° south-east of the centre, which is inside the large region and outside the
		// small one.
		assertNotEquals(COLORS_REGION[1], at(LAT - 0.02, LON + 0.02));
		assertEquals(Color.WHITE, panel.getBackground());
		paint(1000);
		assertEquals(COLORS_REGION[1], at(LAT - 0.02, LON + 0.02));
		// The test expects the panel background to change from white to the coast colour once
		// regions are drawn.
		assertEquals(COLOR_COAST, panel.getBackground());
		assertTrue(textAt(LAT, LON, COLOR_REGION_NAME));
		assertFalse(textAt(LAT + 0.02, LON - 0.02, COLOR_REGION_NAME));
	}

	@Test
	public void coastLineOnlyBelowCityLevel() throws IOException {
		CoastLine coastLine = new CoastLine();
		// An east–west line through the centre. It should be visible at 999 and gone at 1000.
		coastLine.curveList.add(curve(new Curve(), LAT, LON - 0.1, LAT, LON + 0.1));
		write(folder.getRoot(), new CoastLineLoader(null), coastLine);

		paint(999);
		assertEquals(COLOR_COASTLINE, at(LAT, LON));
		paint(1000);
		assertNotEquals(COLOR_COASTLINE, at(LAT, LON));
	}

	@Test
	public void lakeScaleDependsOnPointCount() throws IOException {
		LakeArray lakes = new LakeArray();
		// The three lakes share one shape and differ only in point count, because square pads with
		// repeated corners. The test expects the 300-point lake from 99, the 150-point lake from
		// 100 and the 5-point lake only by 400, so more points make a lake show from a smaller
		// scale.
		lakes.lakeList.add(polygon(new Lake(), LAT, LON - 0.1, 0.02, 5));
		lakes.lakeList.add(polygon(new Lake(), LAT, LON, 0.02, 150));
		lakes.lakeList.add(polygon(new Lake(), LAT, LON + 0.1, 0.02, 300));
		for (Lake lake : lakes.lakeList) {
			lake.name = "L";
		}
		write(folder.getRoot(), new LakeLoader(null), lakes);

		paint(99);
		assertNotEquals(COLOR_LAKE, at(LAT, LON));
		assertEquals(COLOR_LAKE, at(LAT, LON + 0.1));
		paint(100);
		assertNotEquals(COLOR_LAKE, at(LAT, LON - 0.1));
		assertEquals(COLOR_LAKE, at(LAT, LON));
		paint(400);
		assertEquals(COLOR_LAKE, at(LAT, LON - 0.1));
		assertTrue(textAt(LAT + 0.02, LON - 0.08, COLOR_LAKE_NAME));
	}

	@Test
	public void riverAboveCityLevelWidensAndIsNamedAboveBlockLevel() throws IOException {
		RiverArray rivers = new RiverArray();
		rivers.curveList.add(curve(new RiverCurve(), LAT, LON - 0.005, LAT, LON + 0.002, LAT, LON + 0.01));
		rivers.curveList.add(curve(new RiverCurve(), LAT - 0.004, LON - 0.005, LAT - 0.004, LON + 0.002, LAT - 0.004, LON + 0.01));
		rivers.curveList.get(0).name = "R";
		// The test expects this river to be drawn but not named.
		rivers.curveList.get(1).name = "名称不明";
		write(folder.getRoot(), new RiverLoader(null), rivers);

		paint(1000);
		assertNotEquals(COLOR_RIVER, at(LAT, LON - 0.003));
		paint(1001);
		assertEquals(COLOR_RIVER, at(LAT, LON - 0.003));
		// One pixel south (1/1001°) is not river, so at 1001 the line is a single pixel wide.
		assertNotEquals(COLOR_RIVER, at(LAT - 1 / 1001d, LON - 0.003));
		paint(24001);
		// At 24001 the pixel one row south is river too, so the line has widened.
		assertEquals(COLOR_RIVER, at(LAT - 1 / 24001d, LON - 0.003));
		paint(12001);
		assertTrue(textAt(LAT, LON + 0.002, COLOR_RIVER_NAME));
		assertFalse(textAt(LAT - 0.004, LON + 0.002, COLOR_RIVER_NAME));
	}

	@Test
	public void roadTypesShowByScaleAndGiveWayToDetailData() throws IOException {
		RoadArray roads = new RoadArray();
		// One road per type on its own latitude, 0.03° apart. At 99 only Special and Other are
		// drawn, the latter in red. Main appears from 100, and Local and Tunnel from 1000.
		roads.curveList.add(road(RoadType.Main, LAT, LON - 0.1, LON + 0.1));
		roads.curveList.add(road(RoadType.Local, LAT + 0.03, LON - 0.1, LON + 0.1));
		roads.curveList.add(road(RoadType.Tunnel, LAT - 0.03, LON, LON + 0.1));
		roads.curveList.add(road(RoadType.Special, LAT + 0.06, LON - 0.1, LON + 0.1));
		roads.curveList.add(road(RoadType.Other, LAT - 0.06, LON - 0.1, LON + 0.1));
		write(folder.getRoot(), new RoadLoader(null), roads);

		paint(99);
		assertNotEquals(COLOR_ROAD_MAIN, at(LAT, LON - 0.05));
		assertEquals(COLOR_ROAD_SPECIAL, at(LAT + 0.06, LON - 0.05));
		assertEquals(Color.RED, at(LAT - 0.06, LON - 0.05));
		paint(100);
		assertEquals(COLOR_ROAD_MAIN, at(LAT, LON - 0.05));
		assertNotEquals(COLOR_ROAD_LOCAL, at(LAT + 0.03, LON - 0.05));
		assertNotEquals(COLOR_ROAD_TUNNEL, at(LAT - 0.03, LON));
		paint(1000);
		assertEquals(COLOR_ROAD_LOCAL, at(LAT + 0.03, LON - 0.05));
		assertEquals(COLOR_ROAD_TUNNEL, at(LAT - 0.03, LON));
		// At 1000, 0.007° is 7 px along the tunnel from its western end, where the test expects a
		// gap in the dashes.
		assertNotEquals(COLOR_ROAD_TUNNEL, at(LAT - 0.03, LON + 0.007));
		assertGivesWayToDetailData(COLOR_ROAD_MAIN);
	}

	@Test
	public void roadEdgeAboveStreetLevelWithDashedTunnels() throws IOException {
		RoadArray edges = new RoadArray();
		edges.curveList.add(road(RoadType.Local, LAT, LON - 0.005, LON + 0.005));
		edges.curveList.add(road(RoadType.Tunnel, LAT + 0.002, LON, LON + 0.005));
		write(folder.getRoot(), new RoadEdgeLoader(null), edges);

		// Both edges are expected to be absent at 6000 and present at 6001.
		paint(6000);
		assertNotEquals(COLOR_ROAD_MAIN, at(LAT, LON - 0.003));
		paint(6001);
		// The Local edge is expected in the main-road colour.
		assertEquals(COLOR_ROAD_MAIN, at(LAT, LON - 0.003));
		assertEquals(COLOR_ROAD_TUNNEL, at(LAT + 0.002, LON));
		// 7 / 6001° is 7 px along the tunnel edge, the same gap position as in the road test.
		assertNotEquals(COLOR_ROAD_TUNNEL, at(LAT + 0.002, LON + 7 / 6001d));
	}

	@Test
	public void buildingAboveStreetLevel() throws IOException {
		writeBuilding();
		paint(6000);
		assertNotEquals(BUILDING_MAIN, at(LAT, LON));
		paint(6001);
		assertEquals(BUILDING_MAIN, at(LAT, LON));
		// 右下の部分だけの再描画でも、その部分の建物が描かれる
		panel.center = new Point(LAT + 0.008, LON - 0.008);
		image = TestMaps.paint(panel, new Rectangle(TestMaps.SIZE / 2, TestMaps.SIZE / 2, TestMaps.SIZE / 2, TestMaps.SIZE / 2));
		assertEquals(BUILDING_MAIN, at(LAT, LON));
	}

	@Test
	public void railwayLinesByCompanyAndStationsByScore() throws IOException {
		Railway railway = new Railway();
		RailwayCurve line = curve(new RailwayCurve(), LAT, LON - 0.1, LAT, LON, LAT, LON + 0.1);
		line.companyType = CompanyType.JRShinkansen;
		railway.curveList.add(line);
		// Scores 0 and 1 are visible stations, while score 5 is flagged invisible. Samples at LON
		// ± 0.02 plus 0.0025 hit the middle of each 0.005° station.
		station(railway, 0, true, LAT + 0.01, LON - 0.02);
		station(railway, 1, true, LAT - 0.01, LON + 0.02);
		station(railway, 5, false, LAT + 0.01, LON + 0.02);
		write(folder.getRoot(), new RailwayLoader(null), railway);

		paint(1000);
		assertEquals(COLOR_RAILWAY_SHINKANSEN, at(LAT, LON - 0.05));
		// At 1000 the score-1 station is not drawn yet. It appears at 3000, and the score-0
		// station only at 3001.
		assertNotEquals(COLOR_RAILWAY_STATION, at(LAT - 0.01, LON + 0.0225));
		paint(3000);
		assertEquals(COLOR_RAILWAY_STATION, at(LAT - 0.01, LON + 0.0225));
		assertNotEquals(COLOR_RAILWAY_STATION, at(LAT + 0.01, LON - 0.0175));
		paint(3001);
		assertEquals(COLOR_RAILWAY_STATION, at(LAT + 0.01, LON - 0.0175));
		assertTrue(textAt(LAT + 0.01, LON - 0.02, COLOR_RAILWAY_STATION_NAME));
		// The invisible score-5 station is still drawn at 3001, but the test expects no name next
		// to it.
		assertEquals(COLOR_RAILWAY_STATION, at(LAT + 0.01, LON + 0.0225));
		assertFalse(textAt(LAT + 0.01, LON + 0.02, COLOR_RAILWAY_STATION_NAME));
		assertGivesWayToDetailData(COLOR_RAILWAY_SHINKANSEN);
	}

	@Test
	public void railwayCenterAboveStreetLevelWithStationsByZoomAlone() throws IOException {
		Railway railway = new Railway();
		RailwayCurve line = curve(new RailwayCurve(), LAT, LON - 0.1, LAT, LON, LAT, LON + 0.1);
		line.railwayType = RailwayType.FutsuTetsudo;
		railway.curveList.add(line);
		write(folder.getRoot(), new RailwayCenterLoader(null), railway);
		paint(6000);
		assertNotEquals(Color.GREEN, at(LAT, LON - 0.005));
		paint(6001);
		assertEquals(Color.GREEN, at(LAT, LON - 0.005));

		// These stations are added after the file was written, so the file lacks them. putData
		// supplies this updated model under the key of the centre's degree cell instead.
		station(railway, 0, true, LAT + 0.01, LON - 0.02);
		station(railway, 3, true, LAT - 0.01, LON + 0.02);
		RailwayCenterLoader loader = new RailwayCenterLoader(null);
		loader.putData("N35E139", railway);
		panel(1000);
		RailwayCenterDrawer drawer = new RailwayCenterDrawer(panel, loader);
		// Forces drawing at 1000 dots per degree. The test then expects the line and the score-3
		// station, but not the score-0 station.
		drawer.setAlwaysDisplay(true);
		image = TestMaps.paint(panel, drawer);
		assertEquals(Color.GREEN, at(LAT, LON - 0.05));
		assertNotEquals(COLOR_RAILWAY_STATION, at(LAT + 0.01, LON - 0.0175));
		assertEquals(COLOR_RAILWAY_STATION, at(LAT - 0.01, LON + 0.0225));
	}

	@Test
	public void airportTypesShowByScale() throws IOException {
		AirportArray airports = new AirportArray();
		// Each type sits in its own corner. First shows from 99, Second from 100 and Third only at
		// 400.
		airports.airportList.add(airport(AirportType.First, LAT + 0.05, LON - 0.05));
		airports.airportList.add(airport(AirportType.Second, LAT + 0.05, LON + 0.05));
		airports.airportList.add(airport(AirportType.Third, LAT - 0.05, LON));
		write(folder.getRoot(), new AirportLoader(null), airports);

		paint(99);
		assertEquals(COLOR_AIRPORT, at(LAT + 0.05, LON - 0.05));
		assertNotEquals(COLOR_AIRPORT, at(LAT + 0.05, LON + 0.05));
		paint(100);
		assertEquals(COLOR_AIRPORT, at(LAT + 0.05, LON + 0.05));
		assertNotEquals(COLOR_AIRPORT, at(LAT - 0.05, LON));
		paint(400);
		assertEquals(COLOR_AIRPORT, at(LAT - 0.05, LON));
		assertTrue(textAt(LAT - 0.03, LON + 0.02, COLOR_AIRPORT_NAME));
	}

	@Test
	public void busStopsFromStreetLevelAndLowScoresFromBlockLevel() throws IOException {
		BusStopArray busStops = new BusStopArray();
		// The score-5 stop is expected from 6000, and the score-2 stop, 0.002° north-east of it,
		// from 12000.
		busStops.busStopList.add(busStop(5, LAT, LON));
		busStops.busStopList.add(busStop(2, LAT + 0.002, LON + 0.002));
		write(folder.getRoot(), new BusStopLoader(null), busStops);

		paint(5999);
		assertNotEquals(COLOR_BUSSTOP, at(LAT, LON));
		paint(6000);
		assertEquals(COLOR_BUSSTOP, at(LAT, LON));
		assertNotEquals(COLOR_BUSSTOP, at(LAT + 0.002, LON + 0.002));
		paint(12000);
		assertEquals(COLOR_BUSSTOP, at(LAT + 0.002, LON + 0.002));
	}

	@Test
	public void loadFetchesOnlyAtAVisibleScale() throws IOException {
		writeBuilding();
		BuildingLoader loader = new BuildingLoader(folder.getRoot());
		panel(6000);
		BuildingDrawer drawer = new BuildingDrawer(panel, loader);
		// At 6000 load leaves the building piece for the centre uncached. At 6001 the piece is
		// read from the folder.
		drawer.load(new Point(LAT, LON));
		assertNull(loader.getDataInCache("N355E1395"));
		panel.dotParDeg = 6001;
		drawer.load(new Point(LAT, LON));
		assertNotNull(loader.getDataInCache("N355E1395"));
	}

	@Test
	public void alwaysDisplayLiftsTheScaleRule() throws IOException {
		writeBuilding();
		panel(1000);
		// This drawer is built without a panel and gets one through setPanel before painting. At
		// 1000 the building stays hidden until setAlwaysDisplay(true).
		BuildingDrawer drawer = new BuildingDrawer(new BuildingLoader(folder.getRoot()));
		drawer.setPanel(panel);
		image = TestMaps.paint(panel, drawer);
		assertNotEquals(BUILDING_MAIN, at(LAT, LON));
		drawer.setAlwaysDisplay(true);
		image = TestMaps.paint(panel, drawer);
		assertEquals(BUILDING_MAIN, at(LAT, LON));
	}

	private MapPanel panel(double dotParDeg) {
		// A new panel per call gives new loaders, which read whatever the folder holds at that
		// moment, including files written since the last paint.
		panel = new MapPanel(folder.getRoot());
		panel.center = new Point(LAT, LON);
		panel.dotParDeg = dotParDeg;
		return panel;
	}

	/** 新しいパネルでデータフォルダ全体を描画する */
	private void paint(double dotParDeg) {
		image = TestMaps.paint(panel(dotParDeg));
	}

	private Color at(double latitude, double longitude) {
		return colorAt(panel, image, latitude, longitude);
	}

	/** 位置 (基線) から上に書かれた文字列の色があるか */
	private boolean textAt(double latitude, double longitude, Color color) {
		// Searches a window from 15 px left to 30 px right of the point and 14 to 6 px above it
		// for an exact RGB match. A point too near the image edge makes getRGB throw.
		int x = panel.toX(longitude);
		int y = panel.toY(latitude);
		for (int i = x - 15; i <= x + 30; i++) {
			for (int j = y - 14; j <= y - 6; j++) {
				if (color.getRGB() == image.getRGB(i, j)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 通りレベルで color の線が中心を通り、中心に詳細道路データ（画面外の道路だけ）を置くと消える
	 */
	private void assertGivesWayToDetailData(Color color) throws IOException {
		paint(6001);
		// At 6001, LON − 0.005 is about 30 px west of the centre, on the line.
		assertEquals(color, at(LAT, LON - 0.005));
		RoadArray edges = new RoadArray();
		// The edge lies 0.05° north-east of the centre, about 300 px away and so outside the 200
		// px image. The test still expects the line at the centre to vanish once this edge data
		// exists.
		edges.curveList.add(road(RoadType.Local, LAT + 0.05, LON + 0.05, LON + 0.06));
		write(folder.getRoot(), new RoadEdgeLoader(null), edges);
		paint(6001);
		assertNotEquals(color, at(LAT, LON - 0.005));
	}

	private void writeBuilding() throws IOException {
		BuildingArray buildings = new BuildingArray();
		buildings.surfaceList.add(square(new BuildingSurface(), LAT, LON, 0.002, 5));
		write(folder.getRoot(), new BuildingLoader(null), buildings);
	}

	/** 北東の角から始まる正方形。最後の点を繰り返して points 個にする */
	private static <C extends Curve> C square(C c, double latitude, double longitude, double half, int points) {
		// Corners in the order NE, NW, SW, SE, with no closing point.
		curve(c, latitude + half, longitude + half, latitude + half, longitude - half, latitude - half, longitude - half, latitude - half, longitude + half);
		// Pads by repeating the NE corner. With points = 5 this closes the square; with 150 it
		// adds 146 copies without changing the shape.
		while (c.pointList.size() < points) {
			curve(c, latitude + half, longitude + half);
		}
		return c;
	}

	private static <P extends PolygonObject> P polygon(P polygon, double latitude, double longitude, double half, int points) {
		polygon.curveList.add(square(new Curve(), latitude, longitude, half, points));
		// Runs after the square is in curveList, the same order MapExample uses.
		ModelUtils.setAreaAndCenter(polygon);
		return polygon;
	}

	private static Airport airport(AirportType type, double latitude, double longitude) {
		// Each airport is a square 0.04° across.
		Airport airport = polygon(new Airport(), latitude, longitude, 0.02, 5);
		airport.type = type;
		airport.name = "A";
		return airport;
	}

	/** 東西方向の道路（中点にも頂点を置く） */
	private static RoadCurve road(RoadType type, double latitude, double west, double east) {
		RoadCurve road = curve(new RoadCurve(), latitude, west, latitude, (west + east) / 2, latitude, east);
		road.type = type;
		return road;
	}

	/** 東へ 0.005 度の駅 */
	private static void station(Railway railway, int score, boolean visible, double latitude, double longitude) {
		Station station = new Station();
		station.name = "S";
		station.curve = curve(new Curve(), latitude, longitude, latitude, longitude + 0.005);
		station.score = score;
		station.visible = visible;
		railway.stationList.add(station);
	}

	private static BusStop busStop(int score, double latitude, double longitude) {
		BusStop busStop = new BusStop();
		busStop.name = "";
		busStop.point = new Point(latitude, longitude);
		busStop.score = score;
		return busStop;
	}
}
