/*
 * Owns one play session: it builds the player and the managers nm, pzm, nzm, tm, dm and bs, and
 * passes reset, init, free, render and upData on to each in a fixed order. render draws the scene
 * and then a HUD read from SelectScene.SX. upData advances everything and uses nm.spawner.timer to
 * slide PY and switch MC.canvasIndex. HUD taps spend SX counters and save them, or call
 * MID.mid.buy when a counter is used up; other touches go to the player.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Game {
	/**
	 * Subtracted from the bjIm y positions, so as upData raises it near the end of the level
	 * timer, those images slide upward.
	 */
	float PY;
	/**
	 * While positive, tsIm is drawn centred on screen; upData counts it down to 0.
	 */
	int t_ts;
	/**
	 * Set by a tap and handled in upData, so the switch to scene 31 happens there and not inside
	 * touchDown.
	 */
	boolean isPause;
	
	Player player;
	NPCManager nm;
	PZDManager pzm;
	NZDManager nzm;
	TXManager tm;
	DJManager dm;
	BS bs;
	
	Bitmap pauseIm, xIm, feijiIm[] = new Bitmap[2], jnIm[] = new Bitmap[4], levelnameIm[] = new Bitmap[6], numIm, qdIm;
	Bitmap[] bjIm= new Bitmap[2],  lbIm = new Bitmap[2];
	Bitmap tsIm;
	
	MC canvas;
	
	public Game(MC canvas) {
		this.canvas = canvas;
		
		player = new Player(canvas);
		nm = new NPCManager(100, canvas);
		pzm = new PZDManager(100, canvas);
		nzm = new NZDManager(100, canvas);
		tm = new TXManager(100);
		dm = new DJManager(100);
		bs = new BS(canvas);
	}

	public void reset() {
		PY = 0;
		t_ts = 0;
		
		player.reset();
		nm.reset();
		pzm.reset();
		nzm.reset();
		tm.reset();
		dm.reset();
		bs.reset();
	}
	
	public void init() {
		pauseIm = Tools.getImageFromAssetsFile("ui/zt.png", MID.mid);
		xIm = Tools.getImageFromAssetsFile("ui/x.png", MID.mid);
		qdIm = Tools.getImageFromAssetsFile("ui/qiangdi.png", MID.mid);
		numIm = Tools.getImageFromAssetsFile("ui/num.png", MID.mid);
		tsIm = Tools.getImageFromAssetsFile("ts.png", MID.mid);
		for(int i=0; i<2; i++) {
			feijiIm[i] = Tools.getImageFromAssetsFile("ui/feiji" + i + ".png", MID.mid);
		}
		for(int i=0; i<4; i++) {
			jnIm[i] = Tools.getImageFromAssetsFile("ui/jn" + i + ".png", MID.mid);
		}
		for(int i=0; i<6; i++) {
			levelnameIm[i] = Tools.getImageFromAssetsFile("ui/p" + (i+1) + ".png", MID.mid);
		}
		for(int i=0; i<2; i++) {
			bjIm[i] = Tools.getImageFromAssetsFile("ui/bj" + i + ".png", MID.mid);
			lbIm[i] = Tools.getImageFromAssetsFile("ui/lb" + i + ".png", MID.mid);
		}

		player.init();
		nm.init();
		pzm.init();
		nzm.init();
		tm.init();
		dm.init();
		bs.init();
	}

	public void free() {
		pauseIm = xIm = qdIm = numIm = tsIm = null;
		
		for(int i=0; i<2; i++) {
			feijiIm[i] = null;
		}
		for(int i=0; i<4; i++) {
			jnIm[i] = null;
		}
		for(int i=0; i<6; i++) {
			levelnameIm[i] = null;
		}
		for(int i=0; i<2; i++) {
			bjIm[i] = lbIm[i] = null;
		}
		
		player.free();
		nm.free();
		pzm.free();
		nzm.free();
		tm.free();
		dm.free();
		bs.free();
	}

	/**
	 * Later draws paint over earlier ones, so the HUD drawn after the managers sits above every
	 * sprite.
	 */
	public void render(Canvas g, Paint paint) {
		for(int i=0; i<2; i++) {
			g.drawBitmap(bjIm[i], 240 - bjIm[i].getWidth() / 2, 1020 - bjIm[i].getHeight() / 2 - PY, paint);
		}
		nm.render(g, paint);
		nzm.render(g, paint);
		pzm.render(g, paint);
		player.render(g, paint);
		tm.render(g, paint);
		dm.render(g, paint);
		bs.render(g, paint);
		// The width argument is 104 scaled by player.hp / SX[4], with a float cast so the ratio is
		// not cut to 0; e.g. hp 2 with SX[4] 4 gives 52.
		Tools.paintImage(g, feijiIm[0], 12, 18, 0, 0, (int)(104 * ((float)player.hp / SelectScene.SX[4])), 31, paint);
		g.drawBitmap(feijiIm[1], 12, 18, paint);
		g.drawBitmap(xIm, 122, 24, paint);
		Tools.paintNum2(g, numIm, 142, 24, SelectScene.SX[0], 0, paint);
		Tools.paintNum2(g, numIm, 20, 58, SelectScene.SX[5], 0, paint);
		
		g.drawBitmap(jnIm[0], 390, 350, paint);
		Tools.paintNum1(g, numIm, 450, 350 + 45, SelectScene.SX[6], 0, paint);
		g.drawBitmap(jnIm[1], 390, 350 + 90, paint);
		Tools.paintNum1(g, numIm, 450, 350 + 45 + 90, SelectScene.SX[7], 0, paint);
		g.drawBitmap(jnIm[2], 390, 350 + 90 * 2, paint);
		g.drawBitmap(jnIm[3], 350 + 36, 350 + 90 * 3, paint);
		Tools.paintNum1(g, numIm, 450, 350 + 45 + 90 * 2, SelectScene.SX[1], 0, paint);
		Tools.paintNum1(g, numIm, 450, 350 + 45 + 90 * 3, SelectScene.SX[3], 0, paint);
		g.drawBitmap(lbIm[0], 10, 736, paint);
		g.drawBitmap(lbIm[1], 402, 736, paint);
		
		g.drawBitmap(pauseIm, 415, 10, paint);
		
		// nm.spawner.timer is the level timer: level name shows for its first 40 ticks, the other banner
		// between 3090 and 3130.
		if(nm.spawner.timer < 40) {
			g.drawBitmap(levelnameIm[BG.level], 240 - levelnameIm[0].getWidth() / 2, 374, paint);
		}else if(nm.spawner.timer > 3090 && nm.spawner.timer < 3130) {
			g.drawBitmap(qdIm, 240 - qdIm.getWidth() / 2, 400 - qdIm.getHeight() / 2, paint);
		}
		
		if(t_ts > 0) {
			g.drawBitmap(tsIm, 240 - tsIm.getWidth() / 2, 400 - tsIm.getHeight() / 2, paint);
		}
	}

	public void upData() {
		nm.upDate(this);
		nzm.upDate(this);
		pzm.upDate(this);
		player.upData(this);
		tm.upData();
		dm.upData(this);
		bs.upData(this);
		if(t_ts > 0) {
			t_ts--;
		}
		// From timer 3000 to 3060 PY grows 10 per update, and at exactly 3060 the shop is reset,
		// initialised and shown as scene 32; from 3061 to 3089 PY grows 30 per update.
		if(nm.spawner.timer >= 3000 && nm.spawner.timer <= 3060) {
			PY += 10;
			if(nm.spawner.timer == 3060) {
				canvas.shop.reset();
				canvas.shop.init();
				MC.canvasIndex = 32;
			}
		}else if(nm.spawner.timer > 3060 && nm.spawner.timer < 3090) {
			PY += 30;
		}
		
		// Runs after the frame's updates, and clearing isPause means one tap opens the pause scene
		// only once.
		if(isPause) {
			canvas.ps.reset();
			canvas.ps.init();
			MC.canvasIndex = 31;
			isPause = false;
		}
	}

	/**
	 * Hit tests run in order and the first match wins, so a tap on a HUD button never reaches
	 * player.touchDown.
	 */
	public void touchDown(float tx, float ty) {	
		if(tx > 415 && tx < 415 + 55 && ty > 10 && ty < 10 + 55) {
			isPause = true;
		}else if(tx > 390 && tx < 390 + 68 && ty > 350 && ty < 350 + 68) {
			// A charge is spent only while t_hl is 0; a nonzero t_hl or no charges leads to
			// buy(0).
			if(SelectScene.SX[6] > 0 && player.t_hl == 0) {
				player.t_hl = 220 * 5;
				SelectScene.SX[6]--;
				Data.save();
			}else {
				MID.mid.buy(0);
			}
		}else if(tx > 390 && tx < 390 + 68 && ty > 350 + 90 && ty < 350 + 90 + 68) {
			if(SelectScene.SX[7] != 0 && player.t_lj == 0) {
				if(SelectScene.SX[7] > 0) {
					SelectScene.SX[7]--;
					// t_lj 1200 together with num_lj 1 is the state that a DJ pickup in DJManager
					// leaves untouched.
					player.t_lj = 200 * 6;
					player.num_lj = 1;
					Data.save();
				}
			}else {
				MID.mid.buy(1);
			}
		}else if(tx > 390 && tx < 390 + 68 && ty > 350 + 90 * 2 && ty < 350 + 90 * 2 + 68) {
			if(SelectScene.SX[1] > 0 && player.t_hd == 0) {
				player.t_hd = 200;
				SelectScene.SX[1]--;
				Data.save();
			}else {
				MID.mid.buy(2);
			}
		}else if(tx > 390 && tx < 390 + 68 && ty > 350 + 90 * 3 && ty < 350 + 90 * 3 + 68) {
			// With charges left but bs not idle, the tap does nothing; buy(3) runs only when SX[3]
			// is 0 or less.
			if(SelectScene.SX[3] <= 0) {
				MID.mid.buy(3);
			}else if(bs.state == -1 && SelectScene.SX[3] > 0) {
				// reset puts bs idle at (240, 800) before state 0 starts its climb.
				bs.reset();
				bs.state = 0;
				SelectScene.SX[3]--;
				Data.save();
			}
		}else if(tx < 70 && ty > 730) {
			canvas.lb.init(0);
			MC.canvasIndex = 33;
		}else if(tx > 400 && ty > 730) {			
			canvas.lb.init(1);
			MC.canvasIndex = 33;
		}else {
			player.touchDown(tx, ty);
		}
	}

	public void touchMove(float tx, float ty) {
		player.touchMove(tx, ty);
	}

	public void touchUp(float tx, float ty) {
		player.touchUp(tx, ty);
	}
}
