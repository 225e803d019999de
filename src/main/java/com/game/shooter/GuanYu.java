/*
 * Shows a still image with one button. A tap on the button sets exitRequested, and the next upData
 * frees the bitmaps, resets and initialises canvas.menu, and switches MC.canvasIndex to 0.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GuanYu {
	Bitmap bgIm, btnIm;
	
	MC canvas;
	
	boolean exitRequested;
	
	public GuanYu(MC canvas) {
		this.canvas = canvas;
	}

	public void reset() {		
	}

	public void init() {		
		bgIm = Tools.getImageFromAssetsFile("gy/guanyu.png", MID.mid);
		btnIm = Tools.getImageFromAssetsFile("help/btn.png", MID.mid);
	}
	
	public void free() {
		btnIm = null;
		bgIm = null;
	}
	
	public void render(Canvas g, Paint paint) {
		g.drawBitmap(bgIm, 0, 0, paint);
		g.drawBitmap(btnIm, 240 - btnIm.getWidth() / 2, 700, paint);
	}

	public void upData() {
		if(exitRequested) {
			free();
			System.gc();

			canvas.menu.reset();
			canvas.menu.init();
			MC.canvasIndex = 0;

			exitRequested = false;
		}	
	}

	public void touchDown(float tx, float ty) {
		// The null check keeps taps after free() from dereferencing btnIm; the hit box is btnIm's
		// width centred on x 240, from y 700 to 742.
		if(btnIm != null && tx>240 - btnIm.getWidth() / 2 && tx<btnIm.getWidth() / 2 + 240 && ty > 700 && ty < 742) {
			exitRequested = true;
		}
	}
}
