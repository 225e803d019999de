/*
 * Shows the pause menu over the background and the game view, under a dark mask, with three
 * buttons 100 apart starting at y 280. The first and third buttons set a pending choice that
 * upData carries out. Resume returns to canvas 30. Quit frees the game and background, resets the
 * menu and goes to canvas 0. The middle button toggles sound at once inside touchDown.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

//╭--------------╮
//| pause面板    |
//╰--------------╯
public class PauseScene {
	Bitmap bgIm;
	Bitmap[] btnIm;
	boolean pending;
	int btnIndex;
	MC mc;

	public PauseScene(MC _mc) {
		btnIm = new Bitmap[4];
		mc = _mc;
	}

	public void reset() {
		btnIndex = 0;
	}

	public void init() {
		bgIm = Tools.getImageFromAssetsFile("pause/bg.png", MID.mid);
		for (int i = 0; i < 4; i++) {
			btnIm[i] = Tools.getImageFromAssetsFile("pause/caidan" + i + ".png", MID.mid);
		}

	}

	public void free() {
		bgIm = null;
		for (int i = 0; i < 4; i++) {
			btnIm[i] = null;
		}
	}

	public void render(Canvas g, Paint paint) {
		// 画背景、背景装饰、游戏面板
		mc.bg.render(g, paint);
		mc.game.render(g, paint);
		// 半透明黑色遮罩层
		paint.setColor(Color.BLACK);
		paint.setAlpha(100);
		g.drawRect(0, 0, MC.SW, MC.SH, paint);
		paint.setAlpha(255);
		// 画面板
		g.drawBitmap(bgIm,
				240 - bgIm.getWidth() / 2,
				400 - bgIm.getHeight() / 2,
				paint);
		// The rows sit at y 280, 380 and 480, matching the touch bands in touchDown. The middle
		// row shows btnIm[1] when sound is on and btnIm[3] when it is off.
		for (int i = 0; i < 3; i++) {
			if (i == 1) {
				if (MC.isSound) {
					g.drawBitmap(btnIm[i], 240 - btnIm[i].getWidth() / 2, i * 100
							+ 280, paint);
				} else {
					// 音效图标
					g.drawBitmap(btnIm[3], 240 - btnIm[3].getWidth() / 2, i * 100
							+ 280, paint);
				}
			} else {
				// 确定，退出图标
				g.drawBitmap(btnIm[i], 240 - btnIm[i].getWidth() / 2, i * 100
						+ 280, paint);
			}

		}
	}

	public void upData() {
		if (pending) {
			// Only 0 and 2 are ever set together with pending, because the middle button acts
			// directly in touchDown.
			switch (btnIndex) {
			case 0:
				free();
				// 列表复原垃圾回收
				System.gc();
				// 返回游戏
				MC.canvasIndex = 30;
				break;
			case 2:
				// 释放资源
				free();
				// The scene's own images, the game and the background are all released before gc.
				// The menu is then loaded again with init.
				mc.game.free();
				mc.bg.free();
				// 列表复原垃圾回收
				System.gc();
				// 返回菜单
				mc.menu.reset();
				mc.menu.init();
				MC.canvasIndex = 0;
				// Menu music restarts from the start only when sound is on; game music is paused.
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
		// Each band is 54 high and starts at its button's top: 280, 380 or 480.
		if (tx > 130 && tx < 350) {
			if (ty > 280 && ty < 334) {
				btnIndex = 0;
				pending = true;
			}else if (ty > 380 && ty < 434) {
				// Turning sound on restarts the game music from the start. Turning it off pauses
				// it.
				MC.isSound = (MC.isSound) ? false : true;
				if (MC.isSound) {
					MC.gamemp.seekTo(0); 
		        	MC.gamemp.start();
				}else{
					MC.gamemp.pause();
				}
			}else if (ty > 480 && ty < 534) {
				btnIndex = 2;
				pending = true;
			}
		}
	}
}
