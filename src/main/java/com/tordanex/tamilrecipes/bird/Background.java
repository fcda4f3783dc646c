/*
 * Holds the backdrop's scroll offset. Game moves scrollX left by scrollSpeed, 4 px per frame, and
 * wraps it after one image width; scrollY stays 0.
 */
package com.tordanex.tamilrecipes.bird;

public class Background {
    private int scrollX, scrollY, scrollSpeed;

    public Background() {
        scrollX = 0;
        scrollY = 0;
        scrollSpeed = 4;
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollX(int scrollx) {
        scrollX = scrollx;
    }
}
