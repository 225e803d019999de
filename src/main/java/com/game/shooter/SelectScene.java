/*
 * Handles the screen between levels. In state 0 the player cycles through three ships, sees values
 * from the shared SX array and picks one of three buttons; in state 1 a shop sends each of its
 * five rows to MID.mid.buy. touchDown only records a choice in into and btnIndex; the next upData
 * call acts on it by freeing images and changing MC.canvasIndex. SX is static and also drives
 * Player's hp, respawns and firing.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SelectScene {
	Bitmap[] playerIm=new Bitmap[3];
	Bitmap[] jianIm=new Bitmap[2];
	Bitmap[] levelIm=new Bitmap[10];
	Bitmap shopIm;
	Bitmap buyokIm;
	Bitmap buynoIm;
	Bitmap tsIm;
	int playerIndex;
	MC mc;
	int into;
	int t;
	int tsIndex,t_ts;
	int state;//0:主界面，1:商店
	/**
	 * Indices 0, 2, 4 and 6 are read by Player: respawn count, bullet argument, starting hp and
	 * starting hl.
	 */
	public static int[] SX={1,1,1,1,4,0,0,1};
	int scrollX;
	int btnIndex;
	public SelectScene(MC mc) {
		this.mc=mc;
	}
	public void reset() {
		t_ts=0;
		t=0;
		tsIndex=0;
		state=0;
		into=0;
		btnIndex=0;
		scrollX=0;
	}
	public void init() {
		for(int i=0;i<3;i++) {
			playerIm[i]=Tools.getImageFromAssetsFile("select/jt"+(i+1)+".png",MID.mid);
		}
		for(int i=0;i<2;i++) {
			jianIm[i]=Tools.getImageFromAssetsFile("select/jian"+i+".png",MID.mid);
		}
		for(int i=0;i<10;i++) {
			levelIm[i]=Tools.getImageFromAssetsFile("shop/"+i+".png",MID.mid);
		}
		shopIm=Tools.getImageFromAssetsFile("shop/shopback.png",MID.mid);
		buynoIm=Tools.getImageFromAssetsFile("shop/buyno.png",MID.mid);
		buyokIm=Tools.getImageFromAssetsFile("shop/buyok.png",MID.mid);
		tsIm=Tools.getImageFromAssetsFile("ts.png",MID.mid);
	}
	public void free() {
		tsIm=null;
		buyokIm=null;
		buynoIm=null;
		shopIm=null;
		for(int i=0;i<3;i++) {
			playerIm[i]=null;
		}
		for(int i=0;i<2;i++) {
			jianIm[i]=null;
		}
		for(int i=0;i<10;i++) {
			levelIm[i]=null;
		}
	}
	public void render(Canvas g, Paint p) {
		switch(state) {
		case 0:
			// The selected ship is drawn at x=75, and its two neighbours at x=-300 and x=450, so
			// they are mostly off screen.
			switch(playerIndex) {
			case 0:
				g.drawBitmap(playerIm[0],75,22,p);
				g.drawBitmap(playerIm[2],-300,22,p);
				g.drawBitmap(playerIm[1],450,22,p);
				break;
			case 1:
				g.drawBitmap(playerIm[1],75,22,p);
				g.drawBitmap(playerIm[0],-300,22,p);
				g.drawBitmap(playerIm[2],450,22,p);
				break;
			case 2:
				g.drawBitmap(playerIm[2],75,22,p);
				g.drawBitmap(playerIm[1],-300,22,p);
				g.drawBitmap(playerIm[0],450,22,p);
				break;
			}
			p.setColor(Color.WHITE);
			p.setTextSize(35);			
			// Rows are 67 pixels apart starting at y=208; rows 2 and 4 show SX[6] and SX[7], and
			// the other rows show SX at their own index.
			for(int i=0;i<5;i++) {
				if(i==2) {
					g.drawText(""+SX[6],270,208+i*67,p);
				}
				else if(i==4) {
					g.drawText(""+SX[7],270,208+i*67,p);
				}
				else {					
					g.drawText(""+SX[i],270,208+i*67,p);
				}
			}
			// The two arrows bob in opposite directions as scrollX cycles.
			g.drawBitmap(jianIm[0], 380+scrollX, 368, p);
			g.drawBitmap(jianIm[1], 50-scrollX, 368, p);
			break;
		case 1:
			g.drawBitmap(shopIm, 10, 85, p);
			// The buy result image (tsIndex 0 or 1) and the ts image appear only while their
			// countdowns are positive.
			if(t>0) {
				switch(tsIndex) {
				case 0:
					g.drawBitmap(buyokIm, 240-buyokIm.getWidth()/2, 400-buyokIm.getHeight()/2, p);
					break;
				case 1:
					g.drawBitmap(buynoIm, 240-buynoIm.getWidth()/2, 400-buynoIm.getHeight()/2, p);
					break;
				}
			}
			if(t_ts>0) {
				g.drawBitmap(tsIm, 240-tsIm.getWidth()/2, 400-tsIm.getHeight()/2, p);
			}
			break;
		}
	}
	public void upData() {
		// scrollX steps through 0, 3, … 18 and then returns to 0, a seven-frame cycle.
		if(scrollX<18) {
			scrollX+=3;
		}
		else {
			scrollX=0;
		}
		if(t>0) {
			t--;
		}
		if(t_ts>0) {
			t_ts--;
		}
		if(into==2) {
			switch(btnIndex) {
			// Button 0 starts the ld screen (canvas 20); button 2 also frees the background and
			// returns to the menu (canvas 0).
			case 0:
				free();
				System.gc();
				mc.ld.reset();
				mc.ld.init();
				MC.canvasIndex=20;
				break;
			case 2:
				free();
				mc.bg.free();
				System.gc();
				mc.menu.reset();
				mc.menu.init();
				MC.canvasIndex=0;
				break;
			}
		}
	}
	public void touchDown(float ex, float ey) {
		switch(state) {
		case 0:
			// The left and right arrow areas wrap playerIndex around the range 0 to 2.
			if(ex>35&&ex<100&&ey>368&&ey<432) {
				playerIndex--;
				if(playerIndex<0) {
					playerIndex=2;
				}
				MC.playSound(1);
			}
			else if(ex>365&&ex<445&&ey>368&&ey<432) {
				playerIndex++;
				if(playerIndex>2) {
					playerIndex=0;
				}
				MC.playSound(1);
			}
			else if(ex>130&&ex<350) {
				 if(ey>510&&ey<570) {
					btnIndex=0;
					into=2;
					MC.playSound(0);
				}
				else if(ey>600&&ey<660){//商店
					state=1;
					MC.playSound(0);
				}
				else if(ey>690&&ey<750) {
					btnIndex=2;
					into=2;
					MC.playSound(0);
				}
			}
			break;
		case 1:
			// The close area leads back to state 0; otherwise the rows are 92 pixels apart and 54
			// tall, starting at y=160, and rows 0 to 4 map to buy codes 4, 2, 0, 3, 1. Only the
			// first matching row is used.
			if(ex>170&&ex<310&&ey>661&&ey<703) {
				state=0;
				t=0;
			}
			else {
				for(int i=0;i<5;i++) {
					if(ex>30&&ex<450&&ey>160+92*i&&ey<160+92*i+54) {
						switch(i) {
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
						break;
					}
				}
			}
			break;
		}
	}
}
