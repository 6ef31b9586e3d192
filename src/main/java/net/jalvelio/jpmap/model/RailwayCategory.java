package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming any constant breaks stored data.
 */
public enum RailwayCategory {
	/** JR普通鉄道 */
	JRFutsuTetsudo,
	/** 普通鉄道 */
	FutsuTetsudo,
	/** 鋼索鉄道 */
	KosakuTetsudo,
	/** 懸垂式鉄道 */
	KensuishikiTetsudo,
	/** 跨座式鉄道 */
	KozashikiTetsudo,
	/** 案内軌条式鉄道 */
	AnnaiKijoshikiTetsudo,
	/** 無軌条鉄道 */
	MukijoTetsudo,
	/** 軌道 */
	kido,
	/** 懸垂式モノレール */
	KensuishikiMonorail,
	/** 跨座式モノレール */
	KozashikiMonorail,
	/** 案内軌条式 */
	AnnnaiKijoshiki,
	/** 浮上式 */
	Fujoshiki,
}
