/*
 * Drives a boss enemy that drops to y=120 and then enters an attack phase. In that phase it sways
 * sideways on a 120-tick cycle, while a 70-tick cycle decides when it calls game.nzm.create1 and
 * when a vertical column of images is drawn beneath it. render and upData read the same timer and
 * state, so the column appears in exactly the ticks in which upData can cost the player hp. dead
 * hides the boss, calls game.tm.create at its position and sets player.state to 2.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NB4 extends NPC {
    Bitmap[] images;

    /**
     * 0 is the descent and 1 is the attack phase; upData's switch handles no other values.
     */
    int state;
    int timer;

    public NB4(Bitmap[] images,float x,float y){
        this.images=images;
        this.x=x;
        this.y=y;
        hp=2500;
        // timer only advances in state 1, starting from 30, so the first column window
        // (timer%70<20) opens at timer 70, after a first firing stretch at phases 48 to 69.
        timer=30;
        id=1;
        visible=true;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        g.drawBitmap(images[0],x-154,y-122,paint);
        // Twenty copies of images[1] are drawn in two columns 34 pixels apart, stepping 30 pixels
        // down from y+120 to y+690.
        if(timer%70<20&&state==1){
            for(int i=0;i<20;i++){
                g.drawBitmap(images[1],x-17,y+120+i*30,paint);
                g.drawBitmap(images[1],x+17,y+120+i*30,paint);
            }
        }
    }

    @Override
    public void upData(Game game) {
        switch (state){
            case 0:
                y+=15;
                if(y>120){
                    y=120;
                    state=1;
                }
                break;
            case 1:
                timer++;
                // The boss moves left 5 px per tick for 60 ticks, then right for 60, so x swings
                // 300 px and returns to its starting value each cycle.
                if(timer%120<60){
                    x-=5;
                }else{
                    x+=5;
                }
                //发射子弹
                if(timer%70>=48){
                    if(timer%4==0){
                        game.nzm.create1(5,x-50,y+94,30,0,0);
                        game.nzm.create1(5,x+50,y+94,30,0,0);
                        game.nzm.create1(5,x-86,y+94,30,0,0);
                        game.nzm.create1(5,x+86,y+94,30,0,0);
                    }
                }
                //玩家判断是否受伤
                if(timer%70<20&&y<game.player.y&&x>game.player.x-30&&x<game.player.x+30) {
                    // While t_hd is 0, each tick inside the window costs one hp and sets t_red to
                    // 4; at 0 hp, SelectScene.SX[0] decides between reset() and state 3.
                    if(game.player.t_hd==0) {//无损伤
                        game.player.hp--;
                        if (game.player.hp <= 0) {//死
                            game.tm.create(1, game.player.x, game.player.y);
                            if (SelectScene.SX[0] > 0) {
                                SelectScene.SX[0]--;
                                game.player.reset();
                            } else
                                game.player.state = 3;
                            MC.playSound(2);
                        }
                        game.player.t_red = 4;
                    }
                }
                break;
        }
    }

    @Override
    public boolean isHit(float x1, float y1, int weaponLevel) {
        if(x1>x-190&&x1<x+190&&y1>y-20&&y1<y+80){
            hp-=weaponLevel;
            return true;
        }
        return false;
    }

    @Override
    public void dead(Game game) {
        visible=false;
        game.tm.create(0,x,y);
        game.player.state=2;
    }
}
