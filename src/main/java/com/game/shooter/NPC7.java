/*
 * Runs a small enemy with 2 hp. It moves in a straight line at its given velocity, alternating two
 * frames, and upData hides it once it is below y=860. dead calls game.nzm.create1 six times from
 * its last position.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC7 extends NPC {
    Bitmap[] images;

    int frameIndex;
    public NPC7(Bitmap[] images,float x,float y,float vx,float vy){
        this.images=images;
        this.x=x;
        this.y=y;
        this.vx=vx;
        this.vy=vy;
        frameIndex=0;
        hp=2;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // Two frames alternate each tick, drawn 8 px left and 58 px up from x,y.
        g.drawBitmap(images[frameIndex%2],x-8,y-58,paint);
    }

    @Override
    public void upData(Game game) {
        frameIndex++;
        x+=vx;
        y+=vy;

        if(y>860)
            visible=false;
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        // Hitbox of only 18 px wide by 110 px tall, matching the narrow image offset used in
        // render.
        if(x1>x-9&&x1<x+9&&y1>y-55&&y1<y+55){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        visible=false;
        // The six calls share the same fourth argument. Their fifth arguments are 0, ±35, 180 and
        // ±145, in mirrored pairs.
        game.nzm.create1(3,x,y,18,0,0);
        game.nzm.create1(3,x,y,18,35,0);
        game.nzm.create1(3,x,y,18,-35,0);
        game.nzm.create1(3,x,y,18,180,0);
        game.nzm.create1(3,x,y,18,145,0);
        game.nzm.create1(3,x,y,18,-145,0);
    }
}
