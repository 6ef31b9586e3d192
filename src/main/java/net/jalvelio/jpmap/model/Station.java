/*
 * Station record whose position comes from a Curve; Railway.addRank reads that curve's first point
 * and fills in score and visible.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;

public class Station implements Serializable {
	private static final long serialVersionUID = 8292027738405322947L;

	/** 駅名 */
	public String name;
	/** 位置座標を表す曲線 */
	public Curve curve;
	/** 所属する路線 */
	public Line line;
	/** 事業者タイプ */
	public CompanyType companyType;
	/** 重要度 */
	public int score;
	/** 描画対象か否か */
	public boolean visible;
}
