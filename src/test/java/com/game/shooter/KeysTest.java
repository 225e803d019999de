/*
 * Checks the activity's key and lifecycle handling against the running loop: Back asks before
 * quitting, and Home or a pause stops the loop and the music, which a resume starts again.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
	/**
	 * Sends a key-down straight to the activity; the result is onKeyDown's, so true means the key
	 * was handled there.
	 */
	static boolean key(int code) {
		return Host.mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	@Test
	public void backAsksToQuitAndCancelKeepsPlaying() throws Exception {
		toPlay();
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(dialog().isShowing());
		assertEquals("英雄请留步，您真的要放弃拯救世界么？", shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(Host.mid.isFinishing());
		// A spawner timer that keeps rising shows that the loop updates the level again once the
		// dialog is cancelled.
		int ticks = MC.mc.game.nm.spawner.timer;
		waitFor(() -> MC.mc.game.nm.spawner.timer > ticks);
	}

	@Test
	public void homeAndPausePauseTheMusicAndLoopAndResumeRestartsThem() throws Exception {
		// Sound must be on, or there is no music for Home and pause to stop.
		MC.isSound = true;
		toMenu();
		MC.menump.start();
		assertTrue(key(KeyEvent.KEYCODE_HOME));
		assertFalse(MC.menump.isPlaying());
		assertTrue(MC.mc.STOP);
		// Robolectric's lifecycle calls play the user leaving and coming back; resume must restart
		// what Home stopped.
		controller.pause().resume();
		assertTrue(MC.menump.isPlaying());
		assertFalse(MC.mc.STOP);

		toPlay();
		controller.pause();
		assertFalse(MC.gamemp.isPlaying());
		assertTrue(MC.mc.STOP);
		controller.resume();
		assertTrue(MC.gamemp.isPlaying());
		assertFalse(MC.mc.STOP);
	}
}
