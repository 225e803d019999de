/*
 * Runs orders through the activity's buy, its confirm dialog and the purchase listener, with
 * Purchase answering unpaid unless setPaying(true) is called, and checks what each order adds to
 * SX and the save.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Purchase keeps one instance for the JVM, so paying is turned off again after each test.
	 */
	@After
	public void unpaid() {
		Purchase.getInstance().setPaying(false);
	}

	/**
	 * buy holds the loop while its confirm dialog shows; the positive button places the order and
	 * lets the loop run again.
	 */
	static void buyAndConfirm(int i) {
		Host.mid.buy(i);
		assertTrue(MC.mc.STOP);
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(MC.mc.STOP);
	}

	@Test
	public void unpaidOrdersGrantNothing() throws Exception {
		toMenu();
		int[] before = SelectScene.SX.clone();
		for (int i = 0; i < 8; i++)
			buyAndConfirm(i);
		assertArrayEquals(before, SelectScene.SX);
		assertFalse(OverScene.pending);
		assertFalse(MC.mc.lb.rewardPending);
	}

	@Test
	public void paidOrdersGrantByIndexAndSave() throws Exception {
		toMenu();
		Purchase.getInstance().setPaying(true);
		// From this start, buys 0 to 4 together add 1 to slot 0, 15 to slot 1, 9 to slot 3, 8 to
		// slot 6 and 1 to slot 7.
		SelectScene.SX = new int[] {1, 1, 1, 1, 4, 0, 0, 1};
		for (int i = 0; i < 5; i++)
			buyAndConfirm(i);
		assertArrayEquals(new int[] {2, 16, 1, 10, 4, 0, 8, 2}, SelectScene.SX);
		assertArrayEquals(SelectScene.SX, saved());

		Game game = toPlay();
		tap(30, 760);
		tap(240, 600);
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> MC.canvasIndex == 30);
		// The first pack adds 20 to slots 1, 3, 6 and 7 and raises hl to 2; the second adds 5 to
		// each of those slots.
		assertArrayEquals(new int[] {2, 36, 1, 30, 4, 0, 28, 22}, SelectScene.SX);
		assertEquals(2, game.player.hl);
		tap(450, 760);
		tap(240, 600);
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> MC.canvasIndex == 30);
		assertArrayEquals(new int[] {2, 41, 1, 35, 4, 0, 33, 27}, SelectScene.SX);
		assertArrayEquals(SelectScene.SX, saved());

		// With no spare life the hit ends at screen 40, where a paid revive puts the ship back in
		// state 0 with hp at SX[4].
		SelectScene.SX[0] = 0;
		paused(() -> {
			game.player.hp = 1;
			game.player.isHit(Player.x, Player.y);
		});
		waitFor(() -> MC.canvasIndex == 40);
		tap(80, 500);
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> MC.canvasIndex == 30);
		assertEquals(0, game.player.state);
		assertEquals(SelectScene.SX[4], game.player.hp);
	}

	@Test
	public void onlyTheSuccessCodesGrant() throws Exception {
		start();
		IAPListener listener = new IAPListener(Host.mid, new IAPHandler(Host.mid));
		int[] granted = {102, 104, 1001};
		for (int code : granted) {
			// buyIndex 4 grants one life, so each accepted code raises SX[0] by one; the refused
			// codes run with buyIndex still at 4.
			Host.mid.buyIndex = 4;
			int lives = SelectScene.SX[0];
			listener.onBillingFinish(code, null);
			assertEquals(lives + 1, SelectScene.SX[0]);
		}
		int[] refused = {101, 103, 401, 1000};
		for (int code : refused) {
			int lives = SelectScene.SX[0];
			listener.onBillingFinish(code, null);
			assertEquals(lives, SelectScene.SX[0]);
		}
	}
}
