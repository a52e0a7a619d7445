// Stand-in for the Yandex banner view: loadAd posts loaded, or failed when AdRequest.setFill(false).
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * Block id ignored; every banner loads or fails only by AdRequest.setFill.
     */
    public void setBlockId(String blockId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.deliver(() -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }
}
