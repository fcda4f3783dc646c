package com.tordanex.tamilrecipes.bird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordanex.tamilrecipes.R;

/**
 * Game-over screen of the bird game. It shows the "score" extra; play again returns to the start
 * screen, which sets GameState up afresh.
 */
public class GameOver extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bird_game_over);
        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(getIntent().getIntExtra("score", 0)));
    }

    public void restart(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void exit(View view) {
        finish();
    }
}
