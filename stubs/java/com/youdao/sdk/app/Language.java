// Stand-in for Youdao's Language: the languages the translator knows (only those the app names).
package com.youdao.sdk.app;

public enum Language {

    CHINESE("中文", "zh-CHS"),
    ENGLISH("英文", "EN");

    private final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The Chinese display name, e.g. "英文". */
    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
