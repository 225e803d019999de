/*
 * Checks the first start: the application class, the menu as screen 0 with its music, the purchase
 * init's progress dialog and toast, and the save written at start.
 */
package com.game.shooter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheMenuAndWritesTheDefaultSave() throws Exception {
		Host.start();

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(0, MC.canvasIndex);
		// IAPHandler's message 10000 dismisses this dialog and shows its text as the toast checked
		// below.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化结果"));
		assertTrue(MC.menump.isPlaying());

		assertArrayEquals(new int[] {1, 1, 1, 1, 4, 0, 0, 1}, Host.saved());
	}
}
