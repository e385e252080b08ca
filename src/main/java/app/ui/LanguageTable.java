/*
 * Language choices as rows of {display name, language code, region}. The region is empty in every
 * row except the two Chinese rows. Those rows share code "zh" and are told apart by "cn" and "tw",
 * so lookups that match only the code cannot separate them. Display names are written in their own
 * language, and row order is the order of the list.
 */
package app.ui;

public abstract class LanguageTable {
    public static final String[][] languages = new String[][]{
            new String[]{"Azərbaycan", "az", ""},
            new String[]{"Bahasa Indonesia", "in", ""},
            new String[]{"Bahasa Melayu", "ms", ""},
            new String[]{"čeština", "cs", ""},
            new String[]{"Deutsch", "de", ""},
            new String[]{"English", "en", ""},
            new String[]{"Español", "es", ""},
            new String[]{"Filipino", "fil", ""},
            new String[]{"Français", "fr", ""},
            new String[]{"Italiano", "it", ""},
            new String[]{"Magyar", "hu", ""},
            new String[]{"Nederlands", "nl", ""},
            new String[]{"Polski", "pl", ""},
            new String[]{"Português", "pt", ""},
            new String[]{"Română", "ro", ""},
            new String[]{"Tiếng Việt", "vi", ""},
            new String[]{"Türkçe", "tr", ""},
            new String[]{"Ελληνικά", "el", ""},
            new String[]{"ру\u0301сский", "ru", ""},
            new String[]{"українська", "uk", ""},
            new String[]{"فارسی", "fa", ""},
            new String[]{"हिन्दी", "hi", ""},
            new String[]{"ภาษาไทย", "th", ""},
            new String[]{"বাংলা", "bn", ""},
            new String[]{"العربية", "ar", ""},
            new String[]{"한국어", "ko", ""},
            new String[]{"日本語", "ja", ""},
            new String[]{"简体中文", "zh", "cn"},
            new String[]{"繁體中文", "zh", "tw"}
    };

}
