package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming breaks stored data.
 */
public enum RoadType {
	/** 主要道路 */
	Main,
	/** 一般道路 */
	Local,
	/** 特殊道路 */
	Special,
	/** トンネル */
	Tunnel,
	/** その他 */
	Other,
	/** 幅員で区分された道路 */
	ReguratedWidth,
	/** 細道路 */
	TinyRoad,
	/** 歩道 */
	PedestrianRoad,
	/** 公園道路 */
	ParkRoad,
	/** 建設中 */
	UnderConstruction,
	/** 未定義 */
	Undefined,
	/** 不明 */
	Unknown,
}
