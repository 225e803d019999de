/*
 * Models a projectile that moves by a constant vx,vy each update. It is drawn rotated by angle
 * around its image centre, but only once its tick count exceeds tMax. upData hides it when it
 * leaves x -20..500 or y -20..820. An image 20 px wide triggers a timed split into six
 * game.nzm.create1 calls.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NZD {
    Bitmap image;
    float x,y;
    float vx,vy;
    float angle;

    int id;

    int t;
    /**
     * Drawing waits until t exceeds tMax while movement starts at once. With tMax 0 the first draw
     * follows the first update.
     */
    int tMax;//超过后才绘制

    boolean visible;

    public NZD(int id,Bitmap image,float x,float y,float vx,float vy,float angle,int tMax){
        this.id=id;
        this.image=image;
        this.x=x;
        this.y=y;
        this.vx=vx;
        this.vy=vy;
        this.angle=angle;
        this.tMax=tMax;
        visible=true;
    }

    public void render(Canvas g,Paint paint){
        if(t>tMax) {
            Tools.paintRotateImage(g, image, x, y, angle, image.getWidth() / 2, image.getHeight() / 2, paint);
        }
    }

    public void upData(Game game){
        t++;
        //宽20的弹到时炸成六发
        if(t>=12&&image.getWidth()/2==10){
            dead(game);
            game.nzm.create1(3,x,y,15,0,0);
            game.nzm.create1(3,x,y,15,35,0);
            game.nzm.create1(3,x,y,15,-35,0);
            game.nzm.create1(3,x,y,15,180,0);
            game.nzm.create1(3,x,y,15,145,0);
            game.nzm.create1(3,x,y,15,-145,0);
        }

        x+=vx;
        y+=vy;
        if(x<-20||x>500||y<-20||y>820)
            visible=false;
    }

    /**
     * Only clears visible; removal is left to whoever checks the flag.
     */
    public void dead(Game game){
        visible=false;
    }
}
