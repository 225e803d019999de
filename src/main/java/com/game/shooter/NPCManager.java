/*
 * Keeps every live enemy in a fixed-capacity array, with the live count held in the static l. init
 * loads the bitmaps and create builds enemies by numeric id, handing them the shared arrays.
 * upDate lets the ZL spawner act first, then updates each enemy and removes hidden ones by moving
 * the last live enemy into the freed slot. init should run before enemies are rendered, since
 * create passes on the arrays that init fills.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPCManager {
    MC gameView;

    NPC[] npc;
    /**
     * create and upDate keep the live enemies in slots 0 to l-1. Because l is static, getID and
     * every NPCManager share the same count.
     */
    public static int l=0;

    Bitmap[] npc1Images = new Bitmap[3];

    Bitmap[] npc2Images = new Bitmap[3];

    Bitmap[] npc3Images = new Bitmap[2];

    Bitmap npc4Image;

    Bitmap[] npc5Images = new Bitmap[2];

    Bitmap[] npc6Images = new Bitmap[2];

    Bitmap[] npc7Images = new Bitmap[2];

    /**
     * Row i holds the images for boss id 10+i: two images for NB1 and NB4, three for NB2 and NB3.
     */
    Bitmap[][] bossImages=new Bitmap[4][];

    ZL spawner;

    /**
     * max fixes the array capacity for the manager's lifetime; create ignores requests once it is
     * full.
     */
    public NPCManager(int max,MC gameView){
        this.gameView=gameView;

        npc=new NPC[max];
        spawner=new ZL(this.gameView);
    }

    /**
     * Asset numbering starts at 0, so the npc0_* files feed NPC1, npc3.png feeds NPC4, and so on
     * up to npc6_* for NPC7.
     */
    public void init(){
        for(int i=0;i<npc1Images.length;i++) {
            npc1Images[i] = Tools.getImageFromAssetsFile("npc/npc0_" + i + ".png", MID.mid);
            npc2Images[i] = Tools.getImageFromAssetsFile("npc/npc1_" + i + ".png", MID.mid);
        }

        for(int i=0;i<2;i++) {
            npc3Images[i] = Tools.getImageFromAssetsFile("npc/npc2_" + i + ".png", MID.mid);
            npc5Images[i] = Tools.getImageFromAssetsFile("npc/npc4_" + i + ".png", MID.mid);
            npc6Images[i] = Tools.getImageFromAssetsFile("npc/npc5_"+ i + ".png", MID.mid);
            npc7Images[i] = Tools.getImageFromAssetsFile("npc/npc6_"+ i + ".png", MID.mid);
        }

        npc4Image = Tools.getImageFromAssetsFile("npc/npc3.png", MID.mid);

        bossImages[0]=new Bitmap[2];
        bossImages[0][0]=Tools.getImageFromAssetsFile("npc/boss0_0.png", MID.mid);
        bossImages[0][1]=Tools.getImageFromAssetsFile("npc/boss0_1.png", MID.mid);
        bossImages[1]=new Bitmap[3];
        for(int i=0;i<bossImages[1].length;i++){
            bossImages[1][i]=Tools.getImageFromAssetsFile("npc/boss1_"+i+".png", MID.mid);
        }
        bossImages[2]=new Bitmap[3];
        for(int i=0;i<bossImages[2].length;i++){
            bossImages[2][i]=Tools.getImageFromAssetsFile("npc/boss2_"+i+".png", MID.mid);
        }
        bossImages[3]=new Bitmap[2];
        bossImages[3][0]=Tools.getImageFromAssetsFile("npc/boss3.png", MID.mid);
        bossImages[3][1]=Tools.getImageFromAssetsFile("npc/ji.png", MID.mid);
    }

    /**
     * Enemies hold these same array objects, so nulling the elements also empties the arrays that
     * live enemies draw from. bossImages is not touched.
     */
    public void free(){
        for(int i=0;i<npc1Images.length;i++) {
            npc1Images[i] = null;
            npc2Images[i] = null;
        }
        for(int i=0;i<2;i++) {
            npc3Images[i] = null;
            npc5Images[i]=null;
            npc6Images[i]=null;
            npc7Images[i]=null;
        }
        npc4Image = null;
    }

    /**
     * Clears every slot, not just the first l, and resets the spawner along with the count.
     */
    public void reset(){
        for(int i=0;i<npc.length;i++)
            npc[i]=null;
        l=0;
        spawner.reset();
    }

    public void render(Canvas g,Paint paint){
        for(int i=0;i<l;i++)
            npc[i].render(g,paint);
    }

    public void upDate(Game game){
        // The spawner runs first, so enemies it creates this tick are updated in the same loop.
        spawner.upData(game);
        for(int i=0;i<l;i++){
            npc[i].upData(game);
            // Swap-remove example: with l=3 and npc[0] hidden, npc[2] moves to slot 0 and l
            // becomes 2. The i-- then revisits slot 0, so the moved enemy still gets its one
            // update this tick.
            if(npc[i].visible==false){
                npc[i]=npc[l-1];
                npc[l-1]=null;
                l--;
                i--;
            }
        }
    }

    public void create(int id,float x,float y,float vx,float vy){
        // When the array is full the request is dropped without notice.
        if(l<npc.length) {
            // Ids 0 to 7 map to the regular types (ids 2 and 3 are both NPC3 with different
            // images) and ids 10 to 13 to NB1 to NB4. vx and vy are used only by NPC3, NPC6 and
            // NPC7.
            switch (id){
                case 0:
                    npc[l]=new NPC1(npc1Images,x,y);
                    break;
                case 1:
                    npc[l]=new NPC2(npc2Images,x,y);
                    break;
                case 2:
                    npc[l]=new NPC3(npc3Images[0],x,y,vx,vy);
                    break;
                case 3:
                    npc[l]=new NPC3(npc3Images[1],x,y,vx,vy);
                    break;
                case 4:
                    npc[l]=new NPC4(npc4Image,x,y);
                    break;
                case 5:
                    npc[l]=new NPC5(npc5Images,x,y);
                    break;
                case 6:
                    npc[l]=new NPC6(npc6Images,x,y,vx,vy);
                    break;
                case 7:
                    npc[l]=new NPC7(npc7Images,x,y,vx,vy);
                    break;
                case 10:
                    npc[l]=new NB1(bossImages[0],x,y);
                    break;
                case 11:
                    npc[l]=new NB2(bossImages[1],x,y);
                    break;
                case 12:
                    npc[l]=new NB3(bossImages[2],x,y);
                    break;
                case 13:
                    npc[l]=new NB4(bossImages[3],x,y);
                    break;
            }

            l++;
        }
    }

    /**
     * Returns a random live slot index in 0..l-1, or -1 when no enemy is live. Example: with l=4,
     * a draw of -7 gives -7%4 = -3, and abs makes it 3.
     */
    public static int getID(){
        if(l>0)
            return Math.abs(MC.ran.nextInt()%l);
        return -1;
    }
}
