/*
 * Decodes one drawable and stretches it to exactly the given screen width and height without
 * filtering; x and y keep their default of zero.
 */
package animation.xyz.quizapp.Games;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import animation.xyz.quizapp.R;

public class Background {
    int x,y;
    Bitmap background;
    Background(int screenX,int screenY, Resources r){
        background= BitmapFactory.decodeResource(r,R.drawable.ddd);
        background=Bitmap.createScaledBitmap(background,screenX,screenY,false);



    }

}
