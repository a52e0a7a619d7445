/*
 * Shares one BannerChooser across the process, so every caller draws from and reshuffles the same
 * list; only the first getInstance uses its context.
 */
package ps.ethserverminer.app;

import android.content.Context;

/** The screen banners of banners.json (MyJsonObject2), loaded on the first getInstance. */
public class BannersList extends BannerChooser {
    private static BannersList instance;

    private BannersList(Context context) {
        bannerListArray = new MyJsonObject2().load(context);
    }

    public static BannersList getInstance(Context context) {
        if (instance == null) {
            instance = new BannersList(context);
        }
        return instance;
    }
}
