// Stand-in for Youdao's TranslateErrorCode: why a lookup gave no translation.
package com.youdao.sdk.ydtranslate;

/**
 * Only two codes; the SDK defines many more.
 */
public enum TranslateErrorCode {
    /** The input was empty (or only spaces). */
    INPUT_EMPTY,
    /** The word list has no translation for the input. */
    NOT_FOUND
}
