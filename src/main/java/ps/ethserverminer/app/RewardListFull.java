/*
 * Holds one shared banner list, loaded from reward.json through RewardObject when the first
 * getInstance call creates the instance; setBannerListArray can replace the list later.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class RewardListFull extends BannerChooser {
    private static RewardListFull instance;
    private Random rand = new Random();


    private RewardObject rewardObject;

    private RewardListFull(Context context) {
        rewardObject = new RewardObject();
        bannerListArray = rewardObject.load(context);
    }

    public static RewardListFull getInstance(Context context) {

        // Only the first caller's context is used to load; later calls get the same list even if
        // the file has changed since.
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

}
