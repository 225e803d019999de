/*
 * Plays a one-shot frame animation centred on (x, y), advancing one frame per upData.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX {
	
	float x, y;
	Bitmap[] frames;
	int frameIndex;
	boolean visible;
	
	public TX(Bitmap[] f, float x, float y) {
		frames = f;
		this.x = x;
		this.y = y;
		frameIndex = 0;
		visible = true;
	}
	
	public void render(Canvas g, Paint mPaint) {
		g.drawBitmap(frames[frameIndex], x-frames[frameIndex].getWidth()/2, y-frames[frameIndex].getHeight()/2, mPaint);
	}
	
	public void upData() {
		// Once the last frame has passed, frameIndex equals frames.length and visible turns false,
		// so render reads a valid frame only while visible is true.
		frameIndex++;
		if (frameIndex >= frames.length)
			visible = false;
	}
	
}
