/*
 * Lists the entries of the asset tamilcake1.txt in a vertical RecyclerView. onCreateView inflates
 * the list layout, gives a fresh recipes list to a TamilRecipeAdapter on a LinearLayoutManager,
 * then calls loadRecipes. loadRecipes reads the asset into one buffer, splits the text on "#123#"
 * and appends a NamePair for each group of entries to that list.
 */
package com.tordanex.tamilrecipes.festivals;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.adapter.TamilRecipeAdapter;
import com.tordanex.tamilrecipes.model.NamePair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CakeFragment extends Fragment {
    private RecyclerView recyclerView;
    private ArrayList<NamePair> recipes;
    private TamilRecipeAdapter adapter;
    private NamePair currentItem;
    private String[] items;



    public CakeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_tamilbeauty, container, false);
        // This list is recreated with every view, so returning to the fragment rebuilds the rows
        // from the asset instead of adding to old ones.
        recipes = new ArrayList<NamePair>();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new TamilRecipeAdapter(recipes, getActivity(), "", R.drawable.vegetables) ;
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        loadRecipes();

        return rootView;
    }

    private  void loadRecipes() {
        try {
            InputStream is = getActivity().getAssets().open("tamilcake1.txt");
            int size = is.available();

            Log.i("Size",size+"***");

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String text = new String(buffer);


            synchronized (this) {
                // Trailing empty pieces are dropped by split; an empty asset still gives a single
                // empty entry, which starts a pair that is never added.
                items = text.split("#123#");
            }

            // Every three entries form one item; the middle entry is skipped
            for (int i = 0; i < items.length; i++) {
                // With six entries A to F, i=0 starts (A, ?), i=2 completes it as (A, C), i=3
                // starts D and i=5 completes (D, F): two rows. A leftover group of one or two
                // entries is never added.
                if (i%3 == 0) {
                    currentItem = new NamePair();
                    currentItem.setFirst(items[i]);
                } else if (i%3 == 2) {
                    currentItem.setSecond(items[i]);
                    recipes.add(currentItem);
                }
            }

        } catch (IOException e) {
            // The exception can only come from the stream calls before parsing, so no partial rows
            // are added; the list stays empty.
            Log.i("Exception","true");
        }

    }
}
