/*
 * Keeps up to max DJ sprites in a packed array whose first l entries are live, updating each one,
 * applying its id's effect to game.player on contact and removing invisible ones.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DJManager {
	/**
	 * Static, so every instance shares this count.
	 */
	public static int l = 0;		
	
	DJ[] items;
	Bitmap[] images;

	public DJManager(int max) {
		images = new Bitmap[4];
		items = new DJ[max];
	}
	
	public void init() {
		for(int i=0; i<images.length; i++) {
			images[i] = Tools.getImageFromAssetsFile("dj/dj" + i + ".png", MID.mid);
		}
	}
	
	public void free() {
		for(int i=0; i<images.length; i++) {
			images[i] = null;
		}
	}
	public void reset() {
		for(int i=0; i<items.length; i++) {
			items[i] = null;
		}
		l = 0;
	}

	public void render(Canvas g, Paint paint) {
		for(int i=0; i<l; i++) {
			items[i].render(g, paint);
		}
	}
	
	public void upData(Game game) {
		for(int i=0; i<l; i++) {
			items[i].upData();
			if(game.player.isHitDJ(items[i].x, items[i].y)) {
				switch(items[i].id) {
				case 0:
					if(game.player.hl < 2) {
						game.player.hl++;
					}
					break;
				case 1:
					// Leaves t_lj and num_lj alone while t_lj is positive and num_lj is 1.
					if(game.player.t_lj <= 0 || game.player.num_lj != 1) {
						game.player.t_lj = 200;
						game.player.num_lj = 0;
					}
					break;
				case 2:
					game.player.hp = SelectScene.SX[4];
					break;
				case 3:
					SelectScene.SX[5] += MC.ran.nextInt(5) + 4;
					break;
				}
				items[i].visible = false;
			}
			if(!items[i].visible) {
				// Swap-remove: the last live entry fills slot i and i-- revisits it, so order is
				// lost; e.g. with l 3, removing slot 0 moves items[2] there.
				items[i] = items[l-1];
				items[l-1] = null;
				l--;
				i--;
			}
		}
	}

	public void create(int id, float x, float y) {
		// When full, the new sprite is dropped.
		if(l >= items.length) {
			return;
		}
		
		items[l] = new DJ(id , images[id] , x , y);
		l++;
	}
}
