/*
 * A 360x640 dp hdpi screen is 540x960 px, so the 480x800 design frame is scaled by 1.125 across
 * and 1.2 down, and touches are scaled back the same way.
 */
package com.game.shooter;

import static com.game.shooter.Host.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ScreenSizeTest {
	@Test
	public void theFrameIsScaledToTheScreenAndTouchesMappedBack() throws Exception {
		start();
		assertEquals(540, MID.SW);
		assertEquals(960, MID.SH);
		// Half a second lets the loop post frames to the surface.
		Thread.sleep(500);
		// 423 × 1.125 and 739 × 1.2 round down to 475 and 886.
		synchronized (ShadowGameSurface.class) {
			// a corner of the sound icon, design (423, 739), lies outside the screen's 480x800 corner
			assertEquals(MC.mc.buf.getPixel(423, 739), ShadowGameSurface.shown.getPixel(475, 886));
		}
		// (270, 456) maps back to (240, 380), the help button, so screen 1 opens.
		tap(270, 456);
		waitFor(() -> MC.canvasIndex == 1);
	}
}
