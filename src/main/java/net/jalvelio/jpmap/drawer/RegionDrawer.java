/*
 * Paints region curves from a RegionArray onto a Graphics2D, with the panel's dotParDeg deciding
 * how much is drawn. Below SHOW_CITY it only resets the panel background to white. Otherwise it
 * sets the background to COLOR_COAST, fills and outlines every curve of each region overlapping
 * the area, and, from SHOW_PREF up, labels the regions in a second pass.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.AbstractMapDataLoader;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.RectangleArea;
import net.jalvelio.jpmap.model.Region;
import net.jalvelio.jpmap.model.RegionArray;

public class RegionDrawer extends AbstractModelDrawer<RegionArray> {

	public RegionDrawer(MapPanel panel, AbstractMapDataLoader<RegionArray> loader) {
		this.panel = panel;
		this.loader = loader;
	}

	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
	}

	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, RegionArray regionArray) {
		// The background is set on every call, so zooming back out past SHOW_CITY also restores
		// white.
		if (panel.dotParDeg < SHOW_CITY) {
			panel.setBackground(Color.WHITE);
			return;
		} else {
			panel.setBackground(COLOR_COAST);
		}
		for (Region region : regionArray.regionList) {
			if (!area.isOverlapped(region.area)) continue;
			for (Curve c : region.curveList) {
				// The fill colour is the curve's point count modulo the palette length, e.g. 7
				// points with 5 colours gives index 2, so a curve keeps its colour across
				// repaints.
				g.setColor(COLORS_REGION[c.pointList.size() % COLORS_REGION.length]);
				fill(g, c);
				g.setColor(COLOR_REGION_NAME);
				draw(g, c);
			}
		}
		g.setColor(COLOR_REGION_NAME);
		// Labels come after all fills, so no later fill covers text drawn earlier.
		for (Region region : regionArray.regionList) {
			// Regions under 0.01 degrees in both latitude and longitude get no label.
			if (region.area.getLatitudeSize() < 0.01 && region.area.getLongitudeSize() < 0.01) {
				continue;
			}
			if (panel.dotParDeg < SHOW_PREF) continue;
			if (!area.isOverlapped(region.area)) continue;
			// The label is the country name joined directly to the region name, centred on
			// region.center.
			String name = region.countryName + region.name;
			drawStringCenter(g, region.center, name);
		}
		
		

	}
	
}
