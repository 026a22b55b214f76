// Stand-in for iFlytek's SpeechUtility: the SDK entry that is created once with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    /** Accepts params such as "appid=..."; nothing here needs them. */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
