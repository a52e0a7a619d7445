// Stand-in for the Yandex ad request and its builder; also holds the network's fill switch (setFill).
package com.yandex.mobile.ads.common;

import java.util.function.Consumer;

import standin.MainLooper;

public class AdRequest {
    private static boolean fill = true;

    /** Test switch: false makes every load fail with onAdFailedToLoad. */
    public static void setFill(boolean fill) {
        AdRequest.fill = fill;
    }

    /** Posts loaded, or failed with a no-fill error when the network does not fill. */
    public void deliver(Runnable loaded, Consumer<AdRequestError> failed) {
        // Test-only; the Yandex AdRequest has no such method.
        MainLooper.load(fill, loaded, () -> failed.accept(new AdRequestError("no fill")));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
