package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming breaks stored data.
 */
public enum BuildingType {
	/** 普通建物 */
	Normal,
	/** 堅ろう建物 */
	Solid,
	/** 無壁舎 */
	NoWall,
	/** 堅ろう無壁舎 */
	SolidNoWall,
	/** 未定義 */
	Undefined,
	/** その他 */
	Other,
	/** 不明 */
	Unknown,
}
