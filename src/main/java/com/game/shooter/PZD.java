/*
 * Models a player bullet whose kind is chosen by id. Kind 0 flies upward with a speed that builds
 * to a cap, while its sideways drift is damped. Kind 1 homes on the enemy index picked by
 * NPCManager, turning toward it each frame and then stepping 40 units along its heading. Both
 * kinds only mark themselves invisible off screen; the manager does the removal.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//╭------------╮
//| 玩家子弹   |
//╰------------╯
public class PZD {
	Bitmap im;
	// x坐标，y坐标，vx水平速度，vy垂直速度
	float x, y, vx, vy;
	// id 目标npc编号 帧计数 伤害
	int id, npcID, age, damage;
	// 弧度，现在角度，目标角度
	float radian, angle, targetAngle;
	final int V = 20;
	// 是否可见
	boolean visible;

	/**
	 * 
	 * @param _id
	 *            id
	 * @param _im
	 *            im
	 * @param _x
	 *            x
	 * @param _y
	 *            y
	 * @param _vx
	 *            vx
	 * @param _vy
	 *            vy
	 * @param _hl
	 *            伤害
	 */
	public PZD(int _id, Bitmap _im, float _x, float _y, float _vx, float _vy, int _hl) {
		id = _id;
		im = _im;
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		damage = _hl;
		switch (id) {
		case 1:
			/**
			 * 获取id
			 */
			npcID = NPCManager.getID();

			break;
		default:
			break;
		}
		// 设置可见
		visible = true;
	}

	public void render(Canvas g, Paint paint) {
		switch (id) {
		case 0:
			g.drawBitmap(im, x - im.getWidth() / 2, y - im.getHeight() / 2, paint);
			break;
		case 1:
			Tools.paintRotateImage(g, im, x, y, angle, 6, 30, paint);
			break;
		default:
			break;
		}
	}

	public void upData(Game game) {
		this.age++;
		NPCManager npcManager = game.nm;
		switch (id) {
		case 0:
			// y垂直方向
			if (vy < 60) {
				vy += 10f;
			}
			y -= vy;
			x += vx;
			// vx横向移动
			if (age < 6) {
				if (vx < 0) {
					vx += 2f;
				} else if (vx > 0) {
					vx -= 2f;
				}
			}
			break;

		case 1:
			// 判断，若npcID == -1,目标角度=0,否者计算目标角度
			if (npcID >= NPCManager.l) {
				npcID = NPCManager.getID();
			}
			if (npcID == -1) {
				targetAngle = 0;
			} else {
				NPC npc = npcManager.npc[npcID];
				// Gives 0 degrees for a target straight above and 90 for one directly to the
				// right. The result lies between -180 and 180.
				radian = (float) Math.atan2(npc.x - x, y - npc.y);
				targetAngle = radian * 180 / 3.1415f;
			}

			// 现在的角度 < 目标角度
			if (angle < targetAngle) {
				// Turns the shorter way. For example, angle 170 and target -170 differ by 340, so
				// the bullet turns +20 to 190, and the wrap below makes that -170.
				if (targetAngle - angle < 180) {
					angle += 20;
					if (angle > targetAngle) {
						angle = targetAngle;
					}
				} else {
					angle -= 20;
				}
				// 现在的角度 > 目标角度
			} else if (angle > targetAngle) {
				if (angle - targetAngle < 180) {
					angle -= 20;
					if (angle < targetAngle) {
						angle = targetAngle;
					}
				} else {
					angle += 20;
				}
			}
			if (angle < -180) {
				angle += 360;
			} else if (angle > 180) {
				angle -= 360;
			}
			radian = angle * 3.1415f / 180;
			// At angle 0 the bullet moves 40 straight up, because y decreases.
			x += (40 * Math.sin(radian));
			y += (-40 * Math.cos(radian));
			break;
		default:

			break;
		}
		//移出屏幕标志
		if (x >= 500 || x <= -20 || y < -50 || y > 850) {
			visible = false;
		}
	}
}
