/*
 * Loads four sound clips once and plays them on game events: swoosh on the first touch, wing on
 * later touches, ping for a passed pipe and hit on a collision.
 */
package com.tordanex.tamilrecipes.bird;

import android.content.Context;
import android.media.MediaPlayer;

import com.tordanex.tamilrecipes.R;

public class SoundPlayer {
    MediaPlayer swoosh, hit, wing, ping;

    public SoundPlayer(Context context) {

        // MediaPlayer.create returns null when a clip cannot be prepared, and the play methods
        // then skip that sound.
        swoosh = MediaPlayer.create(context, R.raw.swoosh);
        hit = MediaPlayer.create(context, R.raw.hit);
        wing = MediaPlayer.create(context, R.raw.wing);
        ping = MediaPlayer.create(context, R.raw.ping);
    }

    public void playHit() {
        if (hit != null)
            hit.start();
    }

    public void playPing() {
        if (ping != null)
            ping.start();
    }

    public void playSwoosh() {
        if (swoosh != null)
            swoosh.start();
    }

    public void playWing() {
        if (wing != null)
            wing.start();
    }
}
