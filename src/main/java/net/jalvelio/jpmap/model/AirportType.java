package net.jalvelio.jpmap.model;

/**
 * 空港の種別
 */
public enum AirportType {
	/** 第一種空港 */
	First,
	/** 第二種空港 */
	Second,
	/** 第三種空港 */
	Third,
	/** 共用空港 */
	MilitaryShared,
	/** その他の公共用空港 */
	OtherPublic,
}
