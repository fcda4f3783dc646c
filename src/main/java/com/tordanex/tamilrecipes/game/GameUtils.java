/*
 * Shared random helpers and small grid utilities; every random method draws from the single Random
 * instance.
 */
package com.tordanex.tamilrecipes.game;

import android.graphics.Color;

import java.util.List;
import java.util.Random;

public class GameUtils {

    private static Random random = new Random();

    /**
     * Treats '\0', the default char, as an empty cell and fills each such cell with a random
     * uppercase letter. Cells that are already set stay as they are.
     */
    public static void fillEmptyCells(char[][] chars) {
        for (int row = 0; row < chars.length; row++) {
            for (int col = 0; col < chars[row].length; col++) {
                if (chars[row][col] == '\0') {
                    chars[row][col] = randomLetter();
                }
            }
        }
    }

    public static char randomLetter() {
        return (char) randomInRange('A', 'Z');
    }

    public static int randomColor(int alpha) {
        return Color.argb(alpha,
                nextPositiveInt() % 256,
                nextPositiveInt() % 256,
                nextPositiveInt() % 256);
    }

    public static int nextPositiveInt() {
        return Math.abs(random.nextInt());
    }

    /**
     * Inclusive at both ends: randomInRange('A','Z') is 65 + n % 26, which gives 65 to 90.
     */
    public static int randomInRange(int start, int end) {
        return start + (nextPositiveInt() % (end - start + 1));
    }

    public static String reverse(String string) {
        StringBuilder builder = new StringBuilder();
        for (int i = string.length() - 1; i >= 0; i--) {
            builder.append(string.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Swaps each index with a random later one. The last index, and the only item of a one-item
     * list, swaps with itself because the lower bound is clamped to size - 1. An empty list does
     * nothing.
     */
    public static <T> void shuffle(List<T> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int randomIndex = randomInRange(Math.min(i + 1, size - 1), size - 1);
            T elem = list.get(randomIndex);
            list.set(randomIndex, list.get(i));
            list.set(i, elem);
        }
    }

    /**
     * Counts cells rather than steps, hence the + 1. From (0,0) to (2,3) the larger offset is 3,
     * so the result is 4; a point compared with itself gives 1.
     */
    public static int chebyshevDistance(Point a, Point b) {
        return Math.max(Math.abs(a.y - b.y), Math.abs(a.x - b.x)) + 1;
    }

}
