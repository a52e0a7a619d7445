// Stand-in for Google's AdvertisingIdClient: answers a fixed advertising id with ad tracking allowed, or throws what a test set.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private static IOException failure;

    /** A test's call: getAdvertisingIdInfo throws the given exception until it is set back to null. */
    public static void setFailure(IOException failure) {
        AdvertisingIdClient.failure = failure;
    }

    /**
     * No main-thread check here, whereas Google's client throws IllegalStateException when called
     * on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (failure != null) {
            throw failure;
        }
        return new Info("38400000-8cf0-11bd-b23e-10b96e40000d", false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
