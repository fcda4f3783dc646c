/*
 * Mutable grid coordinate; set lets one instance be reused.
 */
package com.tordanex.tamilrecipes.game;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        set(x, y);
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
