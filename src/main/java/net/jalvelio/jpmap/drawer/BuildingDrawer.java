/*
 * Fills every building surface in light grey, but only above street scale: dotParDeg over 6000 or
 * alwaysDisplay set. Because this is checked in isVisibleScale, draw skips tile loading at other
 * scales as well.
 */
package net.jalvelio.jpmap.drawer;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.MapDataLoader;
import net.jalvelio.jpmap.model.BuildingArray;
import net.jalvelio.jpmap.model.BuildingSurface;
import net.jalvelio.jpmap.model.RectangleArea;

public class BuildingDrawer extends AbstractModelDrawer<BuildingArray> {
	
	public BuildingDrawer(MapPanel panel, MapDataLoader<BuildingArray> loader ) {
		this.panel = panel;
		this.loader = loader;
	}
	
	/**
	 * No panel is stored here, so setPanel must be called before draw or load.
	 */
	public BuildingDrawer(MapDataLoader<BuildingArray> loader ) {
		this.loader = loader;
	}
	
	@Override
	public void initDraw(Graphics2D g) {
		g.setStroke(new BasicStroke(1.0f));
	}
	
	@Override
	protected boolean isVisibleScale() {
		return isZoomInStreetLevelOrMore();
	}
	
	@Override
	public void drawPart(Graphics2D g, RectangleArea area, BuildingArray buildingArray) {
		
		// Inclusion is decided by each surface's first vertex alone.
		for ( BuildingSurface c : buildingArray.surfaceList ) {
			
			// 表示領域外は描画しない
			if ( !area.isInside(c.pointList.get(0)) ) {
				continue;
			}
			
			g.setStroke(new BasicStroke(1.0f));
			
			g.setColor(BUILDING_MAIN);
			// fill does not check visibility, so surfaces partly off screen are still painted.
			fill(g, c);
		}
	}

}
