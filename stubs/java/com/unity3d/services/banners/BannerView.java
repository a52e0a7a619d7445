// Stand-in for the Unity banner view: load posts loaded when its placement is ready, else failed with NO_FILL.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

import standin.MainLooper;

public class BannerView extends FrameLayout {
    private final String placementId;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        // The size argument is ignored here.
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        MainLooper.load(UnityAds.isReady(placementId), () -> listener.onBannerLoaded(this),
                () -> listener.onBannerFailedToLoad(this, new BannerErrorInfo(BannerErrorCode.NO_FILL)));
    }

    /** Banner events; the app overrides them and calls super. */
    public static class Listener {
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }

        public void onBannerClick(BannerView bannerView) {
        }

        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}
