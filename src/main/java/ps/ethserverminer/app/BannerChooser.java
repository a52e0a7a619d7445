/*
 * Mixes the app's own banners with the ad networks named admob, yandex, unity, mopub and appodeal.
 * checkBanner says which kind of slot to fill. getBanner picks one shown own banner and saves the
 * page it opens in the URLW preferences. Both shuffle the shared list in place, so the result is
 * random among the matching entries and the order changes on every call.
 */
package ps.ethserverminer.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The choosing rules shared by the banner lists (RewardListFull, BannersList, BannersListFull):
 * each subclass fills bannerListArray from its file.
 */
public class BannerChooser {
    /**
     * Used both as the preferences file name and as the key inside it.
     */
    public static final String URLW = "URLW";

    /**
     * Set by the subclass constructor before any call; a null list throws on the first shuffle.
     */
    protected ArrayList<Banner> bannerListArray;

    // Picks a random shown non-network banner and stores its target URL
    public String getBanner(Context cnt) {
        // Shuffles the shared list in place, so getBannerListArray callers also see the new order.
        Collections.shuffle(bannerListArray);
        for (int i = 0; i < bannerListArray.size(); i++) {


          // A network entry restarts the draw whether or not it is shown. After a shuffle to [B
          // hidden, A shown, admob], B is skipped and A's url is returned; [admob, A, B] restarts
          // at once.
          if (bannerListArray.get(i).getUrl().equals("admob") ||
                  bannerListArray.get(i).getUrl().equals("yandex") ||
                  bannerListArray.get(i).getUrl().equals("unity") ||
                  bannerListArray.get(i).getUrl().equals("mopub") ||
                  bannerListArray.get(i).getUrl().equals("appodeal")) {
              // An ad-network entry met first triggers a fresh shuffle, so a result needs an order
              // where a shown non-network entry comes before every network entry.
              return getBanner(cnt);
          } else if (bannerListArray.get(i).isShow()) {
                // commit writes synchronously before the url is returned, so a reader right after
                // getBanner sees the new urlw.
                SharedPreferences prefs = cnt.getSharedPreferences(
                        URLW, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The URLW preferences keep only the urlw of the most recently picked banner.
                editor.remove(URLW);
                editor.putString(URLW, bannerListArray.get(i).getUrlw()).commit();
                return bannerListArray.get(i).getUrl();
            }
        }
        // Reached when the list is empty or holds only non-network entries, none of them shown; it
        // reshuffles and tries again.
        return getBanner(cnt);
    }
    /**
     * After shuffling, returns the first shown entry's url if it is a network name, "banner" for
     * any other url, and "admob" when the list is empty or shows none.
     */
    public String checkBanner() {
        // An empty list returns before any shuffling.
        if (!bannerListArray.isEmpty()) {
            Collections.shuffle(bannerListArray);
            // The first shown entry decides: [unity hidden, X shown, admob shown] gives "banner",
            // while [admob shown, X, unity] gives "admob".
            for (int i = 0; i < bannerListArray.size(); i++) {

                if (bannerListArray.get(i).getUrl().equals("admob") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                }
                  else if (bannerListArray.get(i).getUrl().equals("yandex")&& bannerListArray.get(i).isShow()){
                    return bannerListArray.get(i).getUrl();
                }
                else if (bannerListArray.get(i).getUrl().equals("unity")&& bannerListArray.get(i).isShow()){
                    return bannerListArray.get(i).getUrl();
                }
                else if (bannerListArray.get(i).getUrl().equals("appodeal") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                }
                else if (bannerListArray.get(i).getUrl().equals("mopub") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                }
                else if ((!bannerListArray.get(i).getUrl().equals("yandex") && !bannerListArray.get(i).getUrl().equals("admob") && !bannerListArray.get(i).getUrl().equals("unity") && !bannerListArray.get(i).getUrl().equals("mopub") && !bannerListArray.get(i).getUrl().equals("appodeal") ) && bannerListArray.get(i).isShow()){
                    // Any shown url outside the five network names counts as an own banner and is
                    // reported only as "banner".
                    return "banner";
                }

            }
        } else {
            return "admob";
        }

        // Reached when entries exist but none is shown: hidden network entries and hidden own
        // banners are all skipped.
        return "admob";
    }

}
