/*
 * Robolectric tests of the screen banners and the interstitial count. Each test boots a Phone and
 * opens mining for a server user. It then watches the banner ImageView, the "count ad" and
 * BannerChooser.URLW shared preferences, and the intents collected in phone.outside. Two tests
 * replace a banner list: one swaps the singleton BannersList's list and restores it in finally so
 * later tests in the run see the file's list; the other sets a fresh BannerChooser's list
 * directly.
 */
package ps.ethserverminer.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appodeal.ads.BannerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ps.ethserverminer.app.MiningTest.openMiningShowingUser;
import static ps.ethserverminer.app.MiningTest.user;
import static ps.ethserverminer.app.Phone.app;
import static ps.ethserverminer.app.Phone.prefs;

/** Job 8: the screen banners (banners.json) and the interstitial cadence (bannersBig.json, "count ad"). */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot(false);
    }

    /**
     * Each of these preferences lives in a file named like its key, and an absent value reads as
     * "" or 0.
     */
    private static String urlw() {
        return prefs(BannerChooser.URLW).getString(BannerChooser.URLW, "");
    }

    private static int countAd() {
        return prefs("count ad").getInt("count ad", 0);
    }

    @Test
    public void imageBannerIsShownAndOpensItsPage() throws Exception {
        MainAcrivity main = openMiningShowingUser(phone, user("55500006000000000006", 0, 0, 0));
        ImageView banner = main.findViewById(R.id.imageViewBanner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout4).getVisibility());
        // The drawable being set marks the image banner as loaded, and only then is its page
        // expected in URLW.
        phone.until(10000, () -> banner.getDrawable() != null);
        assertEquals("https://www.example.com/", urlw());

        banner.performClick();
        phone.run(300, 1000);
        // The last intent sent outside the app is the one from the banner click.
        Intent browser = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/", browser.getDataString());
    }

    @Test
    public void interstitialComesEveryCaclResultScreenChanges() throws Exception {
        // A balance of 0.1 ETH makes the cadence constant 3 + 1 = 4 screen changes.
        MainAcrivity main = openMiningShowingUser(phone, user("55500007000000000007", 1000000, 0, 0));
        main.findViewById(R.id.referalsBonuses).performClick();
        phone.until(10000, () -> countAd() == 1);
        phone.waitFor(Referals.class, 1000).findViewById(R.id.main_scree_btn2).performClick();
        phone.until(10000, () -> countAd() == 2);
        phone.waitFor(MainAcrivity.class, 1000).findViewById(R.id.referalsBonuses).performClick();
        phone.until(10000, () -> countAd() == 3);
        // A further second with no change shows that the third screen change did not bring the
        // interstitial early.
        phone.run(1000, 1000);
        assertEquals(3, countAd());

        // The fourth: bannersBig.json's appodeal interstitial is shown, which starts the count again.
        phone.waitFor(Referals.class, 1000).findViewById(R.id.main_scree_btn2).performClick();
        phone.until(10000, () -> countAd() == 0);
    }

    @Test
    public void networkEntryPutsThatNetworksBannerInTheLayout() throws Exception {
        openMiningShowingUser(phone, user("55500008000000000008", 0, 0, 0));
        // Waits until a banner page is stored, so the list swap below happens after the mining
        // screen has made its choice.
        phone.until(10000, () -> !urlw().isEmpty());
        BannersList banners = BannersList.getInstance(app());
        ArrayList<Banner> file = banners.bannerListArray;
        // The shown appodeal entry comes first and the image is marked not shown, so the single
        // expected child in Referals' layout is a BannerView.
        banners.bannerListArray = new ArrayList<>(Arrays.asList(new Banner("", "appodeal", true), new Banner("", "img", false)));
        try {
            phone.top().findViewById(R.id.referalsBonuses).performClick();
            Referals referals = phone.waitFor(Referals.class, 10000);
            phone.run(300, 1000);
            LinearLayout layout = referals.findViewById(R.id.linearLayout4);
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertEquals(1, layout.getChildCount());
            assertTrue(layout.getChildAt(0) instanceof BannerView);
        } finally {
            banners.bannerListArray = file;
        }
    }

    @Test
    public void getBannerPicksAShownImageAndStoresItsPage() {
        BannerChooser chooser = new BannerChooser();
        chooser.bannerListArray = new ArrayList<>(Arrays.asList(new Banner("https://a.example/", "a.png", false),
                new Banner("", "appodeal", true), new Banner("https://b.example/", "b.png", true)));
        // Presetting "old" proves that getBanner overwrites the stored page.
        prefs(BannerChooser.URLW).edit().putString(BannerChooser.URLW, "old").commit();
        // b.png is the only entry that is marked shown and is not the appodeal network, so every
        // one of the ten calls must pick it.
        for (int i = 0; i < 10; i++) {
            assertEquals("b.png", chooser.getBanner(app()));
            assertEquals("https://b.example/", urlw());
        }
    }
}
