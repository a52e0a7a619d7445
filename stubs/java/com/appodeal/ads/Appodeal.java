// Stand-in for the Appodeal ads SDK: initialized types fill at once (see setFill) and post their callbacks.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import standin.MainLooper;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int BANNER = 4 | BANNER_VIEW;

    private static int initialized;
    private static boolean fill = true;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    /** Test switch: false makes every ad type fail to load. */
    public static void setFill(boolean fill) {
        Appodeal.fill = fill;
    }

    /**
     * Only records the types and ignores appKey; no ad is requested, whereas the SDK starts
     * loading ads on initialize.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        initialized |= adTypes;
    }

    public static boolean isLoaded(int adType) {
        return fill && (initialized & adType) != 0;
    }

    /**
     * Ignores the flag; in the SDK it allows 728x90 banners on tablets.
     */
    public static void set728x90Banners(boolean enabled) {
    }

    public static BannerView getBannerView(Context context) {
        return new BannerView(context);
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /** An initialized interstitial reports at once whether it loaded. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        if ((initialized & INTERSTITIAL) != 0)
            MainLooper.load(fill, () -> callbacks.onInterstitialLoaded(true), callbacks::onInterstitialFailedToLoad);
    }

    /** Posts the show sequence to the callbacks set by then. */
    public static void show(Activity activity, int adType) {
        boolean loaded = isLoaded(adType);
        MainLooper.post(() -> {
            if (adType == BANNER_VIEW && bannerCallbacks != null) {
                if (loaded) {
                    bannerCallbacks.onBannerLoaded(50, false);
                    bannerCallbacks.onBannerShown();
                } else {
                    bannerCallbacks.onBannerFailedToLoad();
                }
            } else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                if (loaded) {
                    interstitialCallbacks.onInterstitialShown();
                    interstitialCallbacks.onInterstitialClosed();
                } else {
                    interstitialCallbacks.onInterstitialShowFailed();
                }
            } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                if (loaded) {
                    rewardedVideoCallbacks.onRewardedVideoShown();
                    rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                }
            }
        });
    }
}
