// Stand-in for the Bmob SDK entry point: keeps the application context that the local tables live under.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    private static Context sContext;

    /**
     * The appKey is ignored here, unlike the SDK.
     */
    public static void initialize(Context context, String appKey) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
