// Stand-in for the MoPub SDK entry point: initialization finishes at once (posted); setFill switches banner fill.
package com.mopub.common;

import android.content.Context;

import standin.MainLooper;

public final class MoPub {
    private static boolean fill = true;

    private MoPub() {
    }

    /** Test switch: false makes banner loads fail with NO_FILL. */
    public static void setFill(boolean fill) {
        MoPub.fill = fill;
    }

    /**
     * Test-only; the MoPub SDK has no such getter.
     */
    public static boolean isFilling() {
        return fill;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        MainLooper.post(listener::onInitializationFinished);
    }
}
