/*
 * Draws the title menu and turns touches into scene changes. touchDown only records the pressed
 * button in btnIndex and sets into to 2. The next upData acts on that choice: it frees the menu
 * bitmaps, resets and initialises the target scene, and sets MC.canvasIndex, or it finishes the
 * activity for the fourth button. init() must run before render(), because free() nulls every
 * bitmap that render draws.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Menu {
	MC canvas;
	int btnIndex,into;
	Bitmap bgIm,titleIm,suoIm,sound1Im,sound0Im;
	Bitmap[] btnIm = new Bitmap[4];
	public Menu(MC canvas){
		this.canvas = canvas;
	}
	/**
	 * Clears any pending choice, so a return to the menu does not act on the last button again.
	 */
	public void reset(){
		btnIndex = into =0;
	}
	public void init(){
		bgIm = Tools.getImageFromAssetsFile("menu/menuback.png", MID.mid);
		titleIm = Tools.getImageFromAssetsFile("menu/title.png", MID.mid);
		suoIm = Tools.getImageFromAssetsFile("menu/suolian.png", MID.mid);
		sound0Im = Tools.getImageFromAssetsFile("menu/unmusic.png", MID.mid);
		sound1Im = Tools.getImageFromAssetsFile("menu/music.png", MID.mid);
		for (int i = 0; i < btnIm.length; i++) {
			btnIm[i] = Tools.getImageFromAssetsFile("menu/menubar"+(i+1)+".png", MID.mid);
		}
	}
	public void free(){
		sound1Im = null;
		sound0Im = null;
		suoIm = null;
		titleIm = null;
		bgIm = null;
		for (int i = 0; i < btnIm.length; i++) {
			btnIm[i] = null;
		}
	}
	/**
	 * Centred images use x 240 as the centre line. sound0Im is drawn while sound is on and
	 * sound1Im while it is off.
	 */
	public void render(Canvas g, Paint paint){
		g.drawBitmap(bgIm, 0, 0, paint);
		g.drawBitmap(suoIm, 240-suoIm.getWidth()/2, 150, paint);
		for (int i = 0; i < btnIm.length; i++) {
			g.drawBitmap(btnIm[i], 91, 250+i*100, paint);
		}
		g.drawBitmap(titleIm, 240-titleIm.getWidth()/2, 100, paint);
		if(MC.isSound)g.drawBitmap(sound0Im, 417, 732, paint);
		else g.drawBitmap(sound1Im, 417, 732, paint);
	}
	public void upData(){
		// Only into == 2 triggers work; 1 and every other value do nothing. Button 0 resets and
		// initialises both bg and ss before switching to scene 10.
		switch(into){
			case 2:{
				switch(btnIndex){
					case 0: free();System.gc();
							canvas.bg.reset();
							canvas.bg.init();
							canvas.ss.reset();
							canvas.ss.init();
							MC.canvasIndex = 10;
							break;
					case 1: free();System.gc();
							canvas.hs.reset();
							canvas.hs.init();
							MC.canvasIndex = 1;
							break;
					case 2: free();System.gc();
							canvas.gy.reset();
							canvas.gy.init();
							MC.canvasIndex = 2;
							break;
					// Quit finishes the activity without calling free(), unlike the other buttons.
					case 3: MID.mid.finish();
							break;
				}
				break;
			}
			case 1:
			default: break;
		}
	}
	/**
	 * The sound box (x 417 to 473, y 732 to 778) is tested first and returns at once. Otherwise
	 * button i spans x 90 to 390 and y 250+i*100 to 327+i*100, so a touch at y 460 selects button
	 * 2.
	 */
	public void touchDown(float tx, float ty){
		// Sound toggle button
		if(tx>417&&tx<473&&ty>732&&ty<778){
			MC.isSound = !MC.isSound;
			// Turning sound on rewinds the menu music to the start; turning it off only pauses it.
			if(MC.isSound){
				MC.playSound(0);
				MC.menump.seekTo(0);
				MC.menump.start();
			}
			else MC.menump.pause();
			return ;
		}
		for (int i = 0; i < 4; i++) {
			if(tx>90&&tx<390&&ty>250+i*100&&ty<327+i*100){
				btnIndex = i;
				into = 2;
				MC.playSound(0);
				return ;
			}
		}
	}
}
