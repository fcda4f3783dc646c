package com.tordanex.tamilrecipes.features.mainmenu;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.tordanex.tamilrecipes.R;

/**
 * Binds views under the given root to the activity's fields and wires the new-game button to
 * onNewGameClick.
 */
public class MainMenuActivity_ViewBinding implements Unbinder {
    private MainMenuActivity target;
    private View gameTemplateSpinner;

    public MainMenuActivity_ViewBinding(final MainMenuActivity activity, View view) {
        this.target = activity;
        activity.mRv = c_2.c(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        activity.mGridSizeSpinner = c_2.c(view, R.id.game_template_spinner, "field 'mGridSizeSpinner'", Spinner.class);
        View newGameBtn = c_2.b(view, R.id.new_game_btn, "method 'onNewGameClick'");
        // The new-game button view is kept in the field named gameTemplateSpinner.
        this.gameTemplateSpinner = newGameBtn;
        newGameBtn.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                activity.onNewGameClick();
            }
        });
        // These dimension values come from a resource array rather than a view, so they are read
        // through the root view's context.
        activity.mGameRoundDimVals = view.getContext().getResources().getIntArray(R.array.game_round_dimension_values);
    }
}
