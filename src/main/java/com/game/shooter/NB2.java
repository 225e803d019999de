/*
 * A boss with a player-aimed turret and two side cannons. It descends to y 170 and then sways by 4
 * per frame. upData spawns bullets through game.nzm on fixed phases of timer. isHit lowers hp
 * inside its box, and dead adds an effect through game.tm and sets player state 2.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NB2 extends NPC{
	Bitmap[] im;
	float angle,cannonAngle;
	int timer,state;
	
	public NB2(Bitmap[] _im, float _x, float _y) {
		im = _im;
		x = _x;
		y = _y;
		// timer starts at 30, so the first aimed shot comes at 60 instead of 30.
		timer = 30;
		hp = 1500;
		id = 1;
		visible = true;
	}
	public void render(Canvas g,Paint paint){
		g.drawBitmap(im[0], x-144, y-172, paint);
		Tools.paintRotateImage(g, im[1], x, y, angle, 15, 57, paint);
		Tools.paintRotateImage(g, im[2], x-110, y+10, -cannonAngle, 26, 22, paint);
		Tools.paintRotateImage(g, im[2], x+110, y+10, cannonAngle, 26, 22, paint);
	}
	public void upData(Game game){
		switch(state){
			case 0:{
				// angle aims the turret at the player: atan2 of the x offset over the y offset,
				// turned into degrees by 180/3.1415. A player straight below gives 0.
				angle = (float)(180
						*Math.atan2(x-game.player.x, game.player.y-y)/3.1415);
				y += 15;
				if(y>170){
					y = 170;
					state = 1;
				}
				break;
			}
			case 1:{
				timer++;
				if(timer%120<60)x -= 4;
				else x += 4;
				angle = (float)(180
						*Math.atan2(x-game.player.x, game.player.y-y)/3.1415);
				// Every 30 frames, a kind-4 bullet is fired along angle.
				if(timer%30==0){
					game.nzm.create1(4, x, y, 24, angle, 2);
				}
				// In each 130-frame cycle, frames 40 to 58 raise cannonAngle by 5 per frame and
				// frames 60 to 78 lower it again. Each sweep is 19 frames, or 95 degrees, so the
				// angle returns to its start. On frames divisible by 5, each cannon fires a pair,
				// and the left cannon mirrors the angle by negating it.
				if(timer%130>=40&&timer%130<59){
					if (timer%5==0){
						game.nzm.create1(2, x-110-5, y+10, 25, -cannonAngle, 1);
						game.nzm.create1(2, x-110+5, y+10, 25, -cannonAngle, 1);
						game.nzm.create1(2, x+110-5, y+10, 25, cannonAngle, 1);
						game.nzm.create1(2, x+110+5, y+10, 25, cannonAngle, 1);
					}
					cannonAngle += 5;
				}
				else if(timer%130>=60&&timer%130<79){
					if (timer%5==0){
						game.nzm.create1(2, x-110-5, y+10, 25, -cannonAngle, 1);
						game.nzm.create1(2, x-110+5, y+10, 25, -cannonAngle, 1);
						game.nzm.create1(2, x+110-5, y+10, 25, cannonAngle, 1);
						game.nzm.create1(2, x+110+5, y+10, 25, cannonAngle, 1);
					}
					cannonAngle -= 5;
				}
				break;
			}
		}
	}
	public boolean isHit(float tx, float ty, int damage){
		// The hit box spans 140 either side of x, from 80 above y to 20 below.
		if(tx>x-140&&tx<x+140&&ty>y-80&&ty<y+20){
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
