// Stand-in for the Yandex rewarded ad: loadAd posts loaded (or failed without fill), show posts shown, rewarded, dismissed.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

import standin.MainLooper;

public class RewardedAd {
    private RewardedAdEventListener listener;

    public RewardedAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.deliver(() -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }

    public void show() {
        MainLooper.post(() -> {
            listener.onAdShown();
            // Every show rewards here; Yandex rewards only a view the user completes.
            listener.onRewarded(new Reward());
            listener.onAdDismissed();
        });
    }
}
