/*
 * Exposes a recipe list as LiveData. The repository comes in through the constructor, and
 * getRecipes hands out the holder as read-only LiveData. loadRecipes reads the repository
 * synchronously and publishes the result with setValue, which must run on the main thread.
 * Observers receive no value until the first load.
 */
package com.tordanex.tamilrecipes.features.mainmenu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tordanex.tamilrecipes.data.RecipeRepository;
import com.tordanex.tamilrecipes.model.Recipe;

import java.util.List;

public class RecipeListViewModel extends ViewModel {
    private MutableLiveData<List<Recipe>> recipes;
    private RecipeRepository repository;

    public RecipeListViewModel(RecipeRepository repository) {
        this.repository = repository;
        recipes = new MutableLiveData<List<Recipe>>();

    }

    public LiveData<List<Recipe>> getRecipes(){
        return recipes;
    }

    public void loadRecipes(){
        recipes.setValue(repository.getRecipes());
    }
}
