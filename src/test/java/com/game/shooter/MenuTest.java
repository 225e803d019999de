/*
 * Taps each main-menu button at its design coordinates and checks the screen index, the music and
 * which scene still holds its images.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void soundToggleFlipsSoundAndMenuMusic() throws Exception {
		toMenu();
		MC.isSound = true;
		MC.menump.start();

		// The sound icon at (440, 750) turns sound and the menu music off and, tapped again, back
		// on.
		tap(440, 750);
		assertFalse(MC.isSound);
		assertFalse(MC.menump.isPlaying());
		tap(440, 750);
		assertTrue(MC.isSound);
		assertTrue(MC.menump.isPlaying());
	}

	@Test
	public void helpOpensAndBackReturnsToMenu() throws Exception {
		toMenu();
		tap(240, 380);
		waitFor(() -> MC.canvasIndex == 1);
		// Leaving the menu frees its background image; help's and about's are likewise null once
		// they are left.
		assertNull(MC.mc.menu.bgIm);
		// Both Back taps land while the loop is held, so both run against the same loop state.
		paused(() -> {
			tap(240, 720);
			// A second Back while the loop has freed help's images and still loads the menu's.
			MC.mc.hs.free();
			tap(240, 720);
		});
		waitFor(() -> MC.canvasIndex == 0);
		assertNull(MC.mc.hs.bgIm);
		assertNotNull(MC.mc.menu.bgIm);
	}

	@Test
	public void aboutOpensAndBackReturnsToMenu() throws Exception {
		toMenu();
		tap(240, 480);
		waitFor(() -> MC.canvasIndex == 2);
		tap(240, 720);
		waitFor(() -> MC.canvasIndex == 0);
		assertNull(MC.mc.gy.bgIm);
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		// mid is taken from start because toMenu returns nothing and finishing is read on the
		// activity.
		MID mid = start();
		toMenu();
		tap(240, 580);
		waitFor(mid::isFinishing);
		assertEquals(0, MC.canvasIndex);
		MC.mc.menu.reset();
	}
}
