/*
 * Eight compass directions plus NONE, each a unit step (dx, dy) on a grid. between classifies the
 * line from one Point to another, and next cycles through the eight real directions.
 */
package com.tordanex.tamilrecipes.game;

public enum Direction {
    NONE(0, 0),
    EAST(1, 0),
    WEST(-1, 0),
    NORTH(0, -1),
    SOUTH(0, 1),
    SOUTH_EAST(1, 1),
    NORTH_WEST(-1, -1),
    SOUTH_WEST(-1, 1),
    NORTH_EAST(1, -1);

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Same x with a different y gives EAST or WEST, and same y gives SOUTH or NORTH. An exact
     * diagonal gives one of the four diagonals; anything else, including a == b, gives NONE. For
     * example, (2,2) to (4,4) has offsets 2 and 2 with both growing, so SOUTH_EAST, while (2,2) to
     * (3,5) gives NONE.
     */
    public static Direction between(Point a, Point b) {
        if (a.x == b.x && a.y != b.y) {
            if (a.y < b.y) {
                return EAST;
            } else {
                return WEST;
            }
        } else if (a.y == b.y && a.x != b.x) {
            if (a.x < b.x) {
                return SOUTH;
            } else {
                return NORTH;
            }
        } else {
            int offset = Math.abs(a.y - b.y);
            if (offset != Math.abs(a.x - b.x) || offset == 0) {
                return NONE;
            } else {
                if (a.y < b.y && a.x < b.x) {
                    return SOUTH_EAST;
                } else if (a.y > b.y && a.x > b.x) {
                    return NORTH_WEST;
                } else if (a.y > b.y && a.x < b.x) {
                    return SOUTH_WEST;
                } else {
                    return NORTH_EAST;
                }
            }
        }
    }

    /**
     * Moves to the next constant in declaration order and wraps from NORTH_EAST to EAST by
     * skipping NONE. For NORTH_EAST, (8+1)%9 = 0 is NONE, so ordinal becomes 1. NONE itself moves
     * on to EAST.
     */
    public Direction next() {
        int ordinal = (ordinal() + 1) % values().length;
        // skip NONE
        if (values()[ordinal] == NONE) {
            ordinal = ordinal + 1;
        }
        return values()[ordinal];
    }
}
