/*
 * Abstract base for every enemy type: subclasses set position, hp and visible in their
 * constructors, and implement drawing, the per-tick update, hit testing and death handling.
 */
package com.game.shooter;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class NPC {
    int id;
    float x,y;
    float vx,vy;

    float h;//辅助碰撞检测
    float w;

    int level;

    int hp;

    boolean visible;

    int t;//辅助

    public abstract void render(Canvas g, Paint paint);

    public abstract void upData(Game game);

    public abstract boolean isHit(float x,float y, int weaponLevel);

    public abstract void dead(Game game);
}
