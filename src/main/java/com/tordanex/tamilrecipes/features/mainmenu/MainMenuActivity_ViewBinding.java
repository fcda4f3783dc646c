/*
 * Connects a MainMenuActivity to its inflated layout. The constructor stores the list and spinner
 * views in the activity's fields, routes debounced clicks on the new-game button to
 * onNewGameClick, and loads an int array resource into the activity. unbind then drops the view
 * references and the button listener.
 */
package com.tordanex.tamilrecipes.features.mainmenu;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordanex.tamilrecipes.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
    private MainMenuActivity target;
    private View newGameButton;

    public MainMenuActivity_ViewBinding(final MainMenuActivity activity, View view) {
        this.target = activity;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type.
        activity.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        activity.mGridSizeSpinner = Utils.findRequiredViewAsType(view, R.id.game_template_spinner, "field 'mGridSizeSpinner'", Spinner.class);
        View newGameBtn = Utils.findRequiredView(view, R.id.new_game_btn, "method 'onNewGameClick'");
        this.newGameButton = newGameBtn;
        newGameBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onNewGameClick();
            }
        });
        activity.mGameRoundDimVals = view.getContext().getResources().getIntArray(R.array.game_round_dimension_values);
    }

    @Override
    public void unbind() {
        MainMenuActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRv = null;
        target.mGridSizeSpinner = null;
        newGameButton.setOnClickListener(null);
        newGameButton = null;
    }
}
