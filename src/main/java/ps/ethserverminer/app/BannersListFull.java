/*
 * Shares one BannerChooser across the process, so every caller draws from and reshuffles the same
 * network list; only the first getInstance uses its context.
 */
package ps.ethserverminer.app;

import android.content.Context;

/** The interstitial networks of bannersBig.json (MyJsonObject3), loaded on the first getInstance. */
public class BannersListFull extends BannerChooser {
    private static BannersListFull instance;

    private BannersListFull(Context context) {
        bannerListArray = new MyJsonObject3().load(context);
    }

    public static BannersListFull getInstance(Context context) {
        if (instance == null) {
            instance = new BannersListFull(context);
        }
        return instance;
    }
}
