/*
 * Scripts a level's enemy spawns from a tick counter. Each upData advances timer. Below 3000 ticks
 * it launches formations through create on repeating modulo schedules. At tick 3150 it spawns one
 * boss chosen from the background's level. reset zeroes timer so the schedule can replay.
 */
package com.game.shooter;

public class ZL {
	
	MC view;
	
	int timer;
	
	public ZL(MC v) {
		view = v;
	}
	
	public void reset() {
		timer = 0;
	}
	
	public void upData(Game game) {
		NPCManager npcManager = game.nm;
		timer++;
		if (timer < 3000) {
			// With modulus 201, wave 0 comes at ticks 100, 301 and 502, and wave 1 at 200, 401 and
			// 602, so the two alternate.
			if (timer % 201 == 100)
				create(0, npcManager);
			else if (timer % 201 == 200)
				create(1, npcManager);
			if (timer % 501 == 250)
				create(2, npcManager);
			else if (timer % 501 == 500)
				create(3, npcManager);
			// Wave 4, at ticks 500, 1501 and 2502, also brings three id 7 enemies in at y -60 and
			// x 90, 240 and 390.
			if (timer % 1001 == 500) {
				create(4, game.nm);
				game.nm.create(7, 240, -60, 0, 10);
				game.nm.create(7, 90, -60, 0, 10);
				game.nm.create(7, 390, -60, 0, 10);
			}
			else if (timer % 1001 == 1000)
				create(5, npcManager);
			if (timer % 300 == 150)
				create(6, npcManager);
		} else {
			// boss of the current level
			if (timer == 3150) {
				// Levels 4 and 5 map to ids 12 and 13; other levels use 10 plus the level, so
				// level 1 gets 11. The equality test fires once because timer keeps rising past
				// 3150.
				if (view.bg.level == 4)
					game.nm.create(12, 240, -175, 0, 0);
				else if (view.bg.level == 5)
					game.nm.create(13, 240, -175, 0, 0);
				else
					game.nm.create(10+view.bg.level, 240, -175, 0, 0);
			}
		}
	}
	
	public void create(int id, NPCManager npcManager) {
		// Each case places its formation at negative y or beyond a side edge so it moves into
		// view. An id with no case spawns nothing.
		switch (id) {
		case 0:
			// Two columns of five, 100 apart vertically, with the x 340 column starting higher up.
			npcManager.create(id, 140, -70, 0, 0);
			npcManager.create(id, 140, -170, 0, 0);
			npcManager.create(id, 140, -270, 0, 0);
			npcManager.create(id, 140, -370, 0, 0);
			npcManager.create(id, 140, -470, 0, 0);
			npcManager.create(id, 340, -570, 0, 0);
			npcManager.create(id, 340, -670, 0, 0);
			npcManager.create(id, 340, -770, 0, 0);
			npcManager.create(id, 340, -870, 0, 0);
			npcManager.create(id, 340, -970, 0, 0);
			break;
		case 1:
			npcManager.create(0, 240, -70, 0, 0);
			npcManager.create(1, 190, -170, 0, 0);
			npcManager.create(0, 290, -170, 0, 0);
			npcManager.create(1, 240, -300, 0, 0);
			npcManager.create(0, 140, -270, 0, 0);
			npcManager.create(1, 340, -270, 0, 0);
			npcManager.create(0, 90, -370, 0, 0);
			npcManager.create(1, 390, -370, 0, 0);
			break;
		case 2:
			// Four enemies in a diagonal line start off the left edge with the last arguments 20,
			// 20; case 3 mirrors this from the right using -20.
			npcManager.create(id, -90, -100, 20, 20);
			npcManager.create(id, -170, -200, 20, 20);
			npcManager.create(id, -250, -300, 20, 20);
			npcManager.create(id, -330, -400, 20, 20);
			break;
		case 3:
			npcManager.create(id, 570, -100, -20, 20);
			npcManager.create(id, 650, -200, -20, 20);
			npcManager.create(id, 730, -300, -20, 20);
			npcManager.create(id, 810, -400, -20, 20);
			break;
		case 4:
			npcManager.create(id, 150, -70, 0, 0);
			npcManager.create(id, 330, -70, 0, 0);
			break;
		case 5:
			npcManager.create(id, 240, -70, 0, 0);
			break;
		case 6:
			npcManager.create(id, -40, 0, 14, 12);
			npcManager.create(id, 520, 0, -14, 12);
			break;
		case 10:
			npcManager.create(0, 140, -70, 0, 0);
			npcManager.create(1, 140, -270, 0, 0);
			npcManager.create(0, 140, -470, 0, 0);
			npcManager.create(1, 340, -170, 0, 0);
			npcManager.create(0, 340, -370, 0, 0);
			npcManager.create(1, 340, -570, 0, 0);
			break;
		}
	}
	
}
