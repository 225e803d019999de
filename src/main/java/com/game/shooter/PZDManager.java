/*
 * Keeps player bullets in an array whose first l slots are live; l is static. Each update moves
 * every bullet and then tests it against each visible enemy. A hit spawns a hit effect. If the
 * enemy's hp reaches 0 or less, it also spawns a death effect, calls dead and plays sound 2.
 * Invisible bullets are removed by swapping in the last live one.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//╭----------------╮
//| 玩家子弹管理器 |
//╰----------------╯
public class PZDManager {
	MC mc;
	PZD[] zd;
	public static int l = 0;
	Bitmap[] im;

	public PZDManager(int max, MC _mc) {
		im = new Bitmap[4];
		mc = _mc;
		zd = new PZD[100];
	}

	public void init() {
		for (int i = 0; i < 4; i++) {
			im[i] = Tools.getImageFromAssetsFile("pzd/zd" + i + ".png", MID.mid);
		}
	}

	public void free() {
		for (int i = 0; i < 4; i++) {
			im[i] = null;
		}
	}

	public void reset() {
		for (int i = 0; i < zd.length; i++) {
			zd[i] = null;
		}
		l = 0;
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < l; i++) {
			zd[i].render(g, paint);
		}
	}

	public void upDate(Game game) {
		for (int i = 0; i < l; i++) {
			zd[i].upData(game);
			// The break stops after the first enemy hit, so a bullet damages at most one enemy per
			// frame.
			for (int j = 0; j < NPCManager.l; j++) {
				if (game.nm.npc[j].visible) {
					if (game.nm.npc[j].isHit(zd[i].x, zd[i].y, zd[i].damage)) {
						// 玩家子弹消失
						zd[i].visible = false;
						// 玩家子弹命中动画
						game.tm.create(2, zd[i].x, zd[i].y);
						// hp is read after isHit has applied this bullet's damage.
						if (game.nm.npc[j].hp <= 0) {
							game.tm.create(1, game.nm.npc[j].x, game.nm.npc[j].y);
							game.nm.npc[j].dead(game);
							// 音效
							MC.playSound(2);
						}
						break;
					}
				}
			}
			// 去子弹
			if (!zd[i].visible) {
				// Swap-with-last removal; stepping i back updates the moved bullet in this same
				// pass.
				zd[i] = zd[l - 1];
				zd[l - 1] = null;
				l--;
				i--;
			}
		}
	}

	/**
	 * 
	 * @param id
	 *            type
	 * @param x
	 *            坐标
	 * @param y
	 * @param vx
	 *            速度
	 * @param vy
	 * @param hl
	 *            伤害
	 */
	public void create(int id, float x, float y, float vx, float vy, int hl) {
		if (l < zd.length) {
			// Types 0 to 2 are straight bullets that differ only in image. Type 3 is the homing
			// kind, PZD id 1.
			switch (id) {
			case 0:
				zd[l] = new PZD(0, im[0], x, y, vx, vy, hl);
				break;
			case 1:
				zd[l] = new PZD(0, im[1], x, y, vx, vy, hl);
				break;
			case 2:
				zd[l] = new PZD(0, im[2], x, y, vx, vy, hl);
				break;
			case 3:
				zd[l] = new PZD(1, im[3], x, y, vx, vy, hl);
				break;
			}
			l++;
		}
	}
}
