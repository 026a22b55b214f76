// Stand-in for Youdao's TranslateParameters: the source tag and language pair of a Translator.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {

    private final String source;
    private final Language from;
    private final Language to;

    private TranslateParameters(Builder builder) {
        source = builder.source;
        from = builder.from;
        to = builder.to;
    }

    public String getSource() {
        return source;
    }

    public Language getFrom() {
        return from;
    }

    public Language getTo() {
        return to;
    }

    /**
     * This Builder keeps only source, from and to; the SDK's Builder takes further settings.
     */
    public static class Builder {

        private String source;
        private Language from;
        private Language to;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
