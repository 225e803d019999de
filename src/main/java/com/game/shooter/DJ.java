/*
 * A sprite drawn centred on (x, y) whose id picks its motion: ids 0 to 2 move diagonally at 10 per
 * update and bounce off the screen edges, while id 3 falls in an arc and turns invisible once it
 * leaves the screen.
 */
package com.game.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DJ {
	int id;
	float vx, vy;
	float x, y;
	
	Bitmap image;
	
	boolean visible;

	public DJ(int id , Bitmap image , float x , float y) {
		this.id = id;
		this.image = image;
		this.x = x;
		this.y = y;
		
		switch(id) {
		case 0:
		case 1:
		case 2:
			vy = 10;
			vx = 10;
			break;
		case 3:
			// nextInt() can be negative, so vx lies in -5..5 and vy in 1..19.
			vx = MC.ran.nextInt() % 6;
			vy = MC.ran.nextInt() % 10 + 10;
			break;
		}
		
		visible = true;
	}

	public void render(Canvas g, Paint paint) {
		g.drawBitmap(image, x - image.getWidth() / 2, y - image.getHeight() / 2, paint);
	}

	public void upData() {
		switch(id) {
		case 0:
		case 1:
		case 2:
			x += vx;
			y += vy;
			if(x < 0) {
				x = 0;
				vx = -vx;
			}else if(x > MC.SW) {
				x = MC.SW;
				vx = -vx;
			}else if(y < 0) {
				y = 0;
				vy = -vy;
			}else if(y > MC.SH) {
				y = MC.SH;
				vy = -vy;
			}
			break;
		case 3:
			x += vx;
			y += vy;
			// vy grows by 3 each update, bending the path downward.
			vy += 3;
			if(x < -10 || x > MC.SW+10 || y < -10 || y > MC.SH+10) {
				visible = false;
			}
			break;
		}
	}
}
