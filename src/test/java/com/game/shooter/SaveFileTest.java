/*
 * Writes the file "Save" in the format saved() reads, eight big-endian ints, and checks how a full
 * and a short file are loaded.
 */
package com.game.shooter;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {
	static void write(int... sx) throws Exception {
		try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("Save", 0))) {
			for (int v : sx)
				out.writeInt(v);
		}
	}

	@Test
	public void theSaveIsReadAtStartAndAShortOneGivesTheDefaults() throws Exception {
		write(2, 3, 4, 5, 6, 7, 8, 9);
		Host.start();
		assertArrayEquals(new int[] {2, 3, 4, 5, 6, 7, 8, 9}, SelectScene.SX);

		// Two ints are too short, so load puts Data.sx's defaults into SX and writes them back to
		// the file.
		write(7, 7);
		Data.load();
		assertArrayEquals(Data.sx, SelectScene.SX);
		assertArrayEquals(Data.sx, Host.saved());
	}
}
