// Stand-in for iFlytek's RecognizerResult: one piece of a recognition result, as iat JSON text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
