package com.game.shooter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MID as Android does, with the host's part beside it: media info for MediaPlayer.create
 * and, through ShadowGameSurface, a surface that MC can draw on.
 */
class Host {
	static MID start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		return Robolectric.buildActivity(MID.class).setup().get();
	}
}
