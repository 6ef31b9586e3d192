/*
 * Builds a small sample of every layer around Tokyo station, splits each one into pieces with that
 * layer's loader, serialises the pieces into a temporary folder and shows the folder in an 800×600
 * window. write is the shared path from a model object to files: addData cuts the data into keyed
 * pieces in the loader, and each piece is written under the file name the loader gives for its
 * key. curve, also used by the tests, fills any Curve subtype from latitude/longitude pairs.
 * Region, lake and airport samples get setAreaAndCenter after their outline is added and before
 * they are written.
 */
package net.jalvelio.jpmap.example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AirportLoader;
import net.jalvelio.jpmap.loader.BuildingLoader;
import net.jalvelio.jpmap.loader.BusStopLoader;
import net.jalvelio.jpmap.loader.CoastLineLoader;
import net.jalvelio.jpmap.loader.LakeLoader;
import net.jalvelio.jpmap.loader.MapDataLoader;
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
 * 東京駅付近のサンプルデータを一時フォルダに書き出し、ウィンドウの MapPanel に表示する例。
 * 引数: 緯度 経度 dotParDeg
 */
public class MapExample {

	public static void main(String[] args) throws IOException {
		File dir = Files.createTempDirectory("jpmap").toFile();
		// Registered before any file inside it. deleteOnExit works in reverse order of
		// registration, so the files go first and the folder is empty when its turn comes.
		dir.deleteOnExit();
		writeSample(dir);

		final MapPanel panel = new MapPanel(dir);
		// Exactly three arguments replace the default centre and scale. Any other count keeps the
		// defaults, and a non-numeric argument throws NumberFormatException.
		if (args.length == 3) {
			panel.center = new Point(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
			panel.dotParDeg = Double.parseDouble(args[2]);
		}
		// The panel is built on the main thread, but the frame is created and shown on the event
		// dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("jpmap");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(panel);
				frame.setSize(800, 600);
				frame.setVisible(true);
			}
		});
	}

	/**
	 * 全レイヤのサンプルを各ローダーで分割して書き出す
	 */
	public static void writeSample(File dir) throws IOException {
		Region region = new Region();
		region.name = "千代田区";
		region.prefName = "東京都";
		region.countryName = "";
		region.curveList.add(curve(new Curve(), 35.70, 139.73, 35.70, 139.78, 35.66, 139.78, 35.66, 139.73, 35.70, 139.73));
		ModelUtils.setAreaAndCenter(region);
		RegionArray regions = new RegionArray();
		regions.regionList.add(region);
		// A loader with a null folder is enough here, because write only uses it to split and name
		// the pieces.
		write(dir, new RegionLoader(null), regions);

		CoastLine coastLine = new CoastLine();
		coastLine.curveList.add(curve(new Curve(), 35.64, 139.70, 35.62, 139.78, 35.64, 139.86));
		write(dir, new CoastLineLoader(null), coastLine);

		Lake lake = new Lake();
		lake.name = "皇居の池";
		lake.curveList.add(curve(new Curve(), 35.77, 139.60, 35.77, 139.64, 35.74, 139.64, 35.74, 139.60, 35.77, 139.60));
		ModelUtils.setAreaAndCenter(lake);
		LakeArray lakes = new LakeArray();
		lakes.lakeList.add(lake);
		write(dir, new LakeLoader(null), lakes);

		RiverArray rivers = new RiverArray();
		// curve returns its argument typed as RiverCurve, so name can be set on the result.
		RiverCurve river = curve(new RiverCurve(), 35.695, 139.745, 35.685, 139.765, 35.670, 139.775);
		river.name = "日本橋川";
		rivers.curveList.add(river);
		write(dir, new RiverLoader(null), rivers);

		RoadArray roads = new RoadArray();
		roads.curveList.add(road(RoadType.Main, 35.60, 139.60, 35.76, 139.90));
		roads.curveList.add(road(RoadType.Local, 35.70, 139.60, 35.70, 139.90));
		roads.curveList.add(road(RoadType.Tunnel, 35.65, 139.70, 35.65, 139.80));
		write(dir, new RoadLoader(null), roads);

		// Detail road edges go through RoadEdgeLoader into their own piece files.
		// MapPanel.hasDetailData looks these pieces up around the centre.
		RoadArray edges = new RoadArray();
		edges.curveList.add(road(RoadType.Local, 35.678, 139.750, 35.678, 139.770));
		edges.curveList.add(road(RoadType.Tunnel, 35.670, 139.760, 35.690, 139.760));
		write(dir, new RoadEdgeLoader(null), edges);

		BuildingArray buildings = new BuildingArray();
		buildings.surfaceList.add(curve(new BuildingSurface(), 35.683, 139.763, 35.683, 139.766, 35.681, 139.766, 35.681, 139.763, 35.683, 139.763));
		write(dir, new BuildingLoader(null), buildings);

		Railway railway = new Railway();
		RailwayCurve line = curve(new RailwayCurve(), 35.60, 139.70, 35.681, 139.767, 35.75, 139.80);
		line.companyType = CompanyType.JRZairai;
		railway.curveList.add(line);
		railway.stationList.add(station("東京", 35.681, 139.767, 35.682, 139.768));
		railway.stationList.add(station("東京", 35.680, 139.766, 35.681, 139.767));
		railway.stationList.add(station("有楽町", 35.675, 139.763, 35.676, 139.764));
		railway.addRank();
		write(dir, new RailwayLoader(null), railway);

		// The same model type is written a second time through RailwayCenterLoader, as a separate
		// layer with its own files.
		Railway center = new Railway();
		RailwayCurve centerLine = curve(new RailwayCurve(), 35.670, 139.760, 35.681, 139.767, 35.690, 139.772);
		centerLine.railwayType = RailwayType.FutsuTetsudo;
		center.curveList.add(centerLine);
		write(dir, new RailwayCenterLoader(null), center);

		Airport airport = new Airport();
		airport.name = "東京国際空港";
		airport.type = AirportType.First;
		airport.curveList.add(curve(new Curve(), 35.56, 139.76, 35.56, 139.80, 35.53, 139.80, 35.53, 139.76, 35.56, 139.76));
		ModelUtils.setAreaAndCenter(airport);
		AirportArray airports = new AirportArray();
		airports.airportList.add(airport);
		write(dir, new AirportLoader(null), airports);

		BusStopArray busStops = new BusStopArray();
		BusStop busStop = new BusStop();
		busStop.name = "東京駅丸の内北口";
		busStop.point = new Point(35.684, 139.765);
		busStop.score = 5;
		busStops.busStopList.add(busStop);
		write(dir, new BusStopLoader(null), busStops);
	}

	/**
	 * データをローダーでピースに分割し、各ピースを getDataName(key) のファイルにシリアライズして書き出す
	 */
	public static <E> void write(File dir, MapDataLoader<E> loader, E data) throws IOException {
		// addData splits data into pieces held in the loader's cache, and the loop writes one file
		// per key. For example, a road starting at 35.2, 139.3 ends up in road_N35E139.obj, as
		// LoaderTest checks.
		loader.addData(data);
		for (String key : loader.getKeySet()) {
			File file = new File(dir, loader.getDataName(key));
			file.deleteOnExit();
			// Each file holds a single serialised piece; LoaderTest reads such files back through
			// the loader's getData.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(loader.getDataInCache(key));
			out.close();
		}
	}

	/**
	 * 緯度、経度の順に並べた点を曲線に追加する
	 */
	public static <C extends Curve> C curve(C c, double... latLon) {
		// Steps two values at a time, turning (latitude, longitude) pairs into Points in order. An
		// odd count throws ArrayIndexOutOfBoundsException on the last value, and no values adds no
		// points.
		for (int i = 0; i < latLon.length; i += 2) {
			c.pointList.add(new Point(latLon[i], latLon[i + 1]));
		}
		// Returns the same object with its own type, so results can be chained, or more points
		// added to an existing curve, as DrawerTest.square does.
		return c;
	}

	private static RoadCurve road(RoadType type, double... latLon) {
		RoadCurve road = curve(new RoadCurve(), latLon);
		// curve leaves the road type untouched, so it is set here.
		road.type = type;
		return road;
	}

	private static Station station(String name, double... latLon) {
		Station station = new Station();
		station.name = name;
		station.curve = curve(new Curve(), latLon);
		// Every station made here gets the JRZairai company, the same as the sample line.
		station.companyType = CompanyType.JRZairai;
		return station;
	}
}
