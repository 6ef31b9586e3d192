package net.jalvelio.jpmap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.loader.MapDataLoader;
import net.jalvelio.jpmap.model.Curve;
import net.jalvelio.jpmap.model.Point;

/**
 * Test helpers: pieces written to a data folder as a data producer writes them, and a map panel
 * painted into an image.
 */
public class TestMaps {
	public static final int SIZE = 200;

	/** ローダーの全ピースを getDataName(key) のファイルに書き出す */
	public static void write(File dir, MapDataLoader<?> loader) throws IOException {
		for (String key : loader.getKeySet()) {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, loader.getDataName(key))));
			out.writeObject(loader.getDataInCache(key));
			out.close();
		}
	}

	/** 緯度、経度の順に並べた点を曲線に追加する */
	public static <C extends Curve> C curve(C c, double... latLon) {
		for (int i = 0; i < latLon.length; i += 2) {
			c.pointList.add(new Point(latLon[i], latLon[i + 1]));
		}
		return c;
	}

	public static BufferedImage paint(MapPanel panel) {
		panel.setSize(SIZE, SIZE);
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setClip(0, 0, SIZE, SIZE);
		panel.paint(g);
		g.dispose();
		return image;
	}

	public static Color colorAt(MapPanel panel, BufferedImage image, double latitude, double longitude) {
		return new Color(image.getRGB(panel.toX(longitude), panel.toY(latitude)));
	}
}
