/*
 * Shows the game-over screen over the background and the game view, with a red tint. A touch only
 * records a choice in the static pending and btnIndex. upData then acts on that choice: it either
 * revives the player and returns to canvas 30, or frees the game and goes back to the ss panel at
 * canvas 10.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//╭------------╮
//| 游戏结束面板|
//╰------------╯
public class OverScene {
	static boolean pending;
	static int btnIndex;
	Bitmap loseIm, overIm;
	MC mc;

	public OverScene(MC _mc) {
		mc = _mc;
	}

	public void reset() {
		btnIndex = 0;
	}

	public void init() {
		overIm = Tools.getImageFromAssetsFile("over/over.png", MID.mid);
		loseIm = Tools.getImageFromAssetsFile("over/lose.png", MID.mid);
	}

	public void free() {
		loseIm = null;
		overIm = null;

	}

	public void render(Canvas g, Paint paint) {
		// 画背景、背景装饰、游戏面板
		mc.bg.render(g, paint);
		mc.game.render(g, paint);
		
		// 半透明面板
		paint.setColor(Color.RED);
		// Alpha 80 of 255 keeps the game visible under the red wash. Restoring 255 keeps later
		// draws with the same paint from fading.
		paint.setAlpha(80);
		g.drawRect(0, 0, MC.SW, MC.SH, paint);
		paint.setAlpha(255);

		// game over
		g.drawBitmap(
				overIm,
				240 - overIm.getWidth() / 2,
				400 - overIm.getHeight() / 2,
				paint);
	}

	public void upData() {
		// Resources are freed and the scene is switched here in the update step, not in the touch
		// callback.
		if (pending) {
			switch (btnIndex) {
			case 0:// 复活
				free();
				System.gc();
				//重置player
				mc.game.player.reset();
				//返回游戏
				MC.canvasIndex = 30;
				break;
			case 1:
				free();
				mc.game.free();
				// 列表复原垃圾回收
				System.gc();
				mc.ss.reset();
				mc.ss.init();
				// 返回SS面板
				MC.canvasIndex = 10;
				if (MC.isSound) {
					MC.gamemp.pause();
					MC.menump.seekTo(0);
					MC.menump.start();
				}
				break;
			}
			pending = false;
		}
	}

	public void touchDown(float tx, float ty) {
		// The left button area starts purchase 5. Only the right area sets a pending choice,
		// btnIndex 1.
		if (tx > 35 && tx < 140 && ty > 460 && ty < 540) {
			// 购买复活
			MID.mid.buy(5);
		} else if (tx > 340 && tx < 445 && ty > 460 && ty < 540) {
			pending = true;
			btnIndex = 1;
		}
	}
}
