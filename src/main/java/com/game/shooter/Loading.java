/*
 * Runs the loading screen (index 20). It shows a three-frame animation for 30 ticks, then slides
 * two halves apart by 10 pixels per tick. When the slide reaches 260 it starts a fresh game and
 * switches to index 30.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Loading {
	Bitmap[] menIm = new Bitmap[2];
	Bitmap[] loadIm = new Bitmap[3];
	int frameTick;
	int scrollX;

	MC gameView;

	public Loading(MC _gameView) {
		this.gameView = _gameView;
	}

	/**
	 * Must run before the screen is shown again, or scrollX stays at 260 or more and the screen
	 * exits on its first update.
	 */
	public void reset() {
		frameTick=0;
		scrollX=0;
	}

	public void init() {
		for (int i = 0; i < 2; i++) {
			menIm[i] = Tools.getImageFromAssetsFile("loading/men" + i + ".png",
					MID.mid);

		}
		for (int i = 0; i < 3; i++) {
			loadIm[i] = Tools.getImageFromAssetsFile("loading/loading" + i
					+ ".png", MID.mid);

		}
	}

	public void free() {
		for (int i = 0; i < 2; i++) {
			menIm[i] = null;
		}
		for (int i = 0; i < 2; i++) {
			loadIm[i] = null;
		}
	}

	public void render(Canvas g, Paint paint) {

		// The left half moves left and the right half, starting at SW / 2 = 240, moves right by
		// the same amount.
		g.drawBitmap(menIm[0], 0 - scrollX, 0, paint);
		g.drawBitmap(menIm[1], MC.SW / 2 + scrollX, 0, paint);

		// Frames cycle 0, 1, 2 and stop drawing once the slide begins.
		if (frameTick < 30)
			g.drawBitmap(loadIm[frameTick % 3], MC.SW / 2 - 150, 368, paint);

	}

	public void upData() {

		if (frameTick < 30)
			frameTick++;

		// After tick 30 it takes 26 more updates to reach 260, about 56 updates in all.
		if (frameTick >= 30)
			scrollX += 10;

		if (scrollX >= 260) {

			free();
			System.gc();

			// The game is reset and initialized before canvasIndex changes, so its first frame
			// uses fresh state.
			gameView.game.reset();
			gameView.game.init();
			MC.canvasIndex = 30;

			if (MC.isSound) {
				MC.menump.pause();
				MC.gamemp.seekTo(0);
				MC.gamemp.start();
			}
		}

	}

}
