package com.tordanex.tamilrecipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.adapter.TamilRecipeAdapter;
import com.tordanex.tamilrecipes.model.NamePair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the recipes whose title holds the typed text, from the Unicode recipe files that the
 * festival tabs read. An empty query lists nothing.
 */
public class SearchActivity extends AppCompatActivity implements TextWatcher {

    private static final String[] FILES = {
            "tamilfry1.txt", "tamilRice1.txt", "tamilbiriyani1.txt", "tamilkuzhambu1.txt",
            "tamilchuttney1.txt", "tamiltiffin1.txt", "tamilsnacks1.txt", "tamilsweets1.txt",
            "tamilcake1.txt", "tamiljuice1.txt", "tamilsoup1.txt"
    };

    private ArrayList<NamePair> recipes = new ArrayList<>();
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

        for (String file : FILES) {
            loadRecipes(file);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new TamilRecipeAdapter(matches, this, "", R.drawable.vegetables);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText searchText = findViewById(R.id.search_text);
        searchText.addTextChangedListener(this);
    }

    /**
     * Reads one "#123#"-separated file in groups of three (title, skipped, description), as the
     * festival tabs do.
     */
    private void loadRecipes(String file) {
        try {
            InputStream is = getAssets().open(file);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String[] items = new String(buffer, "UTF-8").split("#123#");
            NamePair currentItem = null;
            for (int i = 0; i < items.length; i++) {
                if (i % 3 == 0) {
                    currentItem = new NamePair();
                    currentItem.setFirst(items[i]);
                } else if (i % 3 == 2) {
                    currentItem.setSecond(items[i]);
                    recipes.add(currentItem);
                }
            }
        } catch (IOException e) {
            Log.i("Exception", file);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString().trim();
        matches.clear();
        if (!query.isEmpty()) {
            for (NamePair recipe : recipes) {
                if (recipe.getFirst().contains(query)) {
                    matches.add(recipe);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
