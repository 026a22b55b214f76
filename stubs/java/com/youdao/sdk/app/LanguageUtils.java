// Stand-in for Youdao's LanguageUtils: finds a Language by its display name.
package com.youdao.sdk.app;

public class LanguageUtils {

    /** Returns the language named name ("中文", "英文"), or null for an unknown name. */
    public static Language getLangByName(String name) {
        for (Language language : Language.values()) {
            if (language.getName().equals(name)) {
                return language;
            }
        }
        return null;
    }
}
