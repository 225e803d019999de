/*
 * A SurfaceView that owns every scene object and runs the game loop on its own thread. The static
 * canvasIndex selects the active scene. Each pass updates that scene unless STOP is set, draws it,
 * then sleeps so a pass lasts at least WITE_TIME milliseconds. Touch input goes to the same scene.
 * Drawing uses a 480x800 design space; when MID's screen size differs, frames are drawn into an
 * offscreen bitmap and scaled, and touch coordinates are scaled back. Static fields such as mc,
 * the media players and the Paints let other classes reach this state.
 */
package com.game.shooter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.InputMethodManager;

import java.util.Random;

public class MC extends SurfaceView implements Runnable {

	/**
	 * Minimum duration of one loop pass in milliseconds, which caps the rate at about 18 passes
	 * per second.
	 */
	public static final int WITE_TIME = 55;
	public static final int UPDATA_NUM = 18;
	public static final int SW = 480;
	public static final int SH = 800;
	SurfaceHolder sh;
	InputMethodManager input;
	int fps;
	public static int JiaSu = 1;
	int t;
	/**
	 * When true the loop keeps drawing but skips scene updates, which freezes the game.
	 */
	boolean STOP;
	/**
	 * Scene ids in use: 0 Menu, 1 HelpScene, 2 GuanYu, 10 SelectScene, 20 Loading, 30 Game, 31
	 * PauseScene, 32 Shop, 33 LiBao, 40 OverScene. Any other value draws and updates nothing.
	 */
	public static byte canvasIndex = 0;
	public static MediaPlayer menump;
	public static MediaPlayer levelmp;
	public static MediaPlayer gamemp;
	public static MediaPlayer fxqmp;
	public static MediaPlayer cgmp;
	public static MediaPlayer losemp;
	public static MediaPlayer yump;
	public static MediaPlayer motuomp;
	public static MediaPlayer leimp;

	public static boolean isSound = true;
	public static boolean isZhendong = true;
	public static SoundPool spool;
	public static AudioManager mgr;
	public static int[] soundID = new int[23];
	public static Context context;

	Canvas bufg;
	Bitmap buf;
	Resources res;

	Menu menu;
	HelpScene hs;
	SelectScene ss;
	BG bg;
	Loading ld;
	Game game;
	PauseScene ps;
	OverScene os;
	Shop shop;
	GuanYu gy;
	LiBao lb;
	Bitmap logo;
	public static MC mc;
	public static Random ran = new Random();

	public static Paint red, bai, hui, black;

	public MC(MID context) {
		super(context);
		MC.context = context;
		sh = getHolder();
		ran = new Random();

		// 屏幕尺寸与设计尺寸不同时，先画到缓冲图再缩放
		if (SW != MID.SW || SH != MID.SH) {
			buf = Bitmap.createBitmap(SW, SH,
					Bitmap.Config.ARGB_8888);
			bufg = new Canvas(buf);
			bufg.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		}

		res = context.getResources();
		mc = this;

		red = new Paint();
		ColorMatrix matrix = new ColorMatrix();
		// The first row adds 200 to the red channel and leaves the rest unchanged, so bitmaps
		// drawn with this Paint get a red tint.
		matrix.set(new float[] { 1.0F, 0.0F, 0.0F, 0.0F, 200.0F, 0.0F,
				1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
				0.0F, 0.0F, 1.0F, 0.0F });
		red.setColorFilter(new ColorMatrixColorFilter(matrix));

		menu = new Menu(this);
		hs = new HelpScene(this);
		ss = new SelectScene(this);
		bg = new BG(this);
		ld = new Loading(this);
		game = new Game(this);
		ps = new PauseScene(this);
		os = new OverScene(this);
		shop = new Shop(this);
		gy = new GuanYu(this);
		lb = new LiBao(this);

		menu.init();
		initMic();

		Data.load();

		canvasIndex = 0;
		t = 0;
		// The thread starts last, so every scene, the audio and the saved data are ready before
		// the first update.
		new Thread(this).start();

	}

	public void paint(Canvas g, int _canvasIndex) {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		switch (_canvasIndex) {
		case 0:
			menu.render(g, paint);
			break;
		case 1:
			hs.render(g, paint);
			break;
		case 2:
			gy.render(g, paint);
			break;
		case 10:
			bg.render(g, paint);
			ss.render(g, paint);
			break;
		case 20:
			bg.render(g, paint);
			ld.render(g, paint);
			break;
		case 30:
			bg.render(g, paint);
			game.render(g, paint);
			break;
		case 31:
			ps.render(g, paint);
			break;
		case 40:
			os.render(g, paint);
			break;
		case 32:
			bg.render(g, paint);
			shop.render(g, paint);
			break;
		case 33:
			lb.render(g, paint);
			break;
		default:
			break;
		}

	}

