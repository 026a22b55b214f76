// Stand-in for iFlytek's RecognizerDialog: dictation whose "heard" text a test supplies beforehand.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {

    private static String nextResult;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    /** A non-null listener is told onInit(0) on the main looper. */
    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            mainHandler.post(() -> initListener.onInit(0));
        }
    }

    /**
     * Sets the result the next show() delivers, in iat JSON form, e.g.
     * {"sn":1,"ls":true,"ws":[{"cw":[{"w":"你好"}]}]}. It is used once.
     */
    public static synchronized void setNextResult(String resultJson) {
        nextResult = resultJson;
    }

    private static synchronized String takeNextResult() {
        String result = nextResult;
        nextResult = null;
        return result;
    }

    /** Accepted and ignored: no parameter changes what the stand-in does. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers, on the main looper, the result set by setNextResult as the last piece, or
     * onError(ERROR_NO_SPEECH) when none was set.
     */
    public void show() {
        final String result = takeNextResult();
        final RecognizerDialogListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(() -> {
            if (result != null) {
                target.onResult(new RecognizerResult(result), true);
            } else {
                target.onError(new SpeechError(SpeechError.ERROR_NO_SPEECH, "您好像没有说话哦"));
            }
        });
    }
}
