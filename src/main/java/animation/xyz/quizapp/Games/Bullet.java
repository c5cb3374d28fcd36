/*
 * Holds the bullet image shrunk to a quarter of its size and then scaled by GameView's static
 * screen ratios; getCollisionShape builds a new rectangle from the current x and y and that scaled
 * size.
 */
package animation.xyz.quizapp.Games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import animation.xyz.quizapp.R;

public class Bullet {
    Bitmap bullet;
    int width,height,x,y;

    Bullet (Resources res){
        bullet= BitmapFactory.decodeResource(res,R.drawable.bulletf);
        width=bullet.getWidth();
        height=bullet.getHeight();
        width/=4;
        height/=4;
        width = (int) (width * GameView.screenRatioX);
        height = (int) (height * GameView.screenRatioY);
        bullet=Bitmap.createScaledBitmap(bullet,width,height,false);

    }

    Rect getCollisionShape(){
        return new Rect(x,y,x+width,y+height);
    }
}
