/*
 * A boss that descends to y 140, then sways sideways and attacks on a 141-frame cycle. upData
 * moves it and spawns enemies through game.nm and bullets through game.nzm. isHit takes damage
 * inside its box. dead hides it, adds an effect through game.tm and sets player state 2.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NB1 extends NPC{
	int state,timer;
	Bitmap[] im;
	
	public NB1(Bitmap[] _im, float _x, float _y) {
		im = _im;
		x = _x;
		y = _y;
		hp = 1000;
		id = 1;
		visible = true;
	}
	public void render(Canvas g,Paint paint){
		g.drawBitmap(im[0], x-200, y-154, paint);
		g.drawBitmap(im[1], x-80-17, y, paint);
		g.drawBitmap(im[1], x+80-17, y, paint);
	}
	public void upData(Game game){
		switch(state){
			case 0:{
				// Entry: it falls 15 per frame, snaps to 140 and switches to attacking.
				y += 15;
				if(y>140){
					y = 140;
					state = 1;
				}
				break;
			}
			case 1:{
				timer++;
				// x moves left by 5 for 60 frames and then right for 60, so it returns to the same
				// x every 120 frames.
				if(timer%120<60)x -= 5;
				else x += 5;
				// At timer%141 values of 40 and 125, six kind-7 enemies spawn at fixed x. At 60,
				// 80, 100, 120 and 140, each side gun fires 36 bullets: pairs 10 apart at every 20
				// degrees, covering a full circle.
				if(timer%141==40||timer%141==125){
					game.nm.create(7, 230, y+50, 0, 10);
					game.nm.create(7, 250, y+50, 0, 10);
					game.nm.create(7, 80, y+50, 0, 10);
					game.nm.create(7, 100, y+50, 0, 10);
					game.nm.create(7, 380, y+50, 0, 10);
					game.nm.create(7, 400, y+50, 0, 10);
				}
				if(timer%141==60||timer%141==80||timer%141==100
						||timer%141==120||timer%141==140){
					for (int i = 0; i < 18; i++) {
						game.nzm.create1(2, x-80+5, y+20, 28, i*20, 0);
						game.nzm.create1(2, x-80-5, y+20, 28, i*20, 0);
					}
					for (int i = 0; i < 18; i++) {
						game.nzm.create1(2, x+80+5, y+20, 28, i*20, 0);
						game.nzm.create1(2, x+80-5, y+20, 28, i*20, 0);
					}
				}
				break;
			}
		}
	}
	public boolean isHit(float tx, float ty, int damage){
		// The hit box spans 180 either side of x, from 100 above y to 50 below. A hit only lowers
		// hp.
		if(tx>x-180&&tx<x+180&&ty>y-100&&ty<y+50){
			hp -= damage;
			return true;
		}
		return false;
	}
	public void dead(Game game){
		this.visible = false;
		game.tm.create(0, x, y);
		game.player.state = 2;
	}

}
