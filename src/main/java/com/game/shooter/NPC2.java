/*
 * Runs an animated enemy with the same fall, turn-at-y=150 and diagonal-drift behaviour as NPC1.
 * Its image comes from a frame counter rather than from the direction of travel. Its hitbox is
 * taller, and dead makes the same repeated game.dm.create calls.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC2 extends NPC {
    Bitmap[] images;
    int frameIndex;

    int state;
    public NPC2(Bitmap[] images,float x,float y){
        this.images=images;
        this.x=x;
        this.y=y;
        vx=0;
        vy=20;
        frameIndex=0;
        hp=3;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // frameIndex rises by one every update, so the three images repeat every three ticks
        // whatever the state.
        g.drawBitmap(images[frameIndex%3],x-50,y-51,paint);
    }

    @Override
    public void upData(Game game) {
        frameIndex++;
        switch (state){
            case 0:
                y+=vy;
                //发射子弹
                if(y>150){
                    //初始化水平速度、发射子弹
                    vx=MC.ran.nextInt()%10;
                    // vx was set just above to a value in -9..9. Switching to state 1 ensures a
                    // single create1 call per enemy.
                    game.nzm.create1(MC.ran.nextInt(2),x,y,35,0,0);
                    state=1;//更新状态
                }
                break;
            case 1:
                y+=vy;
                x+=vx;
                break;
        }
        //出界了
        if(x<-50||x>530||y>850)
            visible=false;
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        // Hitbox of 60 px wide by 80 px tall around x,y.
        if(x1>x-30&&x1<x+30&&y1>y-40&&y1<y+40){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        visible=false;
        //掉物品
        int n=MC.ran.nextInt(3)+2;
        for(int i=0;i<n;i++)
            game.dm.create(3,x,y);
    }
}
