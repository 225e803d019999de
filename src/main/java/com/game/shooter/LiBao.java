/*
 * Loads one of two gift-pack images by id and draws it centered over the running game. Taps either
 * start a purchase with paycode index id + 6 or ask to close. The granting and closing themselves
 * happen in upData on the game loop thread.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Gift-pack screen (canvasIndex 33). Flag rewardPending grants the reward once it has been paid
 * for; flag exitRequested only closes the screen. Both return to the game (index 30) on the next
 * update.
 */
public class LiBao {
	Bitmap image;
	int id;
	int btnIndex;
	// 购买成功后待发放奖励
	boolean rewardPending;
	// 关闭礼包界面
	boolean exitRequested;

	MC gameView;

	public LiBao(MC _gameView) {
		gameView = _gameView;
	}

	/**
	 * Ids other than 0 and 1 load nothing, so image keeps its previous value.
	 */
	public void init(int _id) {
		this.id = _id;
		switch (id) {
		case 0:
			image = Tools.getImageFromAssetsFile("lb/lb0.png", MID.mid);
			break;
		case 1:
			image = Tools.getImageFromAssetsFile("lb/lb1.png", MID.mid);
			break;
		}

	}

	public void free() {
		image = null;
	}

	public void render(Canvas g, Paint paint) {
		gameView.bg.render(g, paint);
		gameView.game.render(g, paint);
		// Centered on (240, 400), the middle of the 480x800 design space.
		g.drawBitmap(image, 240 - image.getWidth() / 2, 400 - image.getHeight()
				/ 2, paint);
	}

	public void upData() {
		if (rewardPending) {

			// Pack 0 adds 20 to SX entries 6, 7, 1 and 3, and pack 1 adds 5. Both set player.hl to
			// 2.
			switch (id) {
			case 0:
				SelectScene.SX[6] += 20;
				gameView.game.player.hl = 2;
				SelectScene.SX[7] += 20;
				SelectScene.SX[1] += 20;
				SelectScene.SX[3] += 20;
				break;
			case 1:
				SelectScene.SX[6] += 5;
				gameView.game.player.hl = 2;
				SelectScene.SX[7] += 5;
				SelectScene.SX[1] += 5;
				SelectScene.SX[3] += 5;
				break;
			}

			// Saved before leaving, so the reward persists even if the app closes right after.
			Data.save();
			free();
			System.gc();
			MC.canvasIndex = 30;

			rewardPending = false;
		}
		if (exitRequested) {
			free();
			System.gc();
			MC.canvasIndex = 30;

			exitRequested = false;
		}
	}

	public void touchDown(float tx, float ty) {
		// Buy button region. For example, pack 0 calls buy(6).
		if (tx > 165 && tx < 315 && ty > 570 && ty < 643) {
			MID.mid.buy(id + 6);
		} else if (tx > 323 && tx < 398 && ty > 246 && ty < 306) {
			exitRequested = true;
		}

	}
}
