package com.tordanex.tamilrecipes.bird;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Game screen of the bird game. It shows a GameView and is the GameState.context that
 * Game.drawPipes starts GameOver from and finishes when the round ends.
 */
public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameState.context = this;
        setContentView(new GameView(this));
    }
}
