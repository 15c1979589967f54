/*
 * Lists the supported languages. Each pairs a display name, a two-letter language code and an int
 * resId fixed in the constant, and the three values are read only through getters.
 */
package com.solvenix.smoqgames24.app;

import androidx.annotation.Keep;

@Keep
public enum Language {
    ENGLISH("English", "en", 14),
    GERMAN("German", "de", 21),
    SPANISH("Spanish", "es", 45),
    ITALIAN("Italian", "it", 27),
    FRENCH("French", "fr", 18),
    POLISH("Polish", "pl", 37),
    PORTUGUESE("Portuguese", "pt", 38);

    private String name;
    private String languageCode;
    private int resId;

    Language(String name, String languageCode, int resId) {
        this.name = name;
        this.languageCode = languageCode;
        this.resId = resId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
