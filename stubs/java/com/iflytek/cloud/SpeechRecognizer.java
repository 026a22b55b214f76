// Stand-in for iFlytek's SpeechRecognizer: dictation without a dialog. There is no microphone here.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer(InitListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onInit(0));
        }
    }

    /** Creates a recognizer; a non-null listener is told onInit(0) on the main looper. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** Accepted and ignored: no parameter changes what the stand-in does. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0 (started); the listener then gets onError(ERROR_AUDIO_RECORD) on the main looper. */
    public int startListening(RecognizerListener listener) {
        mainHandler.post(() -> listener.onError(new SpeechError(SpeechError.ERROR_AUDIO_RECORD, "录音失败：没有可用的麦克风")));
        return 0;
    }
}
