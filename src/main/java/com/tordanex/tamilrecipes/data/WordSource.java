package com.tordanex.tamilrecipes.data;

import com.tordanex.tamilrecipes.domain.WordEntry;

import java.util.List;

/**
 * Supplies the words a game round is built from.
 */
public interface WordSource {

    List<WordEntry> loadWords();
}
