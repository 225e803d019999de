/*
 * Drives the end of play through the running loop: a death that spends a spare life, a death with
 * none left that reaches the game-over screen, and a level end whose shop, boss and boss kill lead
 * on. Each step waits on the statics the loop changes, since Host keeps one activity for the whole
 * JVM.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndTest {
	/**
	 * Sets hp to 1 and puts an enemy bullet on the ship while the loop is held, so the next
	 * update's hit takes the last point of hp.
	 */
	static void shootPlayer(Game game) throws InterruptedException {
		paused(() -> {
			game.player.hp = 1;
			game.nzm.create1(0, Player.x, Player.y, 0, 0, 0);
		});
	}

	@Test
	public void deathSpendsALifeThenShowsGameOverWithReviveAndBack() throws Exception {
		MC.isSound = true;
		Game game = toPlay();
		SelectScene.SX[0] = 1;
		shootPlayer(game);
		// With one spare life in SX[0], the death spends it and refills hp to SX[4]; the ship then
		// flies in again to state 1.
		waitFor(() -> SelectScene.SX[0] == 0 && game.player.hp == SelectScene.SX[4]);
		waitFor(() -> game.player.state == 1);

		shootPlayer(game);
		// SX[0] is now 0, so the same death shows screen 40 instead.
		waitFor(() -> MC.canvasIndex == 40);
		assertEquals(3, game.player.state);
		tap(80, 500);
		assertEquals(Host.mid.TS_NAME[5], shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		tap(400, 500);
		waitFor(() -> MC.canvasIndex == 10 && MC.menump.isPlaying());
		assertFalse(MC.gamemp.isPlaying());
	}

	@Test
	public void levelEndOpensTheShopBringsTheBossAndItsDeathTheNextLevel() throws Exception {
		Game game = toPlay();
		// A timer of 2990 brings the level's end within a few ticks instead of after the whole
		// level.
		paused(() -> game.nm.spawner.timer = 2990);
		waitFor(() -> MC.canvasIndex == 32);
		assertTrue(game.PY > 0);
		tap(240, 187);
		assertEquals(Host.mid.TS_NAME[4], shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		tap(240, 680);
		waitFor(() -> MC.canvasIndex == 30);

		waitFor(() -> game.nm.spawner.timer > 3150);
		NPC boss = game.nm.npc[NPCManager.l - 1];
		assertTrue(boss instanceof NB1);
		// At level 5 the boss's death wraps the level back to 0 and returns to ship select, screen
		// 10.
		BG.level = 5;
		boss.hp = 1;
		waitFor(() -> game.player.state == 2);
		waitFor(() -> MC.canvasIndex == 10);
		assertEquals(0, BG.level);
	}
}
