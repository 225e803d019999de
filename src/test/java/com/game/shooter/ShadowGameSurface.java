package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;

/**
 * The host's part: a SurfaceView whose holder draws on a bitmap of the screen's size, where
 * Robolectric's own holder gives no canvas. The last posted frame is kept in shown.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	static Bitmap shown;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class Holder extends FakeSurfaceHolder {
		private Bitmap frame;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// Made on first lock at the MID.SW by MID.SH of that moment; a later size is not seen.
			if (frame == null)
				frame = Bitmap.createBitmap(MID.SW, MID.SH, Bitmap.Config.ARGB_8888);
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (ShadowGameSurface.class) {
				// A copy, since the loop keeps drawing into frame. The class lock pairs with the
				// readers of shown.
				shown = frame.copy(Bitmap.Config.ARGB_8888, false);
			}
		}
	}

	/** Writes the last frame that the surface showed as a PNG. */
	static synchronized void save(String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
