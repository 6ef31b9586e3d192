/*
 * Checks one MapPanel end to end. A main road and a lake are written into a temporary folder, and
 * a 200 px panel centred on 35.5, 139.5 at 500 dots per degree is painted. The test then checks
 * the conversions against hand-worked pixels, the stacking of the two layers, and hasDetailData
 * before and after a road-edge piece exists.
 */
package net.jalvelio.jpmap.component;

import static net.jalvelio.jpmap.TestMaps.colorAt;
import static net.jalvelio.jpmap.TestMaps.paint;
import static net.jalvelio.jpmap.example.MapExample.curve;
import static net.jalvelio.jpmap.example.MapExample.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.jalvelio.jpmap.drawer.AbstractModelDrawer;
import net.jalvelio.jpmap.loader.LakeLoader;
import net.jalvelio.jpmap.loader.RoadEdgeLoader;
import net.jalvelio.jpmap.loader.RoadLoader;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Lake;
import net.jalvelio.jpmap.model.LakeArray;
import net.jalvelio.jpmap.model.ModelUtils;
import net.jalvelio.jpmap.model.Point;
import net.jalvelio.jpmap.model.RoadArray;
import net.jalvelio.jpmap.model.RoadCurve;
import net.jalvelio.jpmap.model.RoadType;

public class MapPanelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsLayersWhereConversionsPutThem() throws Exception {
		File dir = folder.getRoot();
		RoadArray roads = new RoadArray();
		RoadCurve road = curve(new RoadCurve(), 35.6, 139.3, 35.6, 139.7);
		road.type = RoadType.Main;
		roads.curveList.add(road);
		write(dir, new RoadLoader(null), roads);
		Lake lake = new Lake();
		lake.name = "湖";
		lake.curveList.add(curve(new Curve(), 35.65, 139.65, 35.55, 139.65, 35.55, 139.55, 35.65, 139.55, 35.65, 139.65));
		ModelUtils.setAreaAndCenter(lake);
		LakeArray lakes = new LakeArray();
		lakes.lakeList.add(lake);
		write(dir, new LakeLoader(null), lakes);

		MapPanel panel = new MapPanel(dir);
		panel.center = new Point(35.5, 139.5);
		panel.dotParDeg = 500;
		BufferedImage image = paint(panel);

		// The centre maps to mid-width: 0 × 500 + 100 = 100. Latitude 35.6 lies 0.1° north of the
		// centre, so y is 100 − 50 = 50.
		assertEquals(100, panel.toX(139.5));
		assertEquals(50, panel.toY(35.6));
		// A round trip loses at most 0.5 / 500 = 0.001° to rounding, which is inside the 0.002
		// tolerance.
		assertEquals(35.6, panel.toLatitude(panel.toY(35.6)), 0.002);
		assertEquals(139.6, panel.toLongitude(panel.toX(139.6)), 0.002);
		// The visible columns of a 200 px panel are 0 to 199.
		assertTrue(panel.isVisible(199, 0));
		assertFalse(panel.isVisible(200, 0));
		// the road is painted above the lake that it crosses
		assertEquals(AbstractModelDrawer.COLOR_ROAD_MAIN, colorAt(panel, image, 35.6, 139.6));
		// 35.62 is inside the lake (35.55–35.65) but 0.02°, or 10 px, north of the road.
		assertEquals(AbstractModelDrawer.COLOR_LAKE, colorAt(panel, image, 35.62, 139.6));
		// 35.4, 139.4 lies outside both the lake and the road, so only the background shows.
		assertEquals(panel.getBackground(), colorAt(panel, image, 35.4, 139.4));

		// No road-edge files have been written yet.
		assertFalse(panel.hasDetailData());
		RoadArray edges = new RoadArray();
		edges.curveList.add(curve(new RoadCurve(), 35.51, 139.51, 35.52, 139.52));
		write(dir, new RoadEdgeLoader(null), edges);
		// A new panel is built after the edge piece is written, so its loaders start from the
		// folder as it is now.
		panel = new MapPanel(dir);
		panel.center = new Point(35.5, 139.5);
		assertTrue(panel.hasDetailData());
		// The centre moves 0.15° north of the edge points and out of the piece that holds them.
		panel.center = new Point(35.65, 139.5);
		assertFalse(panel.hasDetailData());
	}
}
