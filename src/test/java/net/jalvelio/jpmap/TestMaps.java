/*
 * Renders a MapPanel into a 200×200 RGB image without a window and reads back the colour at a
 * latitude/longitude. With no drawers, the panel's whole Swing paint runs inside the clip. With
 * drawers, only those drawers paint, onto the image's initial black.
 */
package net.jalvelio.jpmap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.drawer.MapDrawer;

/**
 * Test helpers: a map panel painted into an image, and the colour painted at a position.
 */
public class TestMaps {
	public static final int SIZE = 200;

	/** パネル全体を、drawers があればそれだけを画像に描画する */
	public static BufferedImage paint(MapPanel panel, MapDrawer... drawers) {
		return paint(panel, new Rectangle(0, 0, SIZE, SIZE), drawers);
	}

	/** 再描画する部分 clip だけを描画する */
	public static BufferedImage paint(MapPanel panel, Rectangle clip, MapDrawer... drawers) {
		// Gives the conversions a size to read, since the panel is never laid out in a frame.
		panel.setSize(SIZE, SIZE);
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setClip(clip);
		if (drawers.length == 0) {
			panel.paint(g);
		}
		for (MapDrawer drawer : drawers) {
			drawer.draw(g);
		}
		g.dispose();
		return image;
	}

	public static Color colorAt(MapPanel panel, BufferedImage image, double latitude, double longitude) {
		// A position outside the image makes getRGB throw, because toX and toY are not clamped.
		return new Color(image.getRGB(panel.toX(longitude), panel.toY(latitude)));
	}
}
