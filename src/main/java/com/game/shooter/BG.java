/*
 * Scrolls a background by drawing one bitmap twice, 1600 pixels apart, at an offset y that each
 * update advances by 5 and wraps.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BG {
	public static int level;
	
	float y;
	
	Bitmap bgIm;
	
	MC canvas;

	public BG(MC canvas) {
		this.canvas = canvas;
	}
	
	public void reset() {
		y = 0;
	}

	public void init() {
		bgIm = Tools.getImageFromAssetsFile("bg/bg"+(level+1)+".png", MID.mid);
	}
	
	public void free() {
		bgIm = null;
	}
	
	public void render(Canvas g , Paint paint) {
		g.drawBitmap(bgIm, 0, -800*2 + y, paint);
		g.drawBitmap(bgIm, 0, y, paint);
	}

	public void upData() {
		y = y + 5;
		// At 5 per step y hits 1600 exactly and wraps back to 0.
		if(y >= 800*2) {
			y = y - 800*2;
		}
	}
}
