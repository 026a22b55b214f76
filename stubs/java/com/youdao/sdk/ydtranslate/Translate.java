// Stand-in for Youdao's Translate: the result of one lookup.
package com.youdao.sdk.ydtranslate;

import java.util.List;

/**
 * Holds only the query and translations; the SDK's Translate carries more, such as explanations.
 */
public class Translate {

    private final String query;
    private final List<String> translations;

    public Translate(String query, List<String> translations) {
        this.query = query;
        this.translations = translations;
    }

    /** The text that was looked up. */
    public String getQuery() {
        return query;
    }

    public List<String> getTranslations() {
        return translations;
    }
}
