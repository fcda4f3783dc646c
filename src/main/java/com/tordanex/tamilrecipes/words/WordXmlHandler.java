/*
 * SAX content handler that turns each item element of a word document into a WordEntry, built from
 * the element's str attribute and its running index.
 */
package com.tordanex.tamilrecipes.words;

import com.tordanex.tamilrecipes.domain.WordEntry;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class WordXmlHandler extends DefaultHandler {

	private List<WordEntry> words;

	List<WordEntry> getWords() {
		return words;
	}

	@Override
	public void startDocument() {
		// The list is created when the document starts, so getWords returns null before any parse,
		// and each new parse begins from an empty list.
		words = new ArrayList<WordEntry>();
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attr) {
		// Each <item> becomes a word whose id is its position in the list
		if (qName.equalsIgnoreCase("item")) {
			// For example, the third item sees a size of 2 and gets id 2; an item without a str
			// attribute gets null text.
			int id = words.size();
			WordEntry entry = new WordEntry(id, attr.getValue("str"));
			words.add(entry);
		}
	}
}
