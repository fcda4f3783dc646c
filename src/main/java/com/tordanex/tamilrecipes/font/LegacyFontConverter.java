package com.tordanex.tamilrecipes.font;

/**
 * Converts text keyed for the Kruti Dev 010 font to Unicode Devanagari through a fixed chain of
 * replacements. Characters with no rule, such as digits, spaces and line breaks, pass through
 * unchanged.
 */
public class LegacyFontConverter {

    /**
     * Each replace works on the output of the one before, so the order is the rule set: longer
     * keys run before the keys they contain. Half consonants become consonant + virama, and the
     * "k" stroke that completes a half form removes that virama before the remaining "k" become
     * the aa sign. The short i sign "f" is keyed before its consonant cluster and the reph "Z"
     * after it; both are moved to their Unicode places near the end. ASCII punctuation, which
     * the font keys on other keys, is restored last, after the keys it reuses are gone.
     */
    public static String convert(String input) {
        return input
                // Combined signs
                .replace("±", "Zं")
                .replace("È", "ीं")
                .replace("bZ", "ई")

                // Vowels
                .replace("v‚", "ऑ")
                .replace("vks", "ओ")
                .replace("vkS", "औ")
                .replace("vk", "आ")
                .replace("v", "अ")
                .replace("b", "इ")
                .replace("m", "उ")
                .replace("Å", "ऊ")
                .replace(",s", "ऐ")
                .replace(",", "ए")
                .replace("_", "ऋ")

                // Conjuncts
                .replace("Ù", "त्त्")
                .replace("ô", "क्क")
                .replace("™", "न्न्")
                .replace("é", "न्न")
                .replace("í", "द्द")
                .replace("{", "क्ष्")
                .replace("«", "त्र्")
                .replace("=", "त्र")
                .replace("|", "द्य")
                .replace("K", "ज्ञ")
                .replace("}", "द्व")
                .replace("J", "श्र")
                .replace(")", "द्ध")
                .replace("–", "दृ")
                .replace("—", "कृ")
                .replace("à", "ह्न")
                .replace("á", "ह्य")
                .replace("â", "हृ")
                .replace("ã", "ह्म")
                .replace("º", "ह्")
                .replace("ê", "ट्ट")
                .replace("ë", "ट्ठ")
                .replace("ì", "ड्ड")
                .replace("ï", "ड्ढ")
                .replace("Ø", "क्र")
                .replace("ç", "प्र")
                .replace("æ", "द्र")
                .replace("î", "्य")
                .replace("ª", "्र")
                .replace("z", "्र")
                .replace("#", "रु")
                .replace(":", "रू")

                // Half consonants
                .replace("D", "क्")
                .replace("[", "ख्")
                .replace("X", "ग्")
                .replace("?", "घ्")
                .replace("P", "च्")
                .replace("T", "ज्")
                .replace("÷", "झ्")
                .replace(".", "ण्")
                .replace("R", "त्")
                .replace("F", "थ्")
                .replace("/", "ध्")
                .replace("è", "ध्")
                .replace("U", "न्")
                .replace("I", "प्")
                .replace("¶", "फ्")
                .replace("C", "ब्")
                .replace("H", "भ्")
                .replace("E", "म्")
                .replace("¸", "य्")
                .replace("Y", "ल्")
                .replace("O", "व्")
                .replace("'", "श्")
                .replace("\"", "ष्")
                .replace("L", "स्")

                // Full consonants
                .replace("d", "क")
                .replace("x", "ग")
                .replace("Ä", "घ")
                .replace("³", "ङ")
                .replace("p", "च")
                .replace("N", "छ")
                .replace("t", "ज")
                .replace(">", "झ")
                .replace("¥", "ञ")
                .replace("V", "ट")
                .replace("B", "ठ")
                .replace("M", "ड")
                .replace("<", "ढ")
                .replace("r", "त")
                .replace("n", "द")
                .replace("u", "न")
                .replace("i", "प")
                .replace("Q", "फ")
                .replace("c", "ब")
                .replace("e", "म")
                .replace(";", "य")
                .replace("j", "र")
                .replace("y", "ल")
                .replace("G", "ळ")
                .replace("o", "व")
                .replace("l", "स")
                .replace("g", "ह")

                // The stroke after a half form completes it
                .replace("्k", "")

                // Vowel signs
                .replace("‚", "ॉ")
                .replace("ks", "ो")
                .replace("kS", "ौ")
                .replace("k", "ा")
                .replace("h", "ी")
                .replace("q", "ु")
                .replace("w", "ू")
                .replace("`", "ृ")
                .replace("s", "े")
                .replace("S", "ै")
                .replace("a", "ं")
                .replace("¡", "ँ")
                .replace("%", "ः")
                .replace("W", "ॅ")
                .replace("~", "्")
                .replace("+", "़")
                .replace("·", "ऽ")

                // Short i: keyed before the cluster, written after it
                .replaceAll("f((?:[क-ह]़?्)*[क-ह]़?)", "$1ि")
                .replace("f", "ि")
                // Reph: keyed after the cluster and its signs, written before them
                .replaceAll("((?:[क-ह]़?्)*[क-ह]़?[ा-ौंँ]*)Z", "र्$1")
                .replace("Z", "र्")

                // Punctuation
                .replace("A", "।")
                .replace("-", ".")
                .replace("&", "-")
                .replace("]", ",")
                .replace("@", "/")
                .replace("\\", "?")
                .replace("(", ";")
                .replace("¼", "(")
                .replace("½", ")")
                .replace("¿", "{")
                .replace("À", "}")
                .replace("¾", "=")
                .replace("^", "‘")
                .replace("*", "’")
                .replace("Þ", "“")
                .replace("ß", "”")
                .replace("ñ", "॰")
                ;
    }

}
