/*
 * Runs an enemy that moves in a straight line at the velocity given by its creator and calls
 * game.nzm.create1 once, on its 20th update. upData hides it once it passes the side edge it is
 * heading for.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC3 extends NPC {
    Bitmap image;

    /**
     * This t hides NPC.t and counts updates since creation, so the create1 call at t==20 happens
     * exactly once.
     */
    int t;
    public NPC3(Bitmap image,float x,float y,float vx,float vy){
        this.image=image;
        this.x=x;
        this.y=y;
        this.vx=vx;
        this.vy=vy;
        hp=3;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        g.drawBitmap(image,x-43,y-50,paint);
    }

    @Override
    public void upData(Game game) {
        x+=vx;
        y+=vy;

        t++;
        if(t==20){
            game.nzm.create1(MC.ran.nextInt(2),x,y,34,0,0);
        }

        // Only the edge in the direction of travel is checked; with vx of 0, upData never hides
        // it.
        if(vx>0){
            if(x>530)
                visible=false;
        }else if(vx<0){
            if(x<-50)
                visible=false;
        }
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        // Hitbox from x-35 to x+35 and from y-50 to y+40, so it reaches further above the centre
        // than below.
        if(x1>x-35&&x1<x+35&&y1>y-50&&y1<y+40){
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
