// Stand-in for iFlytek's SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Nothing was heard (no recognition result was available). */
    public static final int ERROR_NO_SPEECH = 10118;
    /** No audio could be recorded (there is no microphone here). */
    public static final int ERROR_AUDIO_RECORD = 20006;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }
}