	@Override
	public void run() {
		Canvas g = null;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		while (true) {

			try {

				long start = System.currentTimeMillis();
				if (!STOP) {

					switch (canvasIndex) {
					case 0:
						menu.upData();
						break;
					case 1:
						hs.upData();
						break;
					case 2:
						gy.upData();
						break;
					case 10:
						bg.upData();
						ss.upData();
						break;
					case 20:
						bg.upData();
						ld.upData();
						break;
					case 30:
						bg.upData();
						game.upData();
						break;
					case 31:
						ps.upData();
						break;
					case 40:
						os.upData();
						break;
					case 32:
						bg.upData();
						shop.upData();
						break;
					case 33:
						lb.upData();
						break;
					default:
						break;
					}

				}

				g = sh.lockCanvas(null);
				// Draws straight to the surface when sizes match, otherwise into buf and scaled to
				// the full screen.
				if (SW == MID.SW && SH == MID.SH) {
					paint(g, canvasIndex);
				} else {

					paint(bufg, canvasIndex);
					g.drawBitmap(buf, null, new Rect(0, 0, MID.SW, MID.SH),
							paint);
				}
				// 善后处理
				sh.unlockCanvasAndPost(g);

				long end = System.currentTimeMillis();

				// For example, a 20 ms pass sleeps 35 ms. A pass longer than 55 ms does not sleep.
				if (end - start < WITE_TIME)
					Thread.sleep(WITE_TIME - (end - start));

			} catch (Exception e) {
				// An exception in one pass is printed and the loop goes on to the next pass.
				e.printStackTrace();
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 获取到触屏位置
		float tScrX = event.getX();
		float tScrY = event.getY();

		if (SW != MID.SW || SH != MID.SH) {
			// Maps screen pixels to design space. With MID.SW of 720, a touch at x 360 becomes
			// 240.
			tScrX = SW * tScrX / MID.SW;
			tScrY = SH * tScrY / MID.SH;
		}

		// 按下
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (canvasIndex) {
			case 0:
				menu.touchDown(tScrX, tScrY);
				break;
			case 1:
				hs.touchDown(tScrX, tScrY);
				break;
			case 2:
				gy.touchDown(tScrX, tScrY);
				break;
			case 10:
				ss.touchDown(tScrX, tScrY);
				break;
			case 30:
				game.touchDown(tScrX, tScrY);
				break;
			case 31:
				ps.touchDown(tScrX, tScrY);
				break;
			case 40:
				os.touchDown(tScrX, tScrY);
				break;
			case 32:
				shop.touchDown(tScrX, tScrY);
				break;
			case 33:
				lb.touchDown(tScrX, tScrY);
				break;
			default:
				break;
			}
		}
		// 抬起
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Release and move events are forwarded only in the game scene. Other scenes react to
			// press only.
			switch (canvasIndex) {
			case 30:
				game.touchUp(tScrX, tScrY);
				break;
			}
		}
		// 移动
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			switch (canvasIndex) {
			case 30:
				game.touchMove(tScrX, tScrY);
				break;
			}
		}
		// 返回
		return true;
	}

	/**
	 * Returns true when back or home is handled here, and false so the caller can handle any other
	 * key.
	 */
	public boolean keyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MID.mid.showButtonDialog();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			MID.mid.onPause();

		} else {
			return false;
		}
		return true;
	}

	public void initMic() {
		mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		menump = MediaPlayer.create(MID.mid, R.raw.title);
		menump.setLooping(true);

		gamemp = MediaPlayer.create(MID.mid, R.raw.bg1);
		gamemp.setLooping(true);

		if (isSound) {
			menump.start();
		}

		// Allows at most six sounds at once. Only the first three of the 23 soundID slots are
		// loaded here.
		spool = new SoundPool(6, AudioManager.STREAM_MUSIC, 100);
		soundID[0] = spool.load(MID.mid, R.raw.anniu2, 1);
		soundID[1] = spool.load(MID.mid, R.raw.anniu3, 1);
		soundID[2] = spool.load(MID.mid, R.raw.baozha, 1);

	}

	public static void playSound(int soundIndex) {
		if (isSound != true)
			return;
		// Out-of-range indexes are ignored instead of throwing.
		if ((soundIndex < 0) || (soundIndex >= soundID.length))
			return;
		float volumn = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		spool.play(soundID[soundIndex], volumn, volumn, 1, 0, 1f);
	}

	public static void gameSound(int state) {

	}

	public static void Vibrate(final MID activity, long milliseconds) {
		// Vibration happens only while isZhendong is true.
		if (isZhendong) {
			Vibrator vib = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
			vib.vibrate(milliseconds);
		}
	}

}
