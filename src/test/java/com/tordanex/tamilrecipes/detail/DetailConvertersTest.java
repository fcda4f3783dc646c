/*
 * Checks the two legacy keyboard converters against fixed pairs of keyed input and expected
 * Unicode output. LegacyFontConverter.convert turns Kruti Dev keyed text into Devanagari, and
 * TamilTransliterator.transliterate turns Bamini keyed text into Tamil.
 */
package com.tordanex.tamilrecipes.detail;

import static org.junit.Assert.assertEquals;

import com.tordanex.tamilrecipes.converter.TamilTransliterator;
import com.tordanex.tamilrecipes.font.LegacyFontConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailConvertersTest {

    /**
     * Uses the keyed input as the assertion message, so a failing case names the input that went
     * wrong.
     */
    private static void kruti(String keyed, String unicode) {
        assertEquals(keyed, unicode, LegacyFontConverter.convert(keyed));
    }

    @Test
    public void krutiDevLettersHalfFormsAndSigns() {
        kruti("Hkkjr", "भारत");
        kruti("ueLrs", "नमस्ते");
        kruti("vkSj ,d bZ'oj", "और एक ईश्वर");
        kruti("iz'u", "प्रश्न");
        kruti("d`f\"k", "कृषि");
    }

    @Test
    public void krutiDevShortIAndRephMoveToUnicodeOrder() {
        // In these inputs some signs sit in a different keyed position than in the Unicode output,
        // so the converter must reorder letters rather than map them key by key.
        kruti("fdrkc", "किताब");
        kruti("fLFkj", "स्थिर");
        kruti("fgUnh", "हिन्दी");
        kruti("{kf=;", "क्षत्रिय");
        kruti("/keZ", "धर्म");
        kruti("dk;kZy;", "कार्यालय");
    }

    @Test
    public void krutiDevPunctuationComesBackAfterItsKeysAreUsed() {
        // Mixes letters, digits, brackets and separators in one line, so punctuation keys must
        // still come out as punctuation next to the converted letters.
        kruti("gS A ¼d½ 12] 3-5", "है । (क) 12, 3.5");
    }

    @Test
    public void baminiLongerKeysBeforeTheirLetters() {
        // Multi-key sequences must be matched before the single keys they start with; otherwise a
        // longer key would be split into separate letters.
        assertEquals("தமிழ்", TamilTransliterator.transliterate("jkpo;"));
        assertEquals("கோவில் 2", TamilTransliterator.transliterate("Nfhtpy; 2"));
        assertEquals("அம்மா", TamilTransliterator.transliterate("mk;kh"));
        assertEquals("ஸ்ரீ கௌதம், ஜை", TamilTransliterator.transliterate("= nfsjk;> i["));
    }
}
