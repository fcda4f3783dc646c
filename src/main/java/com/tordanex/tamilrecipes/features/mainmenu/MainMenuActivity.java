/*
 * Word search main menu. It fills a spinner with grid size labels from resources and lists recipe
 * titles from the recipe list view model. The new game handler maps the selected spinner position
 * to one dimension and opens GamePlayActivity with that dimension as both row count and column
 * count, so every new grid is square. A separate button opens the game history.
 */
package com.tordanex.tamilrecipes.features.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryActivity;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayActivity;
import com.tordanex.tamilrecipes.model.Recipe;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The word search menu: lists the app's recipes, offers the grid sizes, starts a new game and
 * opens the game history.
 */
public class MainMenuActivity extends BaseActivity {

    RecyclerView mRv;
    Spinner mGridSizeSpinner;
    int[] mGameRoundDimVals;
    /**
     * Package-private so that it can be assigned from outside this class; the injection call in
     * onCreate sets it before it is read.
     */
    MainMenuNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wordsearch_main_menu);
        // ButterKnife.bind runs after setContentView, because it looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        MyApplication.getInstance().getAppComponent().injectMainMenuActivity(this);

        // The labels come from game_round_dimension_labels; each label's position must match the
        // same index in mGameRoundDimVals, because onNewGameClick looks the size up by position.
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.game_round_dimension_labels));
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mGridSizeSpinner.setAdapter(sizeAdapter);

        RecipeAdapter adapter = new RecipeAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);

        // The observer is attached before loadRecipes, so the loaded list goes straight to the
        // adapter.
        RecipeListViewModel viewModel = navigator.getRecipeListViewModel();
        viewModel.getRecipes().observe(this, adapter::setRecipes);
        viewModel.loadRecipes();

        findViewById(R.id.game_history_btn).setOnClickListener(
                v -> startActivity(new Intent(this, GameHistoryActivity.class)));
    }

    /**
     * The spinner position is used as an index into mGameRoundDimVals; if the value there is 8, an
     * 8 by 8 round is started.
     */
    public void onNewGameClick() {
        int dimension = mGameRoundDimVals[mGridSizeSpinner.getSelectedItemPosition()];
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_ROW_COUNT, dimension);
        intent.putExtra(GamePlayActivity.EXTRA_COL_COUNT, dimension);
        startActivity(intent);
    }

    /**
     * Static because it only shows titles and needs nothing from the activity.
     */
    private static class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Recipe> recipes = new ArrayList<>();

        /**
         * Keeps the given list reference and redraws every row at once.
         */
        void setRecipes(List<Recipe> recipes) {
            this.recipes = recipes;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wordsearch_item_text, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used; the inflated root
            // must be a TextView for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(recipes.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return recipes.size();
        }
    }
}
