/*
 * Shows the shop screen and turns taps into purchase requests. render draws the background, plus a
 * centred success or failure popup chosen by tsIndex while the countdown t is above zero. upData
 * counts the timers down. It also acts on the close flag by freeing every bitmap and switching
 * MC.canvasIndex to 30, so init must run again before render can draw.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Shop {
	
	Bitmap tsIm;
	
	int tsIndex;
	int t_ts;
	
	MC view;
	
	Bitmap shopIm;
	Bitmap[] levelIm = new Bitmap[10];
	Bitmap buynoIm;
	Bitmap buyyesIm;
	
	boolean exitRequested;
	
	public Shop(MC v) {
		view = v;
	}
	
	public void reset() {
		t_ts = 0;
		tsIndex = 0;
		t = 0;
	}
	
	public void init() {
		for (int i = 0; i < 10; i++)
			levelIm[i] = Tools.getImageFromAssetsFile("shop/" + i + ".png", MID.mid);
		shopIm = Tools.getImageFromAssetsFile("shop/shopback.png", MID.mid);
		buynoIm = Tools.getImageFromAssetsFile("shop/buyno.png", MID.mid);
		buyyesIm = Tools.getImageFromAssetsFile("shop/buyok.png", MID.mid);
		tsIm = Tools.getImageFromAssetsFile("ts.png", MID.mid);
	}
	
	
	public void free() {
		tsIm = null;
		buynoIm = null;
		buyyesIm = null;
		shopIm = null;
		for (int i = 0; i < 10; i++)
			levelIm[i] = null;
	}
	
	int t;
	
	public void render(Canvas g, Paint mPaint) {
		g.drawBitmap(shopIm, 10, 85, mPaint);
		// purchase result popup: 0 = success, 1 = failure
		if (t > 0)
			switch (tsIndex) {
			case 0:
				g.drawBitmap(buyyesIm, 240-buyyesIm.getWidth()/2, 400-buyyesIm.getHeight()/2, mPaint);
				break;
			case 1:
				g.drawBitmap(buynoIm, 240-buynoIm.getWidth()/2, 400-buynoIm.getHeight()/2, mPaint);
				break;
			}
	}
	
	public void upData() {
		if (t > 0)
			t--;
		if (t_ts > 0)
			t_ts--;
		if (exitRequested) {
			free();
			System.gc();
			MC.canvasIndex = 30;
			exitRequested = false;
		}
	}
	
	public void touchDown(float x, float y) {
		// close button
		if (x > 170 && x < 310 && y > 661 && y < 703) {
			exitRequested = true;
			return;
		}
		for (int i = 0; i < 5; i++)
			if (x > 30 && x < 450 && y > 160+i*92 && y < 160+i*92+54) {
				switch (i) {
				case 0:
					MID.mid.buy(4);
					break;
				case 1:
					MID.mid.buy(2);
					break;
				case 2:
					MID.mid.buy(0);
					break;
				case 3:
					MID.mid.buy(3);
					break;
				case 4:
					MID.mid.buy(1);
					break;
				}
				return;
			}
	}
	
	
	
}
