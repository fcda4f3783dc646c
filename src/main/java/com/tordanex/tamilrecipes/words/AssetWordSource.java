/*
 * Loads the word list from the word.xml asset. loadWords builds a SAX parser, lets WordXmlHandler
 * collect one WordEntry per item element and returns the handler's list. Any failure, from a
 * missing asset to malformed XML, is printed and becomes an empty list.
 */
package com.tordanex.tamilrecipes.words;

import android.content.Context;
import android.content.res.AssetManager;

import com.tordanex.tamilrecipes.data.WordSource;
import com.tordanex.tamilrecipes.domain.WordEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class AssetWordSource implements WordSource {

    private AssetManager assets;

    public AssetWordSource(Context context) {
        assets = context.getAssets();
    }

    private InputSource openInputSource() throws IOException {
        return new InputSource(assets.open("word.xml"));
    }

    @Override
    public List<WordEntry> loadWords() {
        try {
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();

            WordXmlHandler saxHandler = new WordXmlHandler();
            xmlReader.setContentHandler(saxHandler);
            InputSource inputSource = openInputSource();
            try {
                xmlReader.parse(inputSource);
            } finally {
                // Closes the asset stream even when parse throws, before the exception reaches the
                // outer catch.
                inputSource.getByteStream().close();
            }

            return saxHandler.getWords();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<WordEntry>();
    }
}
