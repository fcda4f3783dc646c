package com.tordanex.tamilrecipes.domain;

/**
 * One word of the word list; the id is its position in the list.
 */
public class WordEntry {
    private int id;
    private String word;

    public WordEntry(int id, String word) {
        this.id = id;
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }
}
