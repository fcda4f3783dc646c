/*
 * Lists saved favourites: it reads them once from FavouritesDao during creation and hands the list
 * to a FavouritesAdapter in a RecyclerView. Items saved later appear only when the activity is
 * created again.
 */
package com.tordanex.tamilrecipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.adapter.FavouritesAdapter;
import com.tordanex.tamilrecipes.database.FavouritesDao;
import com.tordanex.tamilrecipes.model.TextHolder;

import java.util.ArrayList;

public class FavouritesActivity extends AppCompatActivity {

    private ArrayList<TextHolder> favourites;
    private RecyclerView recyclerView;
    private FavouritesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        TextView textView = findViewById(R.id.toolbar_text);
        textView.setTypeface(tf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.leftarrow);

        // Placeholder list, replaced on the next line by whatever getFavourites returns.
        favourites = new ArrayList<>();

        FavouritesDao favouritesDao = new FavouritesDao(this);
        favourites = favouritesDao.getFavourites(this);

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new FavouritesAdapter(favourites, this);
        // With no orientation given, LinearLayoutManager lays the items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The back arrow gives the default back behaviour, since this activity does not override
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }
}
