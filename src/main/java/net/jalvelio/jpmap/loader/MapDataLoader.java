/*
 * Operations shared by the tile loaders: key a point, name a tile's file, read or write the cache,
 * merge new data, and fetch a tile by point.
 */
package net.jalvelio.jpmap.loader;

import java.util.Set;

import net.jalvelio.jpmap.model.Point;

public interface MapDataLoader<E> {

	public String getKey(Point point);
	public String getDataName(String key);
	public E getDataInCache(String key);
	public Set<String> getKeySet();
	public void addData(E data);
	public void putData(String key, E data);
	public E getData(Point point);
	/**
	 * Grid size in degrees that getKey uses.
	 */
	public double getDataScale();
	
}
