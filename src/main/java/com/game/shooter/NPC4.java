/*
 * Runs a heavy enemy with 180 hp. It descends at 15 px per tick to y=250, then hovers for 400
 * ticks, making a seven-call volley to game.nzm.create1 every 40 ticks. It then climbs back up and
 * hides once above y=-65. dead makes one create call with a random id in 0..2, followed by several
 * with id 3.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC4 extends NPC {
    Bitmap image;
    int t;

    public NPC4(Bitmap image,float x,float y){
        this.image=image;
        this.x=x;
        this.y=y;
        vy=15;
        hp=180;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        g.drawBitmap(image,x-77,y-65,paint);
    }

    @Override
    public void upData(Game game) {
        //下降
        if(y<250&&t==0){
            // Starting at y=0, 17 steps of 15 reach 255 and end the descent. Once t is non-zero,
            // the t==0 test keeps it from descending again when the climb carries y back below
            // 250.
            y+=vy;
        }else{//悬停
            t++;
            if(t<=400){//发射子弹
                // t runs 40, 80 … 400, giving ten volleys while hovering.
                if(t%40==0){
                    // All seven calls share the origin x+4, y+50; the fifth argument pairs ±25,
                    // ±50 and ±75 around 0 while the fourth drops from 18 to 15.
                    game.nzm.create1(3,x+4,y+50,18,0,0);
                    game.nzm.create1(3,x+4,y+50,17,25,0);
                    game.nzm.create1(3,x+4,y+50,17,-25,0);
                    game.nzm.create1(3,x+4,y+50,16,50,0);
                    game.nzm.create1(3,x+4,y+50,16,-50,0);
                    game.nzm.create1(3,x+4,y+50,15,75,0);
                    game.nzm.create1(3,x+4,y+50,15,-75,0);
                }
            }else if(t>400){//上升
                y-=vy;
                if(y<-65)
                    visible=false;
            }
        }
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        if(x1>x-75&&x1<x+75&&y1>y-50&&y1<y+50){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        // Math.abs of nextInt()%3 keeps the first id in 0..2 even for negative draws, e.g. -5%3 is
        // -2, which becomes 2.
        visible=false;
        //随机掉一个道具
        game.dm.create(Math.abs(MC.ran.nextInt()%3),x,y);
        //掉物品
        int n=MC.ran.nextInt(3)+2;
        for(int i=0;i<n;i++)
            game.dm.create(3,x,y);
    }
}
