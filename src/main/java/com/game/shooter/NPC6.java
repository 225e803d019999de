/*
 * Runs an enemy that moves at its given velocity for 25 updates. It then reverses both velocity
 * components and calls game.nzm.create1 once from the turning point. upData hides it only when it
 * rises above y=-50.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC6 extends NPC {
    Bitmap[] images;

    int t;
    public NPC6(Bitmap[] images,float x,float y,float vx,float vy){
        this.images=images;
        this.x=x;
        this.y=y;
        this.vx=vx;
        this.vy=vy;
        hp=3;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // Reversing vx at t==25 also swaps the image, since the choice follows the sign of vx.
        if(vx<0)
            g.drawBitmap(images[0],x-39,y-34,paint);
        else
            g.drawBitmap(images[1],x-39,y-34,paint);
    }

    @Override
    public void upData(Game game) {
        t++;
        x+=vx;
        y+=vy;

        // Example: spawned at y=100 with vy=10, it reaches y=350 at t=25, then comes back up 10 px
        // per tick and is hidden 41 ticks later at y=-60.
        if(t==25){
            vx=-vx;vy=-vy;
            game.nzm.create1(MC.ran.nextInt(2),x,y,30,0,0);
        }
        if(y<-50)
            visible=false;
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        // Hitbox of 70 by 60 px around x,y.
        if(x1>x-35&&x1<x+35&&y1>y-30&&y1<y+30){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        visible=false;
        int n=MC.ran.nextInt(3)+2;
        for(int i=0;i<n;i++)
            game.dm.create(3,x,y);
    }
}
