package com.tordanex.tamilrecipes.features.mainmenu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.w;

import com.tordanex.tamilrecipes.data.RecipeRepository;
import com.tordanex.tamilrecipes.model.Recipe;

import java.util.List;

public class RecipeListViewModel extends w {
    private p<List<Recipe>> recipes;
    private RecipeRepository repository;

    public RecipeListViewModel(RecipeRepository repository) {
        this.repository = repository;
        // recipes is created in the constructor, so getRecipes never returns null. It only gets
        // data once loadRecipes runs.
        recipes = new p<List<Recipe>>();

    }

    public LiveData<List<Recipe>> getRecipes(){
        return recipes;
    }

    /**
     * Each call reads the repository again.
     */
    public void loadRecipes(){
        recipes.m(repository.getRecipes());
    }
}
