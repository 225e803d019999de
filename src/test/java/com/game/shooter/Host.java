package com.game.shooter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts MID as Android does, with the host's part beside it: media info for MediaPlayer.create
 * and, through ShadowGameSurface, a surface that MC can draw on. MC's loop never ends, so MID is
 * built once per JVM; the test helpers below drive it with touches and dialog buttons.
 */
class Host {
	static ActivityController<MID> controller;
	static MID mid;

	static MID start() {
		// mid stays set for the whole JVM, so every test shares one activity and loop, along with
		// all static game state.
		if (mid == null) {
			ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
			controller = Robolectric.buildActivity(MID.class).setup();
			mid = controller.get();
		}
		return mid;
	}

	static void touch(int action, float x, float y) {
		// One pointer at time 0, handed straight to MC and not through the activity.
		MC.mc.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// After 15 s the assert fails the test rather than let it hang.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/** Lets the loop finish what it is doing and shows nothing while a test sets a scene up. */
	static MC hold() throws InterruptedException {
		start();
		MC.mc.STOP = true;
		MC.canvasIndex = 99;
		// 150 ms is taken as long enough for the loop to see STOP and end its current tick.
		Thread.sleep(150);
		return MC.mc;
	}

	static void toMenu() throws InterruptedException {
		MC mc = hold();
		mc.menu.reset();
		mc.menu.init();
		MC.canvasIndex = 0;
		mc.STOP = false;
	}

	/** From the menu, as a player: Start, then Start on ship select; returns once the ship flew in. */
	static Game toPlay() throws InterruptedException {
		toMenu();
		tap(240, 280);
		waitFor(() -> MC.canvasIndex == 10);
		tap(240, 540);
		waitFor(() -> MC.canvasIndex == 30 && MC.mc.game.player.state == 1);
		return MC.mc.game;
	}

	/** Runs change between two of the loop's updates. */
	static void paused(Runnable change) throws InterruptedException {
		MC.mc.STOP = true;
		Thread.sleep(150);
		change.run();
		MC.mc.STOP = false;
	}

	/** A fresh level that only the test steps: the loop neither updates nor draws it. */
	static Game handGame() throws InterruptedException {
		MC mc = hold();
		mc.bg.init();
		mc.game.reset();
		mc.game.init();
		// State 1 skips the fly-in; Player.y is static and is set to where toPlay's ship ends up.
		mc.game.player.state = 1;
		Player.y = 640;
		return mc.game;
	}

	/** The counts in the app's file "Save". */
	static int[] saved() throws IOException {
		// Eight ints, read in the order and big-endian form that DataOutputStream writes.
		int[] sx = new int[8];
		try (DataInputStream in = new DataInputStream(new FileInputStream(mid.getFileStreamPath("Save")))) {
			for (int i = 0; i < sx.length; i++)
				sx[i] = in.readInt();
		}
		return sx;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(int which) {
		dialog().getButton(which).performClick();
		// Runs the main looper so that the button's work is done before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
