// Stand-in for the Yandex interstitial: loadAd posts loaded (or failed without fill), show posts shown then dismissed.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

import standin.MainLooper;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Block id ignored; loads depend only on AdRequest.setFill.
     */
    public void setBlockId(String blockId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.deliver(() -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }

    public void show() {
        MainLooper.post(() -> {
            listener.onAdShown();
            listener.onAdDismissed();
        });
    }
}
