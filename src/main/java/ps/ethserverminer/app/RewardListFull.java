package ps.ethserverminer.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * One shared cache of the banners read by RewardObject, loaded on the first getInstance and not
 * reloaded afterwards.
 */
public class RewardListFull {
    private static RewardListFull instance;
    private Random rand = new Random();
    public static final String URLW = "URLW";


    private RewardObject myJsonObject2;
    private ArrayList<Banner> bannerListArray;

    private RewardListFull(Context context) {
        bannerListArray = new ArrayList<>();
        myJsonObject2 = new RewardObject();
        bannerListArray = myJsonObject2.load(context);
    }

    /**
     * Only the first caller's context is used for loading.
     */
    public static RewardListFull getInstance(Context context) {

        if (instance == null) {
            instance = new RewardListFull(context);
        }

        return instance;
    }

    public ArrayList<Banner> getBannerListArray() {
        return bannerListArray;
    }

    public void setBannerListArray(ArrayList<Banner> bannerListArray) {
        this.bannerListArray = bannerListArray;
    }


    // Picks a random shown non-network banner and stores its target URL
    public String getBanner(Context cnt) {
        // Shuffles the shared list in place, so getBannerListArray callers also see the new order.
        Collections.shuffle(bannerListArray);
        for (int i = 0; i < bannerListArray.size(); i++) {


          if (bannerListArray.get(i).getUrl().equals("admob") ||
                  bannerListArray.get(i).getUrl().equals("yandex") ||
                  bannerListArray.get(i).getUrl().equals("unity") ||
                  bannerListArray.get(i).getUrl().equals("mopub") ||
                  bannerListArray.get(i).getUrl().equals("appodeal")) {
              // An ad-network entry met first triggers a fresh shuffle, so a result needs an order
              // where a shown non-network entry comes before every network entry.
              return getBanner(cnt);
          } else if (bannerListArray.get(i).isShow()) {
                SharedPreferences prefs = cnt.getSharedPreferences(
                        URLW, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The URLW preferences keep only the urlw of the most recently picked banner.
                editor.remove(URLW);
                editor.putString(URLW, bannerListArray.get(i).getUrlw()).commit();
                return bannerListArray.get(i).getUrl();
            }
        }
        return getBanner(cnt);
    }
    /**
     * After shuffling, returns the first shown entry's url if it is a network name, "banner" for
     * any other url, and "admob" when the list is empty.
     */
    public String checkBanner() {
        if (!bannerListArray.isEmpty()) {
            Collections.shuffle(bannerListArray);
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
                    return "banner";
                }

            }
        } else {
            return "admob";
        }

        return checkBanner();
    }


}
