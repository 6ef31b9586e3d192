package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming breaks stored data.
 */
public enum CompanyType {
    /** JR新幹線 */
    JRShinkansen,
	/** JR在来 */
	JRZairai,
	/** 公営 */
	Public,
	/** 民営 */
	Private,
	/** 第三セクター */
	ThirdSector,
}
