package net.jalvelio.jpmap.drawer;

import java.awt.Graphics2D;

import net.jalvelio.jpmap.component.MapPanel;
import net.jalvelio.jpmap.model.Point;

/**
 * The contract for one map layer. setPanel must run before draw or load.
 */
public interface MapDrawer {
	/**
	 * 描画処理
	 * @param g
	 */
	public void draw(Graphics2D g);
	
	/**
	 * 指定の位置の情報を取得する
	 * @param position
	 */
	public void load(Point position);
	
	/**
	 * 常に描画する
	 * @param always
	 */
	public void setAlwaysDisplay(boolean always);
	
	/**
	 * 描画先のパネルを設定する
	 * @param panel
	 */
	public void setPanel(MapPanel panel);
	
}
