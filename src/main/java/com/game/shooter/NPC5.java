/*
 * Runs the animated twin of NPC4. It follows the same descend-to-250, hover-400-ticks, climb-away
 * cycle and uses two alternating frames. Each volley makes five calls to game.nzm.create1 instead
 * of seven. It is hidden once above y=-68, and dead makes the same drop calls as NPC4.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC5 extends NPC {
    Bitmap[] images;
    int t;
    int frameIndex;

    public NPC5(Bitmap[] images,float x,float y){
        this.images=images;
        this.x=x;
        this.y=y;
        vy=15;
        hp=180;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // frameIndex is raised at the start of every update, so the two frames alternate each tick
        // in every phase.
        g.drawBitmap(images[frameIndex%2],x-62,y-68,paint);
    }

    @Override
    public void upData(Game game) {
        frameIndex++;
        //下降
        if(y<250&&t==0){
            y+=vy;
        }else{//悬停
            t++;
            if(t<=400){//发射子弹
                // Ten volleys (t = 40 to 400) of five calls, fanned at 0, ±25 and ±50 from x+4,
                // y+50.
                if(t%40==0){
                    game.nzm.create1(3,x+4,y+50,18,0,0);
                    game.nzm.create1(3,x+4,y+50,17,25,0);
                    game.nzm.create1(3,x+4,y+50,17,-25,0);
                    game.nzm.create1(3,x+4,y+50,16,50,0);
                    game.nzm.create1(3,x+4,y+50,16,-50,0);
                }
            }else if(t>400){//上升
                y-=vy;
                if(y<-68)
                    visible=false;
            }
        }
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        // Hitbox of 110 by 130 px around x,y.
        if(x1>x-55&&x1<x+55&&y1>y-65&&y1<y+65){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        visible=false;
        //随机掉一个道具
        game.dm.create(Math.abs(MC.ran.nextInt()%3),x,y);
        //掉物品
        int n=MC.ran.nextInt(3)+2;
        for(int i=0;i<n;i++)
            game.dm.create(3,x,y);
    }
}
