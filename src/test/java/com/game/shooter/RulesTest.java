/*
 * Steps the play rules by hand on handGame's level: each pool's update is called directly and hit
 * points, timers and pool counts are checked tick by tick. A pool removes a dead entry by moving
 * its last entry into the freed slot, as the pool test checks for every pool. Statics such as SX
 * and BG.level outlive a test, so a test that changes BG.level sets it back.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that play rests on, stepped by hand on a level that the loop leaves alone. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void enemyBulletsHurtTheShipOnlyInPlayAndNotThroughTheShield() throws Exception {
		Game game = handGame();
		Player player = game.player;
		// One update with a bullet on the ship takes hp to 3, sets t_red to 4 and removes the
		// bullet.
		game.nzm.create1(0, Player.x, Player.y, 0, 0, 0);
		game.nzm.upDate(game);
		assertEquals(3, player.hp);
		assertEquals(4, player.t_red);
		assertEquals(0, NZDManager.l);

		// While t_hd is above zero a hit still counts but costs no hp; 31 to the right is already
		// a miss, and in state 0 nothing hits.
		player.t_hd = 10;
		assertTrue(player.isHit(Player.x, Player.y));
		assertEquals(3, player.hp);
		player.t_hd = 0;
		assertFalse(player.isHit(Player.x + 31, Player.y));
		player.state = 0;
		assertFalse(player.isHit(Player.x, Player.y));
		assertEquals(3, player.hp);
	}

	@Test
	public void playerBulletsDamageKillExplodeAndDrop() throws Exception {
		Game game = handGame();
		SelectScene.SX[2] = 1;
		game.nm.create(0, 240, 300, 0, 0);
		NPC npc = game.nm.npc[0];
		// The bullet starts 10 below the enemy with SX[2], 1, as its last argument: one update
		// takes the enemy to 2 hp, consumes the bullet and adds one explosion.
		game.pzm.create(0, 240, 310, 0, 0, SelectScene.SX[2]);
		game.pzm.upDate(game);
		assertEquals(2, npc.hp);
		assertEquals(0, PZDManager.l);
		assertEquals(1, game.tm.l);

		// With 5 there the bullet kills it: two more explosions, 2 to 4 pick-ups, and the next
		// enemy update drops the dead one.
		game.pzm.create(0, 240, 310, 0, 0, 5);
		game.pzm.upDate(game);
		assertFalse(npc.visible);
		assertEquals(3, game.tm.l);
		assertTrue(DJManager.l >= 2 && DJManager.l <= 4);
		game.nm.upDate(game);
		assertEquals(0, NPCManager.l);
	}

	@Test
	public void theBombRisesBlastsTenTimesKillsAndClearsEnemyBullets() throws Exception {
		Game game = handGame();
		game.nm.create(0, 100, 300, 0, 0);
		// Enemy 10 starts off the top at -175; ten blasts of 20 come off its hp, while enemy 0 on
		// screen dies with the first.
		game.nm.create(10, 240, -175, 0, 0);
		game.nzm.create1(0, 100, 100, 0, 0, 0);
		game.bs.state = 0;
		int ticks = 0;
		while (game.bs.state == 0) {
			game.bs.upData(game);
			ticks++;
		}
		// The bomb rises for 14 updates before it starts blasting.
		assertEquals(14, ticks);
		game.bs.upData(game);
		assertFalse(game.nm.npc[0].visible);
		assertFalse(game.nzm.nzd[0].visible);
		while (game.bs.state == 1)
			game.bs.upData(game);
		assertEquals(1000 - 10 * 20, game.nm.npc[1].hp);
		assertEquals(-1, game.bs.state);
	}

	@Test
	public void onlyTheTwentyWideBulletBurstsIntoSix() throws Exception {
		Game game = handGame();
		// Only the id-7 bullet bursts: after 12 updates the pool holds the id-0 bullet and six
		// id-3 pieces, seven in all.
		game.nzm.create1(7, 100, 300, 0, 0, 0);
		game.nzm.create1(0, 300, 300, 0, 0, 0);
		for (int i = 0; i < 12; i++)
			game.nzm.upDate(game);
		assertEquals(7, NZDManager.l);
		int pieces = 0;
		for (int i = 0; i < NZDManager.l; i++)
			if (game.nzm.nzd[i].id == 3)
				pieces++;
		assertEquals(6, pieces);
	}

	@Test
	public void pickUpsRaiseFireCallWingmenHealAndPay() throws Exception {
		Game game = handGame();
		Player player = game.player;
		player.hl = 1;
		player.hp = 1;
		int coins = SelectScene.SX[5];
		// All four pick-ups on the ship are collected in one update: hl goes from 1 to 2, t_lj to
		// 200, hp back to SX[4], and 4 to 8 coins go into SX[5].
		for (int id = 0; id < 4; id++)
			game.dm.create(id, Player.x, Player.y);
		game.dm.upData(game);
		assertEquals(0, DJManager.l);
		assertEquals(2, player.hl);
		assertEquals(200, player.t_lj);
		assertEquals(SelectScene.SX[4], player.hp);
		assertTrue(SelectScene.SX[5] >= coins + 4 && SelectScene.SX[5] <= coins + 8);

		// Picking ids 0 and 1 again leaves hl at 2 and t_lj at 900.
		player.t_lj = 900;
		player.num_lj = 1;
		game.dm.create(0, Player.x, Player.y);
		game.dm.create(1, Player.x, Player.y);
		game.dm.upData(game);
		assertEquals(2, player.hl);
		assertEquals(900, player.t_lj);
	}

	@Test
	public void theShipFollowsADragAtMostFiftyATick() throws Exception {
		Game game = handGame();
		Player player = game.player;
		Player.x = 240;
		// Worked steps: the target at 360 is 120 from 240, so the ticks move 50, 50 and then the
		// last 20, with frameIndex 2 while moving right; a 10 move back to the left then takes one
		// tick and sets frameIndex 1.
		player.touchDown(240, 640);
		player.touchMove(360, 640);
		player.upData(game);
		assertEquals(290, Player.x, 0.001);
		assertEquals(2, player.frameIndex);
		player.upData(game);
		player.upData(game);
		assertEquals(360, Player.x, 0.001);
		player.touchMove(350, 640);
		player.upData(game);
		assertEquals(350, Player.x, 0.001);
		assertEquals(1, player.frameIndex);
	}

	@Test
	public void poolsDropTheDeadAndStillUpdateTheOneMovedIntoItsSlot() throws Exception {
		Game game = handGame();
		for (int i = 0; i < 3; i++) {
			// Three of each are made; one update must remove slot 0's dead entry and still move
			// the third entry that takes its place.
			game.nm.create(7, 100 + 100 * i, 0, 0, 10);
			game.nzm.create1(0, 100 + 100 * i, 100, 10, 0, 0);
			game.pzm.create(0, 100 + 100 * i, 700, 0, 0, 1);
			game.dm.create(3, 100 + 100 * i, 100);
			game.tm.create(0, 100, 100);
		}
		game.nm.npc[0].visible = false;
		game.nzm.nzd[0].visible = false;
		game.pzm.zd[0].visible = false;
		game.dm.items[0].visible = false;
		// Frame 3 is an effect's last of four, so this update ends it.
		game.tm.tx[0].frameIndex = 3;
		game.nm.upDate(game);
		game.nzm.upDate(game);
		game.pzm.upDate(game);
		game.dm.upData(game);
		game.tm.upData();
		assertEquals(2, NPCManager.l);
		assertEquals(2, NZDManager.l);
		assertEquals(2, PZDManager.l);
		assertEquals(2, DJManager.l);
		assertEquals(2, game.tm.l);
		// Slot 0 now holds the third enemy, x 300, and it moved in the same tick, y 0 to 10;
		// likewise the bullets went 100 to 110 and 700 to 690, and the third effect's frame 0 to
		// 1.
		assertEquals(300, game.nm.npc[0].x, 0);
		assertEquals(10, game.nm.npc[0].y, 0);
		assertEquals(110, game.nzm.nzd[0].y, 0.01);
		assertEquals(690, game.pzm.zd[0].y, 0);
		assertTrue(game.dm.items[0].y != 100);
		assertEquals(1, game.tm.tx[0].frameIndex);
	}

	@Test
	public void heavyEnemiesAreRemovedOnceTheyClimbOffTheTop() throws Exception {
		Game game = handGame();
		for (int id = 4; id <= 5; id++) {
			game.nm.reset();
			game.nm.create(id, 240, 250, 0, 0);
			NPC npc = game.nm.npc[0];
			// The cap of 1000 updates ends the loop if an enemy never leaves; it must end
			// invisible and above -65.
			for (int i = 0; i < 1000 && npc.visible; i++)
				npc.upData(game);
			assertFalse(npc.visible);
			assertTrue(npc.y < -65);
		}
	}

	@Test
	public void eachLevelGetsItsBoss() throws Exception {
		Game game = handGame();
		Class<?>[] bosses = {NB1.class, NB2.class, NB3.class, NB4.class, NB3.class, NB4.class};
		// A timer of 3149 brings the boss on the next spawner update; levels 4 and 5 reuse the
		// bosses of levels 2 and 3.
		for (int level = 0; level < 6; level++) {
			BG.level = level;
			game.nm.reset();
			game.nm.spawner.timer = 3149;
			game.nm.spawner.upData(game);
			assertEquals(bosses[level], game.nm.npc[0].getClass());
		}
		// BG.level is static and would otherwise carry into later tests.
		BG.level = 0;
	}
}
