/*
 * Checks how loaders cut model data into keyed pieces and how they read pieces back from files
 * written by MapExample.write. The expected keys show each layer's cell: whole degrees for roads,
 * tenths of a degree for buildings. After a piece has been read once, later positions in the same
 * cell get the cached object, even after its file is deleted.
 */
package net.jalvelio.jpmap.loader;

import static net.jalvelio.jpmap.example.MapExample.curve;
import static net.jalvelio.jpmap.example.MapExample.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.jalvelio.jpmap.model.BuildingArray;
import net.jalvelio.jpmap.model.BuildingSurface;
import net.jalvelio.jpmap.model.BusStop;
import net.jalvelio.jpmap.model.BusStopArray;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.ModelUtils;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.Region;
import net.jalvelio.jpmap.model.RegionArray;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;

public class LoaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void addDataSplitsItemsIntoPiecesByKey() {
		RoadArray roads = new RoadArray();
		// This road starts at 35.9, 139.9 and ends at 36.1, 140.1. The test expects it under
		// N35E139, the cell of its first point, alongside the 35.1, 139.1 road.
		roads.curveList.add(curve(new RoadCurve(), 35.9, 139.9, 36.1, 140.1));
		roads.curveList.add(curve(new RoadCurve(), 35.1, 139.1));
		roads.curveList.add(curve(new RoadCurve(), 36.5, 140.5));
		RoadLoader roadLoader = new RoadLoader(null);
		roadLoader.addData(roads);
		assertEquals(new HashSet<String>(Arrays.asList("N35E139", "N36E140")), roadLoader.getKeySet());
		assertEquals(2, roadLoader.getDataInCache("N35E139").curveList.size());
		RoadArray put = new RoadArray();
		// putData stores the given object itself, as assertSame shows, under a key of the caller's
		// choosing.
		roadLoader.putData("N34E135", put);
		assertSame(put, roadLoader.getDataInCache("N34E135"));

		BuildingArray buildings = new BuildingArray();
		buildings.surfaceList.add(curve(new BuildingSurface(), 35.68, 139.76));
		BuildingLoader buildingLoader = new BuildingLoader(null);
		buildingLoader.addData(buildings);
		// A building at 35.68, 139.76 falls in the tenth-degree cell N356E1397.
		assertEquals(new HashSet<String>(Arrays.asList("N356E1397")), buildingLoader.getKeySet());

		Region region = new Region();
		region.curveList.add(curve(new Curve(), 35.9, 139.9, 36.9, 140.9));
		// setAreaAndCenter runs before addData. The expected key N36E140 is not the cell of the
		// first point, 35.9, 139.9.
		ModelUtils.setAreaAndCenter(region);
		RegionArray regions = new RegionArray();
		regions.regionList.add(region);
		RegionLoader regionLoader = new RegionLoader(null);
		regionLoader.addData(regions);
		assertEquals(new HashSet<String>(Arrays.asList("N36E140")), regionLoader.getKeySet());

		BusStop busStop = new BusStop();
		busStop.point = new Point(34.7, 135.5);
		BusStopArray busStops = new BusStopArray();
		busStops.busStopList.add(busStop);
		BusStopLoader busStopLoader = new BusStopLoader(null);
		busStopLoader.addData(busStops);
		// A bus stop is keyed by its point: 34.7, 135.5 gives N34E135.
		assertEquals(new HashSet<String>(Arrays.asList("N34E135")), busStopLoader.getKeySet());
	}

	@Test
	public void getDataReadsAPieceOnceByPosition() throws Exception {
		File dir = folder.getRoot();
		RoadArray roads = new RoadArray();
		roads.curveList.add(curve(new RoadCurve(), 35.2, 139.3, 35.4, 139.6));
		// The road starts at 35.2, 139.3, so its piece is written to road_N35E139.obj.
		write(dir, new RoadLoader(null), roads);
		BuildingArray buildings = new BuildingArray();
		buildings.surfaceList.add(curve(new BuildingSurface(), 35.68, 139.76));
		write(dir, new BuildingLoader(null), buildings);

		RoadLoader roadLoader = new RoadLoader(dir);
		// 35.9, 139.1 is a different point in the same whole-degree cell, so it reads the same
		// piece.
		RoadArray read = roadLoader.getData(new Point(35.9, 139.1));
		// The second point's latitude survives serialisation exactly.
		assertEquals(35.4, read.curveList.get(0).pointList.get(1).latitude, 0);
		assertTrue(new File(dir, "road_N35E139.obj").delete());
		// The file is gone, yet the same object comes back, so the piece is served from the cache
		// without being read again.
		assertSame(read, roadLoader.getData(new Point(35.5, 139.5)));
		// No file exists for the N36 cell, so the result is null.
		assertNull(roadLoader.getData(new Point(36.5, 139.5)));

		BuildingLoader buildingLoader = new BuildingLoader(dir);
		// 35.65, 139.79 shares the tenth-degree cell of the building at 35.68, 139.76.
		assertEquals(1, buildingLoader.getData(new Point(35.65, 139.79)).surfaceList.size());
		// 35.75 falls in the next tenth-degree cell north, for which nothing was written.
		assertNull(buildingLoader.getData(new Point(35.75, 139.79)));
	}
}
