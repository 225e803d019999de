/*
 * A boss with an aimed head gun and two swinging arms. It descends to y 130, stays at the same x,
 * and fires through game.nzm on fixed phases of timer. isHit lowers hp inside a wide, flat box,
 * and dead adds an effect through game.tm and sets player state 2.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NB3 extends NPC{
	Bitmap[] im;
	int state,timer;
	float angle,leftArmAngle,rightArmAngle;
	
	public NB3(Bitmap[] _im, float _x, float _y) {
		im = _im;
		x = _x;
		y = _y;
		hp = 2000;
		rightArmAngle = leftArmAngle = angle = 0;
		id = 1;
		visible = true;
	}
	public void render(Canvas g,Paint paint){
		g.drawBitmap(im[0], x-191, y-122, paint);
		Tools.paintRotateImage(g, im[1], x, y-36, angle, 10, 8, paint);
		Tools.paintRotateImage(g, im[2], x-80, y+20, leftArmAngle, 15, 18, paint);
		Tools.paintRotateImage(g, im[2], x+80, y+20, rightArmAngle, 15, 18, paint);
	}
	public void upData(Game game){
		switch(state){
			case 0:{
				y += 15;
				if(y>130){
					y = 130;
					state = 1;
				}
				// The aim is recomputed every frame in both states. atan2 gives radians, turned
				// into degrees with 180/3.1415.
				angle = (float)(180*
						Math.atan2(x-game.player.x, game.player.y-y)/3.1415);
				break;
			}
			case 1:{
				timer++;
				angle = (float)(180*
						Math.atan2(x-game.player.x, game.player.y-y)/3.1415);
				// Every 30 frames, a kind-5 bullet is aimed from the head at y-36. Every 50
				// frames, two kind-7 bullets fire at angle 0 from 30 either side of x.
				if(timer%30==0){
					game.nzm.create1(5, x, y-36, 24, angle, 0);
				}
				if(timer%50==0){
					game.nzm.create1(7, x-30, y+100, 20, 0, 0);
					game.nzm.create1(7, x+30, y+100, 20, 0, 0);
				}
				// Each 132-frame cycle has four 12-frame phases. The left arm angle goes down 96
				// degrees and back, then the right arm goes up 96 and back, so both arms end at 0.
				// A shot fires only when the angle is a multiple of 16, so the left arm fires at
				// -16 but not at -8.
				if(timer%132>=60&&timer%132<72){
					leftArmAngle -= 8;
					if(leftArmAngle%16==0){
						game.nzm.create1(2, x-80, y+20, 24, leftArmAngle, 0);
					}
				}
				else if(timer%132>=80&&timer%132<92){
					leftArmAngle += 8;
					if(leftArmAngle%16==0){
						game.nzm.create1(2, x-80, y+20, 24, leftArmAngle, 0);
					}
				}
				else if(timer%132>=100&&timer%132<112){
					rightArmAngle += 8;
					if(rightArmAngle%16==0){
						game.nzm.create1(2, x+80, y+20, 24, rightArmAngle, 0);
					}
				}
				else if(timer%132>=120&&timer%132<132){
					rightArmAngle -= 8;
					if(rightArmAngle%16==0){
						game.nzm.create1(2, x+80, y+20, 24, rightArmAngle, 0);
					}
				}
				break;
			}
		}
	}
	public boolean isHit(float tx, float ty, int damage){
		// The hit box spans 190 either side of x, from 30 above y to 40 below.
		if(tx>x-190&&tx<x+190&&ty>y-30&&ty<y+40){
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
