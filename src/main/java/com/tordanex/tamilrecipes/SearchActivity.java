/*
 * Loads every recipe's title and text once, when the screen is created. Each edit of the search
 * box then re-filters them: afterTextChanged rebuilds the matches list in place and notifies the
 * adapter built over it. The other two text callbacks do nothing.
 */
package com.tordanex.tamilrecipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.adapter.TamilRecipeAdapter;
import com.tordanex.tamilrecipes.data.RecipeRepository;
import com.tordanex.tamilrecipes.model.NamePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recipes whose title holds the typed text, from the Unicode recipe files that the
 * festival tabs read. An empty query lists nothing.
 */
public class SearchActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Read once in onCreate; searches never reread the asset files.
     */
    private List<NamePair> recipes;
    /**
     * Cleared and refilled in place on each edit; the adapter is then told to redraw.
     */
    private ArrayList<NamePair> matches = new ArrayList<>();
    private TamilRecipeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        TextView textView = findViewById(R.id.toolbar_text);
        textView.setTypeface(tf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.leftarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Reads all of the recipe asset files during creation, before the list is shown.
        recipes = new RecipeRepository().getRecipeTexts();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Starts on the empty matches list, so no rows show until something is typed.
        adapter = new TamilRecipeAdapter(matches, this, "", R.drawable.vegetables);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText searchText = findViewById(R.id.search_text);
        searchText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed, so a query of only spaces counts as empty and lists nothing.
        String query = editable.toString().trim();
        matches.clear();
        if (!query.isEmpty()) {
            for (NamePair recipe : recipes) {
                // Matches anywhere in the title, case-sensitively: for the title "Lemon Rice", the
                // query "Rice" matches and "rice" does not.
                if (recipe.getFirst().contains(query)) {
                    matches.add(recipe);
                }
            }
        }
        // Notified even when the list was only emptied, so clearing the box also clears the
        // screen.
        adapter.notifyDataSetChanged();
    }
}
