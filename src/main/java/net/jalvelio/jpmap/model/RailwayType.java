package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming breaks stored data.
 */
public enum RailwayType {
	/** 普通鉄道 */
	FutsuTetsudo,
	/** 路面鉄道 */
	RomenTetsudo,
	/** 特殊軌道 */
	TokushuKido,
	/** 索道 */
	Sakudo,
	/** トンネル */
	Tunnel,
	/** その他 */
	Other,
	/** 建設中 */
	UnderConstruction,
	/** 未定義 */
	Undefined,
	/** 不明 */
	Unknown,
}
