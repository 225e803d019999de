/*
 * Keeps enemy bullets in a fixed-size array whose first l slots are live. Each update moves them,
 * checks them against the player and drops the ones that are no longer visible. init must run
 * before create, because create reads the loaded image for the given id.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//╭-------------╮
//| nzd管理器   |
//╰-------------╯
public class NZDManager {
	NZD[] nzd;
	/**
	 * Static, so the live count is shared by every instance. Slots below l are filled and the
	 * slots from l upward are null.
	 */
	public static int l = 0;
	MC mc;
	Bitmap[] im;

	public NZDManager(int max, MC _mc) {
		im = new Bitmap[10];
		mc = _mc;
		nzd = new NZD[max];
	}

	public void init() {
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.getImageFromAssetsFile("nzd/nzd" + i + ".png", MID.mid);
		}
	}

	public void free() {
		for (int i = 0; i < im.length; i++) {
			im[i] = null;
		}
	}

	public void reset() {
		for (int i = 0; i < nzd.length; i++) {
			nzd[i] = null;
		}
		l = 0;
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < l; i++) {
			nzd[i].render(g, paint);
		}

	}

	public void upDate(Game game) {
		for (int i = 0; i < l; i++) {
			nzd[i].upData(game);
			// npc击中玩家逻辑
			if (game.player.isHit(nzd[i].x, nzd[i].y)) {
				MC.Vibrate(MID.mid, 200L);
				nzd[i].visible = false;
			}
			// 去除nzd子弹
			if (!nzd[i].visible) {
				// The last live bullet fills the gap and i steps back, so the moved bullet is
				// still updated in this pass. Bullet order is not kept.
				nzd[i] = nzd[l - 1];
				nzd[l - 1] = null;
				l--;
				i--;
			}
		}
	}

	/**
	 * 
	 * @param id
	 *            nzd id
	 * @param x
	 *            坐标
	 * @param y
	 * @param v
	 *            速率
	 * @param angle
	 *            角度
	 * @param t_max
	 *            时间上限
	 */
	public void create1(int id, float x, float y, float v, float angle, int t_max) {
		// Angle 0 gives vx 0 and vy v. Angle 90 gives vx -v and vy near 0.
		float radian = (float) (angle * 3.1415 / 180);
		float vx = (float) (-v * Math.sin(radian));
		float vy = (float) (v * Math.cos(radian));
		create(id, x, y, vx, vy, angle, t_max);
	}

	public void create(int id, float x, float y, float vx, float vy, float angle, int t_max) {
		// When the array is full, the request is dropped.
		if (l < nzd.length) {
			nzd[l] = new NZD(id, im[id], x, y, vx, vy, angle, t_max);
			l++;
		}
	}

}
