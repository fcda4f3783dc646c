/*
 * Formats seconds as mm:ss, for example 125 gives "02:05"; zero or negative gives "00:00".
 */
package com.tordanex.tamilrecipes.game;

import java.util.Locale;

public abstract class TimeFormat {
    public static String formatSeconds(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int secs = time % 60;
        int minutes = time / 60;
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
