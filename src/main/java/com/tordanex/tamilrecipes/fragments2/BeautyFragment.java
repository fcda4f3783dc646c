/*
 * Shows the entries of the asset tamilbeauty.txt as a vertical list. onCreateView builds an empty
 * list, gives it to a TamilRecipeAdapter with the Bamini.ttf font name and the beautycolor
 * drawable, and only then calls loadRecipes to fill that same list. loadRecipes cuts the text on
 * "#123#" and makes one NamePair from the first and third piece of each run of three.
 */
package com.tordanex.tamilrecipes.fragments2;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.adapter.TamilRecipeAdapter;
import com.tordanex.tamilrecipes.model.NamePair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BeautyFragment extends Fragment{

    private RecyclerView recyclerView;
    private TamilRecipeAdapter adapter;
    private ArrayList<NamePair> recipes;
    private String entries[];
    /**
     * Kept as a field because its first value is set on one loop turn and its second two turns
     * later.
     */
    private NamePair recipe;

    /**
     * Reads the whole asset in one pass; recipes must already exist, as each completed group of
     * three is appended to it.
     */
    private void loadRecipes(){

        try{
            AssetManager assetManager = getActivity().getAssets();
            InputStream is = assetManager.open("tamilbeauty.txt");
            int size = is.available();
            Log.i("Size",size+"***");

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

        /*Entries in the file are separated by "#123#"*/

            synchronized (this){

            String theText = new String(buffer);
            entries = theText.split("#123#");

        }

            // Only complete groups are added: with 7 entries, indices 0-2 and 3-5 give two pairs,
            // and index 6 starts a third that never gets its second value, so it is dropped.
            for (int i = 0;i<entries.length;i++){

                /*Entries come in groups of three: the first and the third
                * are kept, the second is skipped*/
                if (i%3==0){
                    recipe = new NamePair();
                    recipe.setFirst(entries[i]);
                }else if (i%3==1){

                }else if (i%3==2){
                    recipe.setSecond(entries[i]);
                    recipes.add(recipe);
                }
            }

        }catch (IOException e){
            // Any failure comes from opening, reading or closing, before the loop, so the list
            // stays empty and the view is still returned.
            Log.i("Exception","true");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tamilbeauty,container, false);

        recipes = new ArrayList<>();
        recyclerView =view.findViewById(R.id.recycler_view);
        adapter = new TamilRecipeAdapter(recipes,getActivity(),"Bamini.ttf",R.drawable.beautycolor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, within this same call, so the pairs are in the list
        // before the view is returned.
        loadRecipes();

        return view;
    }
}
