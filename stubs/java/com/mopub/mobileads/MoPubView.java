// Stand-in for the MoPub banner view: loadAd posts loaded, or failed with NO_FILL when MoPub.setFill(false).
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

import standin.MainLooper;

public class MoPubView extends FrameLayout {
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    /**
     * The id is ignored, so loads succeed or fail only by MoPub.setFill.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize size) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MainLooper.load(MoPub.isFilling(), () -> listener.onBannerLoaded(this),
                () -> listener.onBannerFailed(this, MoPubErrorCode.NO_FILL));
    }

    public enum MoPubAdSize {
        HEIGHT_50
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
