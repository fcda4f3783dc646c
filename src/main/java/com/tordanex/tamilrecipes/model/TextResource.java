/*
 * Holds text set once in the constructor; HintState rebuilds one from parcels.
 */
package com.tordanex.tamilrecipes.model;

/**
 * A question's text.
 */
public class TextResource {
    private String text;

    public TextResource(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
