package com.tordanex.tamilrecipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tordanex.tamilrecipes.font.QuizUtils;
import com.tordanex.tamilrecipes.fragments.TamilCategoriesFragment;

/** The launcher: hosts one fragment at a time, opening on the recipe categories. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TamilCategoriesFragment())
                    .commit();
            QuizUtils.requestInAppReview(this);
        }
    }

    /** Shows the fragment in place of the current one, on the back stack. */
    public boolean navigateToFragment(Fragment fragment, int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
