/*
 * Runs an enemy that falls at 20 px per tick. On first passing y=150 it picks a random horizontal
 * speed, calls game.nzm.create1 once and switches to state 1, where it moves diagonally. upData
 * hides it once it leaves x -50..530 or passes y=850. dead hides it and calls game.dm.create
 * several times.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC1 extends NPC{
    Bitmap[] images;

    int state;

    public NPC1(Bitmap[] images,float x,float y){
        this.images=images;
        this.x=x;
        this.y=y;
        vx=0;
        vy=20;
        hp=3;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        // The image follows the sign of vx: images[0] while vx is still 0 in state 0, then
        // images[1] when drifting left and images[2] when drifting right.
        if(vx==0){
            g.drawBitmap(images[0],x-39,y-34,paint);
        }else if(vx<0){
            g.drawBitmap(images[1],x-39,y-34,paint);
        }else if(vx>0){
            g.drawBitmap(images[2],x-39,y-34,paint);
        }
    }

    @Override
    public void upData(Game game) {
        switch (state){
            case 0:
                y+=vy;
                //发射子弹
                if(y>150){
                    //初始化水平速度、发射子弹
                    vx=MC.ran.nextInt()%10;
                    // vx was just set from nextInt()%10, which lies in -9..9 because Java's
                    // remainder keeps the dividend's sign, e.g. -23%10 is -3. The state change
                    // keeps this block to a single run.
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
        // Hitbox of 60 by 60 px centred on x,y; a hit only lowers hp by weaponLevel and leaves the
        // death decision to the caller.
        if(x1>x-30&&x1<x+30&&y1>y-30&&y1<y+30){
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
        // n is nextInt(3)+2, so a draw of 1 gives three create calls, all at the same position.
        for(int i=0;i<n;i++)
            game.dm.create(3,x,y);
    }
}
