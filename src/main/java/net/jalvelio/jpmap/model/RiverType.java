package net.jalvelio.jpmap.model;

/**
 * Java serialization stores enum constants by name, so renaming breaks stored data.
 */
public enum RiverType {
    /** 1級直轄 */
    IkkyuChokkatsu,
    /** 1級指定 */
    IkkyuShitei,
    /** 2級 */
    Nikyu,
    /** 指定外 */
    Shiteigai,
    /** 1級直轄（湖沼） */
    IkkyuChokkatsuKosho,
    /** 1級指定（湖沼） */
    IkkyuShiteiKosho,
    /** 2級（湖沼） */
    NikyuKosho,
    /** 指定外（湖沼） */
    ShiteigaiKosho,
    /** 未定義 */
    Undefined,
}
