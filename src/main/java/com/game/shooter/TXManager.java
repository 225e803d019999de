package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Pool of explosion effects: id 0 big blast (bomb, boss), 1 a kill, 2 a bullet hit. Each TX shows
 * its frames once and then leaves the pool.
 */
public class TXManager {
	/**
	 * Count of live effects: tx[0] to tx[l-1] are set and the rest are null.
	 */
	int l;

	TX[] tx;
	Bitmap[][] images;

	public TXManager(int max) {
		images = new Bitmap[3][4];
		tx = new TX[max];
	}

	public void init() {
		for(int i=0; i<images.length; i++) {
			for(int j=0; j<images[i].length; j++) {
				images[i][j] = Tools.getImageFromAssetsFile("tx/tx" + i + "_" + j + ".png", MID.mid);
			}
		}
	}

	public void free() {
		for(int i=0; i<images.length; i++) {
			for(int j=0; j<images[i].length; j++) {
				images[i][j] = null;
			}
		}
	}

	public void reset() {
		for(int i=0; i<tx.length; i++) {
			tx[i] = null;
		}
		l = 0;
	}

	public void render(Canvas g, Paint paint) {
		for(int i=0; i<l; i++) {
			tx[i].render(g, paint);
		}
	}

	public void upData() {
		for(int i=0; i<l; i++) {
			tx[i].upData();
			if(!tx[i].visible) {
				// The last live effect is moved into slot i, and i-- makes this same pass update
				// it too.
				tx[i] = tx[l-1];
				tx[l-1] = null;
				l--;
				i--;
			}
		}
	}

	public void create(int id, float x, float y) {
		// A full pool drops the new effect without a word.
		if(l >= tx.length) {
			return;
		}
		tx[l] = new TX(images[id], x, y);
		l++;
	}
}
