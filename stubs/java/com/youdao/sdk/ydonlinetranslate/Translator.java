// Stand-in for Youdao's Translator: looks words up in the bundled list /youdao/words.txt.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Translator {

    private static final String WORDS = "/youdao/words.txt";
    private static List<String[]> words;

    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    /**
     * Looks input up (trimmed, ignoring case) in the direction from -> to, on a worker thread.
     * The listener gets onResult with every matching translation, or onError with INPUT_EMPTY or
     * NOT_FOUND.
     */
    public void lookup(final String input, final String requestId, final TranslateListener listener) {
        new Thread(() -> {
            String query = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
            if (query.isEmpty()) {
                listener.onError(TranslateErrorCode.INPUT_EMPTY, requestId);
                return;
            }
            int fromColumn = column(parameters.getFrom());
            int toColumn = column(parameters.getTo());
            List<String> translations = new ArrayList<>();
            if (fromColumn >= 0 && toColumn >= 0) {
                for (String[] pair : words()) {
                    // Only an exact match of the whole trimmed input counts, so phrases or
                    // sentences end in NOT_FOUND; the real SDK translates free text online.
                    if (pair[fromColumn].toLowerCase(Locale.ROOT).equals(query)
                            && !translations.contains(pair[toColumn])) {
                        translations.add(pair[toColumn]);
                    }
                }
            }
            if (translations.isEmpty()) {
                listener.onError(TranslateErrorCode.NOT_FOUND, requestId);
            } else {
                listener.onResult(new Translate(input, translations), input, requestId);
            }
        }, "translator-lookup").start();
    }

    /** Column of the word list for a language: English first, Chinese second. */
    private static int column(Language language) {
        if (language == Language.ENGLISH) {
            return 0;
        }
        return language == Language.CHINESE ? 1 : -1;
    }

    /** Reads the "english<TAB>中文" lines once; lines without a tab are skipped. */
    private static synchronized List<String[]> words() {
        if (words == null) {
            List<String[]> list = new ArrayList<>();
            InputStream in = Translator.class.getResourceAsStream(WORDS);
            if (in == null) {
                // If the list is missing, this exception ends the worker thread and neither
                // listener callback runs; the real SDK reports failures through onError.
                throw new IllegalStateException("Missing classpath resource " + WORDS);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] pair = line.split("\t");
                    if (pair.length == 2) {
                        list.add(new String[] {pair[0].trim(), pair[1].trim()});
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + WORDS, e);
            }
            words = list;
        }
        return words;
    }
}
