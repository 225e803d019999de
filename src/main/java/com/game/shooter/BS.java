/*
 * Runs a screen-wide blast once Game sets state to 0: the sprite climbs off the top, then over 30
 * ticks it repeatedly spawns effects through game.tm, damages or kills each NPC in game.nm's first
 * NPCManager.l slots, hides those in game.nzm's first NZDManager.l slots and plays sound 2, before
 * going back to idle.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BS {
	
	float x, y;
	int tick;
	int state;		//-1: idle; 	0: rising; 	1: exploding
	
	Bitmap image;
	
	MC canvas;

	public BS(MC canvas) {
		this.canvas = canvas;
		state = -1;
	}
	
	public void reset() {
		x = 240;
		y = 800;
		tick = 0;
		state = -1;
	}

	public void init() {
		image = Tools.getImageFromAssetsFile("bs/" + 0 + ".png", MID.mid);
	}
	
	public void free() {
		image = null;
	}
	
	public void render(Canvas g, Paint paint) {
		g.drawBitmap(image, x - image.getWidth() / 2, y, paint);
	}

	public void upData(Game game) {
		switch(state) {
		case 0:
			y -= 100;
			// Starting from y 800 at 100 per update, -600 is reached on the 14th update.
			if(y <= -600) {
				state = 1;
			}
			break;
		case 1:
			tick++;
			if(tick <= 30) {
				// Fires on ticks 1, 4, 7, ..., 28, which makes ten waves.
				if(tick % 3 == 1) {
					game.tm.create(0, MC.ran.nextInt(280) + 100, MC.ran.nextInt(600) + 100);
					
					for(int i=0; i<NPCManager.l; i++) {
						if(game.nm.npc[i].id == 1) {
							game.nm.npc[i].hp -= 20;
						}else {
							game.tm.create(1, game.nm.npc[i].x, game.nm.npc[i].y);
							game.nm.npc[i].dead(game);
						}
					}
					for(int i=0; i<NZDManager.l; i++) {
						game.nzm.nzd[i].visible = false;
					}
					MC.playSound(2);
				}
			}else {
				state = -1;
			}
			break;
		}
	}
}
