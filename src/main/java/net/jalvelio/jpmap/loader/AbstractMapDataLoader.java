/*
 * Keeps map data per tile key in memory and reads missing tiles from serialized files in a data
 * folder. getKey turns a point into a tile key on a 1-degree or 0.1-degree grid chosen by
 * dataScale, and getDataName turns the key into a file name. getData checks the cache first, then
 * reads the file with Java object serialization if the folder listing contains it, and caches what
 * it read. Subclasses implement addData, which splits a new collection into per-tile entries in
 * matrix.
 */
package net.jalvelio.jpmap.loader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jalvelio.jpmap.model.Point;

public abstract class AbstractMapDataLoader<E> implements MapDataLoader<E> {

	/**
	 * Tile key to data, filled by putData, by subclass addData and by getData.
	 */
	protected Map<String, E> matrix = new HashMap<String, E>();
	/**
	 * 1 for whole-degree tiles, 0.1 for tenth-degree tiles; any other value makes getKey throw.
	 */
	protected double dataScale = 1d;

	private File dataFolder;
	private List<String> dataNameList;
	private String dataTitle;

	public AbstractMapDataLoader(File file, String dataTitle) {
		this.dataTitle = dataTitle;
		dataFolder = file;
		if (file != null) {
			// The folder is listed once here, so getData does not see files added later.
			dataNameList = getDataNameList(file);
		} else {
			dataNameList = new ArrayList<String>();
		}
	}

	public double getDataScale() {
		return dataScale;
	}



	public String getKey(Point point) {
		if (dataScale == 1d) {
			// Truncates toward zero after abs: latitude 35.75, longitude 139.25 gives N35E139, and
			// latitude -0.5 gives S00.
			return String.format("%s%02d%s%03d", point.latitude >= 0d ? "N" : "S", (int) Math.abs(point.latitude), point.longitude >= 0d ? "E" : "W", (int) Math.abs(point.longitude));
		} else if (dataScale == 0.1d) {
			// Ten times finer: 35.75, 139.25 gives N357E1392.
			return String.format("%s%03d%s%04d", point.latitude >= 0d ? "N" : "S", (int) Math.abs(point.latitude * 10d), point.longitude >= 0d ? "E" : "W", (int) Math.abs(point.longitude * 10d));
		} else {
			throw new RuntimeException("unsupported data scale : " + dataScale);
		}
	}
	
	public String getDataName(String key) {
		return String.format("%s_%s.obj", dataTitle, key);
	}

	public E getDataInCache(String key) {
		return matrix.get(key);
	}

	public Set<String> getKeySet() {
		return matrix.keySet();
	}

	public abstract void addData(E data);

	public void putData(String key, E data) {
		matrix.put(key, data);
	}

	public E getData(Point point) {
		String key = getKey(point);
		E data = getDataInCache(key);
		String dataName = getDataName(key);
		// A file is read only for an uncached key whose name is in the listing; otherwise the
		// cached value or null is returned.
		if (data == null && dataNameList.contains(dataName)) {
			System.out.println("Reading Data : " + dataName);
			ObjectInputStream in = null;
			FileInputStream fileIn = null;
			try {
				fileIn = new FileInputStream(new File(dataFolder, dataName));
				in = new ObjectInputStream(new BufferedInputStream(fileIn));
				// The cast to E is unchecked, so an object of another type only fails where the
				// caller uses it.
				data = (E) in.readObject();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Read failures print the trace and return null without caching, so the next call
				// tries the file again.
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return null;
			} finally {
				// Only the underlying file stream is closed, which releases the file handle.
				if (fileIn != null) {
					try {
						fileIn.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Caches the loaded tile so later calls for the same key skip the file.
			putData(key, data);
		}
		return data;
	}

	protected List<String> getDataNameList(File file) {
		// File.list returns null for a path that is not a readable directory, and Arrays.asList
		// then throws.
		return Arrays.asList(file.list());

	}

	protected abstract E createEmptyInstance();
	protected abstract Class<?> getDataClass();
	
}
