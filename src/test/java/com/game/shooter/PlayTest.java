/*
 * Plays through the running loop with taps at design coordinates: the ship's fly-in, fire and
 * drag, the waves, the item buttons, the gift packs and the pause screen.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void shipFliesInFiresFollowsADragAndWavesCome() throws Exception {
		Game game = toPlay();
		// After the fly-in the ship sits about 640 down, within 10.
		assertEquals(640, Player.y, 10);
		waitFor(() -> PZDManager.l > 0);

		touch(MotionEvent.ACTION_DOWN, Player.x, Player.y);
		touch(MotionEvent.ACTION_MOVE, Player.x + 150, Player.y - 100);
		float x = Player.x, y = Player.y;
		// The ship closes the gap over several ticks, so the test waits for the exact offset of
		// 150 right and 100 up.
		waitFor(() -> Player.x == x + 150 && Player.y == y - 100);
		touch(MotionEvent.ACTION_UP, 0, 0);

		// A spawner timer of 95 brings a wave that fills the enemy pool to ten.
		game.nm.spawner.timer = 95;
		waitFor(() -> NPCManager.l == 10);
	}

	@Test
	public void itemButtonsUseStockOrOpenTheirPurchase() throws Exception {
		Game game = toPlay();
		// Slots 1, 3, 6 and 7 hold one each of the stocks the four buttons spend; the expected
		// array below shows each tap spends one and the other slots stay.
		SelectScene.SX = new int[] {1, 1, 1, 1, 4, 0, 1, 1};
		// The four item buttons stand 90 apart from y 380 down, on the right.
		for (int i = 0; i < 4; i++)
			tap(420, 380 + 90 * i);
		assertTrue(game.player.t_hl > 0);
		assertTrue(game.player.t_lj > 0);
		assertEquals(1, game.player.num_lj);
		assertTrue(game.player.t_hd > 0);
		assertEquals(0, game.bs.state);
		assertArrayEquals(new int[] {1, 0, 1, 0, 4, 0, 0, 0}, SelectScene.SX);
		assertArrayEquals(SelectScene.SX, saved());

		// With every stock now zero, each button opens the purchase dialog of its own index
		// instead.
		for (int i = 0; i < 4; i++) {
			tap(420, 380 + 90 * i);
			assertEquals(Host.mid.TS_NAME[i], shadowOf(dialog()).getMessage());
			click(DialogInterface.BUTTON_NEGATIVE);
		}
	}

	@Test
	public void giftPacksOrderTheirItemAndClose() throws Exception {
		toPlay();
		// Each bottom corner opens the gift-pack screen, 33; (240, 600) orders the pack and (360,
		// 270) closes it.
		tap(30, 760);
		assertEquals(33, MC.canvasIndex);
		tap(240, 600);
		assertEquals(Host.mid.TS_NAME[6], shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		tap(360, 270);
		waitFor(() -> MC.canvasIndex == 30);

		tap(450, 760);
		assertEquals(33, MC.canvasIndex);
		tap(240, 600);
		assertEquals(Host.mid.TS_NAME[7], shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
	}

	@Test
	public void pauseResumesTogglesSoundAndQuitsToTheMenu() throws Exception {
		MC.isSound = true;
		toPlay();
		// (440, 30) pauses to screen 31, where (240, 400) toggles sound, (240, 300) resumes and
		// (240, 500) quits to the menu.
		tap(440, 30);
		waitFor(() -> MC.canvasIndex == 31);
		tap(240, 400);
		assertFalse(MC.isSound);
		assertFalse(MC.gamemp.isPlaying());
		tap(240, 400);
		assertTrue(MC.isSound);
		assertTrue(MC.gamemp.isPlaying());
		tap(240, 300);
		waitFor(() -> MC.canvasIndex == 30);

		tap(440, 30);
		waitFor(() -> MC.canvasIndex == 31);
		tap(240, 500);
		waitFor(() -> MC.canvasIndex == 0 && MC.menump.isPlaying());
		assertFalse(MC.gamemp.isPlaying());
	}
}
