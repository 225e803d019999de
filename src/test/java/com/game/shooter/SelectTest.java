/*
 * Drives ship select through the running loop: the counts it draws, the ship arrows, its shop rows
 * and the start sequence into play.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
	/** Keeps the text that a scene draws. */
	static class TextCanvas extends Canvas {
		/**
		 * Records each drawText string in order and draws nothing, so a test can read what a scene
		 * wrote.
		 */
		final List<String> texts = new ArrayList<>();

		TextCanvas() {
			// A bitmap of the 480x800 design size backs the canvas, so drawing other than text
			// still has a target.
			super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}
	}

	static MC toSelect() throws Exception {
		toMenu();
		tap(240, 280);
		waitFor(() -> MC.canvasIndex == 10);
		return MC.mc;
	}

	@Test
	public void shipSelectShowsTheCountsCyclesShipsAndGoesBack() throws Exception {
		MC mc = toSelect();
		SelectScene.SX = new int[] {5, 6, 1, 8, 4, 0, 9, 3};
		TextCanvas canvas = new TextCanvas();
		mc.ss.render(canvas, new Paint());
		// Only slots 0, 1, 6, 3 and 7 of SX are drawn as text, in that order.
		assertArrayEquals(new String[] {"5", "6", "9", "8", "3"}, canvas.texts.toArray());

		int[] right = new int[3];
		for (int i = 0; i < 3; i++) {
			// The right arrow steps the ship 0 to 1 to 2 and wraps to 0; the left arrow steps
			// back, 0 to 2 to 1.
			tap(400, 400);
			right[i] = mc.ss.playerIndex;
		}
		assertArrayEquals(new int[] {1, 2, 0}, right);
		tap(60, 400);
		assertEquals(2, mc.ss.playerIndex);
		tap(60, 400);
		assertEquals(1, mc.ss.playerIndex);

		tap(240, 720);
		waitFor(() -> MC.canvasIndex == 0);
	}

	@Test
	public void selectShopRowsOrderTheirItemsAndCloseReturns() throws Exception {
		MC mc = toSelect();
		tap(240, 630);
		assertEquals(1, mc.ss.state);
		int[] items = {4, 2, 0, 3, 1};
		for (int i = 0; i < 5; i++) {
			// Shop rows stand 92 apart from y 187 and order items 4, 2, 0, 3 and 1; each dialog
			// holds the loop until it is cancelled.
			tap(240, 187 + 92 * i);
			assertEquals(Host.mid.TS_NAME[items[i]], shadowOf(dialog()).getMessage());
			assertTrue(mc.STOP);
			click(DialogInterface.BUTTON_NEGATIVE);
			assertFalse(mc.STOP);
		}
		tap(240, 680);
		assertEquals(0, mc.ss.state);
	}

	@Test
	public void startOpensTheDoorsThenPlaysWithGameMusic() throws Exception {
		MC mc = toSelect();
		MC.isSound = true;
		tap(240, 540);
		// Screen 20 comes between select and play; by screen 30 ld.scrollX is at least 260 and
		// game music has replaced the menu's.
		waitFor(() -> MC.canvasIndex == 20);
		waitFor(() -> MC.canvasIndex == 30 && MC.gamemp.isPlaying());
		assertTrue(mc.ld.scrollX >= 260);
		assertFalse(MC.menump.isPlaying());
	}
}
