/*
 * Holds a recipe's title, set in the constructor with no setter.
 */
package com.tordanex.tamilrecipes.model;

public class Recipe {
    private String title;

    public Recipe(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
