/*
 * Runs the player's ship. The touch handlers record a drag target, and upData moves the ship
 * toward it, fires bullets and runs a small state machine: 0 flies in from below, 1 is normal
 * play, 2 flies off the top and loads the next level, and 3 waits briefly before switching
 * screens. isHit and isHitDJ test collisions against a square around the position, which is static
 * and so shared by every instance. init must run before render, and reset must run before each
 * play.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Player {
	Bitmap[] playerIm=new Bitmap[3];
	Bitmap[] bhIm=new Bitmap[4];
	Bitmap ljIm;
	int frameIndex;
	float moveSpeed=50;
	boolean isDown;
	float ox,oy;
	float mx,my;
	float vx,vy;
	/**
	 * Static, so any code can read the ship's centre as Player.x and Player.y without an instance.
	 */
	static float x,y;
	int hl;
	int state;
	int t,t_zd,t_red,t_hd,t_lj,t_hl;
	float px_lj;
	int num_lj;
	int hp;
	MC mc;
	public Player(MC mc) {
		this.mc=mc;
	}
	public void reset() {
		if(SelectScene.SX[6]==1) {
			hl=2;
		}
		else {
			hl=0;
		}
		x=240;
		y=850;
		isDown=false;
		state=0;
		t=0;
		t_zd=0;
		t_red=0;
		t_hd=0;
		t_lj=0;
		// The side sprites start 500 pixels outside their resting place; while t_lj counts down
		// they slide in by 20 per frame (25 frames to reach 0), and afterwards they slide back
		// out.
		px_lj=500;
		num_lj=0;
		// hp and the starting hl both come from the shared SelectScene.SX array, so changes made
		// there take effect on the next reset.
		hp=SelectScene.SX[4];
		frameIndex=0;
		t_hl=0;
	}
	public void init() {
		for(int i=0;i<3;i++) {
			playerIm[i]=Tools.getImageFromAssetsFile("player/p"+mc.ss.playerIndex+"_"+(i+1)+".png",MID.mid);
		}
		for(int i=0;i<4;i++) {
			bhIm[i]=Tools.getImageFromAssetsFile("player/bh"+(i+1)+".png",MID.mid);
		}
		ljIm=Tools.getImageFromAssetsFile("player/lj.png",MID.mid);
	}
	public void free() {
		for(int i=0;i<3;i++) {
			playerIm[i]=null;
		}
		for(int i=0;i<4;i++) {
			bhIm[i]=null;
		}
		ljIm=null;
	}
	public void render(Canvas g,Paint p) {
		// Both side sprites are shifted left by 28 before drawing, while firelj fires from
		// x±70±px_lj without that shift.
		g.drawBitmap(ljIm,x-70-28-px_lj,y-10,p);
		g.drawBitmap(ljIm,x+70-28+px_lj,y-10,p);
		if(num_lj==1) {
			g.drawBitmap(ljIm,x-45-28-px_lj,y+20,p);
			g.drawBitmap(ljIm,x+45-28+px_lj,y+20,p);
		}
		if(state!=3) {			
			g.drawBitmap(playerIm[frameIndex],x-playerIm[frameIndex].getWidth()/2,y-playerIm[frameIndex].getHeight()/2, p);
		}
		if(t_hd>0) {
			g.drawBitmap(bhIm[t_hd%4],x-66,y-63,p);
		}
		// While t_red is positive, a translucent red rectangle covers the whole screen; alpha is
		// set back to 255 so later draws with the same Paint are opaque, but the colour stays red.
		p.setColor(Color.RED);
		p.setAlpha(80);
		if(t_red>0) {
			g.drawRect(0, 0, MC.SW, MC.SH, p);
		}
		p.setAlpha(255);
	}
	public void upData(Game g) {
		switch(state) {
		case 0:
			// Starting from reset's y=850, the ship rises 10 per frame and takes control at y=640,
			// which is 21 frames later.
			if(y>640){
				y-=10;
			}
			else {
				state=1;
			}
			break;
		case 1:
			if(t_lj>0) {
				t_lj--;
				if(px_lj>0) {
					px_lj-=20;
				}
			}
			else {
				if(px_lj<500) {
					px_lj+=20;
				}
			}
			fire(g);
			// ox/oy trails the finger position mx/my. If the gap is shorter than moveSpeed, the
			// ship jumps the whole gap and the trail catches up. Otherwise both move moveSpeed
			// along it: for dx=60, dy=80 (len 100), vx=30 and vy=40, so the gap shrinks by 50 each
			// frame.
			if(isDown) {
				float dx=mx-ox;
				float dy=my-oy;
				float len=(float)Math.sqrt(dx*dx+dy*dy);
				if(len<moveSpeed) {
					if(Math.abs(dx)<2) {
						frameIndex=0;
					}
					else if(dx<0){
						frameIndex=1;
					}
					else {
						frameIndex=2;
					}
					x+=dx;
					y+=dy;
					ox=mx;
					oy=my;
				}
				else {
					vx=moveSpeed*dx/len;
					vy=moveSpeed*dy/len;
					x+=vx;
					y+=vy;
					ox+=vx;
					oy+=vy;
					if(vx<0) {
						frameIndex=1;
					}
					else {
						frameIndex=2;
					}
				}
			}
			else {
				frameIndex=0;
			}
			// screen bounds
			if(x<0){
				x=0;
			}
			else if(x>MC.SW){
				x=MC.SW;
			}
			if(y<0){
				y=0;
			}
			else if(y>MC.SH){
				y=MC.SH;
			}
			if(t_red>0) {
				t_red--;
			}
			if(t_hd>0) {
				t_hd--;
			}
			break;
		case 2:
			y-=40;
			// Once the ship is off screen, the game and background are freed, the level advances
			// and wraps from 5 back to 0, and the select scene is rebuilt before the switch to
			// canvas 10.
			if(y<-100) {
				mc.game.free();
				mc.bg.free();
				System.gc();
				BG.level++;
				if(BG.level>5) {
					BG.level=0;
				}
				mc.bg.reset();
				mc.bg.init();
				mc.ss.reset();
				mc.ss.init();
				MC.canvasIndex=10;
			}
			break;
		case 3:
			if(t_red>0) {
				t_red--;
			}
			t++;	
			// After 10 frames in state 3, control passes to the os screen at canvas 40.
			if(t>=10) {
				mc.os.reset();
				mc.os.init();
				MC.canvasIndex=40;
				t=0;
			}
			break;
		}
	}
	public boolean isHit(float ex,float ey) {
		// Only a hit in state 1 counts: a 60x60 box centred on the ship. While t_hd is positive,
		// the hit is absorbed but still returns true. When hp runs out, a unit of SX[0] is spent
		// to call reset and fly in again; with none left, the state goes to 3. t_red is set after
		// that reset, so the red flash still shows.
		if(ex>x-30&&ex<x+30&&ey>y-30&&ey<y+30&&state==1) {
			if(t_hd==0) {
				hp--;
				if(hp<=0) {
					mc.game.tm.create(1, x, y);
					if(SelectScene.SX[0]>0) {
						SelectScene.SX[0]--;
						reset();
					}
					else {
						state=3;//game over
					}
					MC.playSound(2);
				}
				t_red=4;
			}
			return true;
		}
		return false;
	}
	public boolean isHitDJ(float ex,float ey) {
		// Tests the same 60x60 box in every state but 3, with no damage.
		if(ex>x-30&&ex<x+30&&ey>y-30&&ey<y+30&&state!=3) {
			return true;
		}
		return false;
	}
	public void fire(Game g) {
		PZDManager pm=g.pzm;
		// t_zd counts calls: main bullets fire on every second call and side bullets on every
		// fourth.
		t_zd++;
		firelj(g);
		int pt=mc.ss.playerIndex;
		// While t_hl is positive, the five-bullet spread is used whatever hl is; otherwise hl 0, 1
		// and 2 give 2, 3 and 5 bullets.
		if(t_hl>0) {
			t_hl--;
		}
		switch(pt) {
		case 0:
			if(t_zd%2==0) {
				if(t_hl>0) {
					pm.create(pt, x-20, y-35, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x-10, y-25, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x, y-15, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x+10, y-25, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x+20, y-35, 0, 0,SelectScene.SX[2]);
				}
				else {
					switch(hl) {
					case 0:
						pm.create(pt, x-10, y-20, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-20, 0, 0,SelectScene.SX[2]);
						break;
					case 1:
						pm.create(pt, x-10, y-30, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x, y-20, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-30, 0, 0,SelectScene.SX[2]);
						break;
					case 2:
						pm.create(pt, x-20, y-35, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x-10, y-25, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x, y-15, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-25, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+20, y-35, 0, 0,SelectScene.SX[2]);
						break;
					}
				}
			}
			break;
		case 1:
			if(t_zd%2==0) {
				if(t_hl>0) {
					pm.create(pt, x-20, y-15, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x-10, y-25, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x, y-35, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x+10, y-25, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x+20, y-15, 0, 0,SelectScene.SX[2]);
				}
				else {
					switch(hl) {
					case 0:
						pm.create(pt, x-10, y-20, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-20, 0, 0,SelectScene.SX[2]);
						break;
					case 1:
						pm.create(pt, x-10, y-20, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x, y-30, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-20, 0, 0,SelectScene.SX[2]);
						break;
					case 2:
						pm.create(pt, x-20, y-15, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x-10, y-25, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x, y-35, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+10, y-25, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+20, y-15, 0, 0,SelectScene.SX[2]);
						break;
					}
				}
			}
			break;
		case 2:
			if(t_zd%2==0) {
				if(t_hl>0) {
					pm.create(pt, x-15, y-15, 0, 0,SelectScene.SX[2]);
					pm.create(pt, x+15, y-15, 0, 0,SelectScene.SX[2]);
					
					// In this ship's pattern, the fourth argument fans the outer bullets sideways
					// by ±13 and ±20.
					pm.create(pt, x-20, y-10, -13, 0,SelectScene.SX[2]);
					pm.create(pt, x+20, y-10, 13, 0,SelectScene.SX[2]);
					
					pm.create(pt, x-30, y-5, -20, 0,SelectScene.SX[2]);
					pm.create(pt, x+30, y-5, 20, 0,SelectScene.SX[2]);
				}
				else {
					switch(hl) {
					case 0:
						pm.create(pt, x-15, y-15, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+15, y-15, 0, 0,SelectScene.SX[2]);
						break;
					case 1:
						pm.create(pt, x-15, y-15, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+15, y-15, 0, 0,SelectScene.SX[2]);
						
						pm.create(pt, x-20, y-10, -10, 0,SelectScene.SX[2]);
						pm.create(pt, x+20, y-10, 10, 0,SelectScene.SX[2]);
						break;
					case 2:
						pm.create(pt, x-15, y-15, 0, 0,SelectScene.SX[2]);
						pm.create(pt, x+15, y-15, 0, 0,SelectScene.SX[2]);
						
						pm.create(pt, x-20, y-10, -13, 0,SelectScene.SX[2]);
						pm.create(pt, x+20, y-10, 13, 0,SelectScene.SX[2]);
						
						pm.create(pt, x-30, y-5, -20, 0,SelectScene.SX[2]);
						pm.create(pt, x+30, y-5, 20, 0,SelectScene.SX[2]);
						break;
					}
				}
			}
			break;
		}
	}
	public void firelj(Game g) {
		PZDManager pm=g.pzm;
		if(t_zd%4==0) {
			// The bullet type for the side sprites is 0, 3 or 2 depending on the selected ship,
			// always with last argument 1.
			switch(mc.ss.playerIndex) {
			case 0:
				pm.create(0, x-70-px_lj, y-10, 0, 10, 1);
				pm.create(0, x+70+px_lj, y-10, 0, 10, 1);
				if(num_lj==1) {
					pm.create(0, x-45-px_lj, y+20, 0, 10, 1);
					pm.create(0, x+45+px_lj, y+20, 0, 10, 1);
				}
				break;
			case 1:
				pm.create(3, x-70-px_lj, y-10, 0, 0, 1);
				pm.create(3, x+70+px_lj, y-10, 0, 0, 1);
				if(num_lj==1) {
					pm.create(3, x-45-px_lj, y+20, 0, 0, 1);
					pm.create(3, x+45+px_lj, y+20, 0, 0, 1);
				}
				break;
			case 2:
				pm.create(2, x-70-px_lj, y-10, -24, 0, 1);
				pm.create(2, x+70+px_lj, y-10, 24, 0, 1);
				if(num_lj==1) {
					pm.create(2, x-45-px_lj, y+20, 0, 10, 1);
					pm.create(2, x+45+px_lj, y+20, 0, 10, 1);
				}
				break;
			}
		}
	}
	public void touchDown(float ex, float ey) {
		// Setting ox and mx to the same point gives a zero gap, so touching down never makes the
		// ship jump.
		if(state==1) {			
			isDown=true;
			mx=ex;
			ox=ex;
			my=ey;
			oy=ey;
		}
	}
	public void touchMove(float ex, float ey) {
		if(isDown) {
			mx=ex;
			my=ey;
		}
	}
	public void touchUp(float ex, float ey) {
		isDown=false;
	}
}
