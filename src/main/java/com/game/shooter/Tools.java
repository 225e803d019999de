package com.game.shooter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.InputStream;

public class Tools {

	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
		Bitmap image = null;
		// Any failure is printed and gives null, so a missing asset reaches the caller as a null
		// image.
		try {
			InputStream is = context.getAssets().open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Draws the w by h part of im that starts at srcX, srcY, with its top left at x, y.
	 */
	public static void paintImage(Canvas g, Bitmap im, float x, float y, int srcX, int srcY, int w, int h, Paint paint) {
		g.drawBitmap(im, new Rect(srcX, srcY, srcX + w, srcY + h), new RectF(x, y, x + w, y + h), paint);
	}

	/**
	 * Draws n with the ten digit cells of numIm so that its last digit ends at x.
	 */
	public static void paintNum1(Canvas g, Bitmap numIm, float x, float y, int n, int gap, Paint paint) {
		int w = numIm.getWidth() / 10;
		String s = String.valueOf(n);
		// Each digit takes w + gap, with no gap after the last. For a 100 wide strip (w 10), gap 2
		// and n 123, the start is x - 36 + 2 = x - 34 and the last digit ends at x - 34 + 24 + 10
		// = x.
		paintNum2(g, numIm, x - s.length() * (w + gap) + gap, y, n, gap, paint);
	}

	/**
	 * Draws n with the ten digit cells of numIm, its first digit starting at x.
	 */
	public static void paintNum2(Canvas g, Bitmap numIm, float x, float y, int n, int gap, Paint paint) {
		int w = numIm.getWidth() / 10;
		String s = String.valueOf(n);
		for (int i = 0; i < s.length(); i++) {
			// Digit d is cell d of the strip, so n must not be negative: a minus sign would give a
			// negative cell.
			paintImage(g, numIm, x + i * (w + gap), y, (s.charAt(i) - '0') * w, 0, w, numIm.getHeight(), paint);
		}
	}

	/**
	 * Draws im turned by angle degrees about its own point px, py, which lands on x, y.
	 */
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y, float angle, float px, float py, Paint paint) {
		g.save();
		// The rotation is about x, y, so that point stays put; restore keeps it from turning later
		// draws.
		g.rotate(angle, x, y);
		g.drawBitmap(im, x - px, y - py, paint);
		g.restore();
	}
}
