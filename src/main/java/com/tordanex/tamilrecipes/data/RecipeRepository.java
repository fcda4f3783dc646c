package com.tordanex.tamilrecipes.data;

import android.content.res.AssetManager;
import android.util.Log;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.model.NamePair;
import com.tordanex.tamilrecipes.model.Recipe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recipes the app ships: titles for the word search menu, titles and texts for the
 * search. Each asset holds entries separated by "#123#" in groups of three (title, skipped
 * entry, text), as the recipe list fragments read them.
 */
public class RecipeRepository {

    // The festival recipe files, whose text is plain Unicode Tamil.
    private static final String[] RECIPE_FILES = {
            "tamilfry1.txt", "tamilRice1.txt", "tamilbiriyani1.txt", "tamilkuzhambu1.txt",
            "tamilchuttney1.txt", "tamiltiffin1.txt", "tamilsnacks1.txt", "tamilsweets1.txt",
            "tamilcake1.txt", "tamiljuice1.txt", "tamilsoup1.txt"};

    public List<Recipe> getRecipes() {
        List<Recipe> recipes = new ArrayList<>();
        for (NamePair text : getRecipeTexts()) {
            recipes.add(new Recipe(text.getFirst().trim()));
        }
        return recipes;
    }

    /** Each recipe's title and text, in the files' order (SearchActivity searches these). */
    public List<NamePair> getRecipeTexts() {
        List<NamePair> recipes = new ArrayList<>();
        AssetManager assets = MyApplication.getInstance().getAssets();
        for (String file : RECIPE_FILES) {
            try {
                InputStream is = assets.open(file);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                is.close();
                String[] entries = new String(out.toByteArray(), StandardCharsets.UTF_8).split("#123#");
                // Only complete groups of three count, as in the list fragments.
                for (int i = 0; i + 2 < entries.length; i += 3) {
                    NamePair recipe = new NamePair();
                    recipe.setFirst(entries[i]);
                    recipe.setSecond(entries[i + 2]);
                    recipes.add(recipe);
                }
            } catch (IOException e) {
                Log.i("RecipeRepository", "cannot read " + file, e);
            }
        }
        return recipes;
    }
}
