package com.game.shooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start: mvn test -Dtest=Start. Lets the loop run a few seconds, then writes what the
 * surface shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host.start();
		// Three seconds is taken as enough for frames to be posted.
		Thread.sleep(3000);
		ShadowGameSurface.save("target/screen.png");
	}
}
