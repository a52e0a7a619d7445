// Stand-in for the MoPub interstitial: the app loads it without a listener, so loading does nothing visible.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void load() {
    }
}
