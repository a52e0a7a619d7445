/*
 * Robolectric tests of power boosts bought with rewarded ads from MainAcrivity. askAndConfirm taps
 * a view, expects the ads prompt dialog and accepts it, and the tests then watch the server user's
 * POWER and BONUS_TIMER. The network chain is steered through static fill switches on the
 * Appodeal, UnityAds and AdRequest classes, and through the singleton RewardListFull's list, which
 * one test swaps and restores in finally.
 */
package ps.ethserverminer.app;

import android.app.Dialog;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ps.ethserverminer.app.MiningTest.openMiningShowingUser;
import static ps.ethserverminer.app.MiningTest.user;
import static ps.ethserverminer.app.Phone.dialogText;
import static ps.ethserverminer.app.Phone.text;

/** Job 7: a power boost by rewarded ad from MainAcrivity's level images. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot(false);
    }

    /**
     * The fill switches are static, so they are turned back on after every test; a test that fails
     * while they are off would otherwise leave later tests without fill.
     */
    @After
    public void fill() {
        Appodeal.setFill(true);
        UnityAds.setFill(true);
        AdRequest.setFill(true);
    }

    /** Taps the view, checks that it asks before the ad, and says yes. */
    private void askAndConfirm(MainAcrivity main, int view) throws InterruptedException {
        main.findViewById(view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must carry the ads prompt before the yes button is pressed.
        assertEquals(main.getString(R.string.ads_text), text(dialog));
        dialog.findViewById(R.id.button6).performClick();
        phone.run(300, 1000);
    }

    private static int power(String refCode) {
        return Phone.server.user(refCode).POWER;
    }

    @Test
    public void rewardedAdRaisesThePowerOnTheServer() throws Exception {
        MainAcrivity main = openMiningShowingUser(phone, user("55500004000000000004", 0, 0, 0));
        // One second back, so the server's new BONUS_TIMER, compared as a date string, must not be
        // older than this.
        String before = ApiServer.date(System.currentTimeMillis() - 1000);

        // reward.json shows only appodeal: its reward sends power 1 with a new 6 h timer.
        askAndConfirm(main, R.id.image1);
        phone.until(10000, () -> power("55500004") == 1);
        assertTrue(Phone.server.user("55500004").BONUS_TIMER.compareTo(before) >= 0);
        // With power 1 the counter is expected to end in "1/8", and Simulation2's static level to
        // follow.
        phone.until(10000, () -> text(main, R.id.counter2).endsWith(" 1/8"));
        assertEquals(1, Simulation2.bonusLevel);
    }

    @Test
    public void withoutFillFallsToTheNextNetworksThenTellsTheUser() throws Exception {
        MainAcrivity main = openMiningShowingUser(phone, user("55500005000000000005", 0, 0, 0));
        Appodeal.setFill(false);
        UnityAds.setFill(false);
        AdRequest.setFill(false);

        // appodeal -> unity -> yandex, none fills: the user is told, the power stays.
        askAndConfirm(main, R.id.buttonStart2);
        phone.until(5000, () -> dialogText().equals(main.getString(R.string.fail_to_load_ads)));
        // Two more seconds with no fill show that no late reward raises the power.
        phone.run(2000, 2000);
        assertEquals(0, power("55500005"));

        // The last of the chain (yandex) fills: its reward raises the power once.
        AdRequest.setFill(true);
        askAndConfirm(main, R.id.buttonStart2);
        phone.until(10000, () -> power("55500005") == 1);
        // The extra second checks that the reward is counted once and not applied again later.
        phone.run(1000, 1000);
        assertEquals(1, power("55500005"));
    }

    @Test
    public void theUsersAnswerToAFailedAdTakesTheLoadingOverlayAway() throws Exception {
        MainAcrivity main = openMiningShowingUser(phone, user("55500010000000000010", 0, 0, 0));
        RewardListFull rewards = RewardListFull.getInstance(main);
        ArrayList<Banner> file = rewards.bannerListArray;
        // Only yandex is listed, which leaves the yandex then unity chain described below.
        rewards.bannerListArray = new ArrayList<>(Arrays.asList(new Banner("", "yandex", true)));
        UnityAds.setFill(false);
        AdRequest.setFill(false);
        try {
            // yandex -> unity, neither fills and no network comes after: the user is told.
            askAndConfirm(main, R.id.buttonStart2);
            phone.until(5000, () -> dialogText().equals(main.getString(R.string.fail_to_load_ads)));
            // The loading overlay is expected to stay until the user answers the failure dialog.
            assertEquals(View.VISIBLE, main.findViewById(R.id.imageView4).getVisibility());
            ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
            assertEquals(View.GONE, main.findViewById(R.id.imageView4).getVisibility());
        } finally {
            rewards.bannerListArray = file;
        }
    }
}
