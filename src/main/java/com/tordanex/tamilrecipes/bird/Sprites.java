/*
 * Decodes all game bitmaps once from resources and hands them out, together with the sizes the
 * game uses for positioning, movement and collision. The backdrop is resized to the screen height
 * when loaded, while bird and tube sizes come from the unscaled bitmaps.
 */
package com.tordanex.tamilrecipes.bird;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tordanex.tamilrecipes.R;

public class Sprites {
    Bitmap background, upTube, downTube, coloredUpTube, coloredDownTube;
    Bitmap[] birds;

    public Sprites(Resources resources) {
        // The field must hold the decoded bitmap before scaleBackground runs, because that method
        // reads its size through the getters on this field.
        background = BitmapFactory.decodeResource(resources, R.drawable.background);
        background = scaleBackground(background);
        // Three animation frames, indexed 0 to 2 by Game.
        birds = new Bitmap[3];
        birds[0] = BitmapFactory.decodeResource(resources, R.drawable.bird1);
        birds[1] = BitmapFactory.decodeResource(resources, R.drawable.bird2);
        birds[2] = BitmapFactory.decodeResource(resources, R.drawable.bird3);
        upTube = BitmapFactory.decodeResource(resources, R.drawable.up_tube);
        downTube = BitmapFactory.decodeResource(resources, R.drawable.down_tube);
        coloredUpTube = BitmapFactory.decodeResource(resources, R.drawable.colored_tube_up);
        coloredDownTube = BitmapFactory.decodeResource(resources, R.drawable.colored_tube_bottom);
    }

    public Bitmap getBackground() {
        return background;
    }

    public int getBackgroundHeight() {
        return background.getHeight();
    }

    public int getBackgroundWidth() {
        return background.getWidth();
    }

    public Bitmap getBird(int frame) {
        return birds[frame];
    }

    public int getBirdHeight() {
        // Sizes come from the first frame only, so every frame is treated as that size.
        return birds[0].getHeight();
    }

    public int getBirdWidth() {
        return birds[0].getWidth();
    }

    public Bitmap getColoredDownTube() {
        return coloredDownTube;
    }

    public Bitmap getDownTube() {
        return downTube;
    }

    public int getUpTubeHeight() {
        // Only the up tube's size is read, and Game uses it for both tubes in collision and
        // recycling.
        return upTube.getHeight();
    }

    public int getUpTubeWidth() {
        return upTube.getWidth();
    }

    public Bitmap getColoredUpTube() {
        return coloredUpTube;
    }

    public Bitmap getUpTube() {
        return upTube;
    }

    public Bitmap scaleBackground(Bitmap bmp) {
        int bWidth = getBackgroundWidth();
        int bHeight = getBackgroundHeight();

        // Width is the image's width-to-height ratio times the screen width, and height is the
        // screen height. A 288 × 512 image on a 1080 × 2000 screen gives 607 × 2000.
        float ratio = (float) bWidth / bHeight;

        int width = (int) (ratio * GameState.screenWidth);
        int height = GameState.screenHeight;

        // The false flag scales without bilinear filtering.
        bmp = Bitmap.createScaledBitmap(bmp, width, height, false);
        return bmp;
    }

}
