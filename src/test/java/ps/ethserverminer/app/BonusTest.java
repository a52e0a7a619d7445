/*
 * Robolectric tests of the Bonus screen against the in-process ApiServer. Each test stores a
 * server user with arranged fields, starts at MainAcrivity, taps through to Bonus and waits for
 * its list adapter. It then checks card visibility, the local "count" preference and the server
 * user's fields, which are looked up by the first eight characters of the account id. Tests that
 * change shared singletons, Config's JSON and ArrayA's quest list, put them back in finally so
 * later tests in the same run are unaffected.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.offertoro.sdk.sdk.OffersInit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.app;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.dialogText;
import static ps.ethserverminer.app.Phone.prefs;

/** Job 10: the Bonus screen's cards, quests and the "don't leave too early" dialog. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {
    /** Signs in account id (its server user arranged by arrange), starts the app and waits on MainAcrivity. */
    static Phone start(String id, Consumer<ApiServer.User> arrange) throws Exception {
        Phone phone = Phone.boot(false);
        ApiServer.User user = ApiServer.newUser(id, "Bonus Miner");
        arrange.accept(user);
        phone.openMining(user);
        phone.run(1000, 10000);
        return phone;
    }

    /** Taps viewId on MainAcrivity and waits until Bonus has the user from the server. */
    static Bonus bonus(Phone phone, int viewId) throws InterruptedException {
        phone.waitFor(MainAcrivity.class, 20000).findViewById(viewId).performClick();
        Bonus bonus = phone.waitFor(Bonus.class, 20000);
        RecyclerView rv = bonus.findViewById(R.id.rv);
        // The adapter being set marks that Bonus has the user from the server.
        phone.until(() -> rv.getAdapter() != null);
        return bonus;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** start, with the offer dialog seen just now: MainAcrivity then neither shows it nor takes the wall's credits. */
    private Phone phone(String id, Consumer<ApiServer.User> arrange) throws Exception {
        prefs("OFFER_TIMER").edit().putLong("OFFER_TIMER", System.currentTimeMillis()).commit();
        return start(id, arrange);
    }

    /** Goes to another app for awayMillis and comes back to the screen in front. */
    private static void leaveAndComeBack(Phone phone, long awayMillis) throws InterruptedException {
        // The last controller in the list is the screen in front.
        ActivityController<? extends Activity> front = phone.screens.get(phone.screens.size() - 1);
        // Pause then stop, and later restart, start, resume, is the order Android uses when the
        // user leaves an app and returns, so the screen's return code runs as it would in real
        // use.
        front.pause().stop();
        phone.run(awayMillis, awayMillis);
        front.restart().start().resume();
        phone.run(300, 2000);
    }

    @Test
    public void newUserTakesTheDailyBonus() throws Exception {
        Phone phone = phone("330100000000000000001", u -> {});
        Bonus bonus = bonus(phone, R.id.buttonReferals);
        phone.until(() -> visibility(bonus, R.id.linearLayout9) == View.VISIBLE);
        tap(bonus, R.id.linearLayout9);
        // The dialog pairs count 50 with 0.000005 ETH, just as Box pairs 2500000 with 0.25 ETH:
        // one count unit is shown as 0.0000001 ETH.
        phone.until(() -> count() == 50);
        assertEquals(View.GONE, visibility(bonus, R.id.linearLayout9));
        assertEquals("0.000005 ETH", dialogText());
        String daily = Phone.server.user("33010000").DAILY;
        // DAILY is compared as a string with the date one minute ago, which relies on
        // ApiServer.date strings sorting in time order.
        assertTrue(daily, daily.compareTo(ApiServer.date(System.currentTimeMillis() - 60000)) > 0);
    }

    @Test
    public void dailyTakenWithin24HoursAndNineReferralsGiveNothing() throws Exception {
        Phone phone = phone("330200000000000000001", u -> {
            // 23 hours is inside the 24-hour wait, and 9 referrals is one short of the ten the
            // next card needs.
            u.DAILY = ApiServer.date(System.currentTimeMillis() - 23 * 3600000L);
            u.REFERALS = 9;
        });
        Bonus bonus = bonus(phone, R.id.buttonReferals);
        assertEquals(View.GONE, visibility(bonus, R.id.linearLayout9));
        assertEquals(View.VISIBLE, visibility(bonus, R.id.linearLayout10));
        tap(bonus, R.id.linearLayout10);
        // The fixed wait gives any wrongly sent request time to reach the server before the
        // unchanged TEN and count are checked.
        phone.run(1000, 3000);
        assertEquals(0, Phone.server.user("33020000").TEN);
        assertEquals(0, count());
    }

    @Test
    public void tenReferralsGiveTheirBonusOnce() throws Exception {
        Phone phone = phone("330300000000000000001", u -> u.REFERALS = 10);
        Bonus bonus = bonus(phone, R.id.buttonReferals);
        assertEquals(View.VISIBLE, visibility(bonus, R.id.linearLayout10));
        tap(bonus, R.id.linearLayout10);
        // TEN == 1 records on the server that the bonus was taken, and the card then hides so it
        // cannot be taken twice.
        phone.until(() -> Phone.server.user("33030000").TEN == 1);
        phone.until(() -> count() == 1000);
        assertEquals(View.GONE, visibility(bonus, R.id.linearLayout10));
    }

    @Test
    public void updateCardSendsToTheStoreThenPaysOnceUpdated() throws Exception {
        Phone phone = phone("330400000000000000001", u -> {});
        // Config keeps test.json for the whole run: the newer version goes into it for this test only.
        Field field = Config.class.getDeclaredField("json");
        field.setAccessible(true);
        JSONObject config = (JSONObject) field.get(Config.getInstance(app()));
        Bonus bonus;
        try {
            // With 5 as the current version, the update card is expected to send the user to the
            // store without paying.
            config.put("currentVersion", 5);
            bonus = bonus(phone, R.id.buttonReferals);
            assertEquals(View.VISIBLE, visibility(bonus, R.id.updateBonus));
            tap(bonus, R.id.updateBonus);
            phone.run(300, 2000);
            assertEquals("market://details?id=ps.ethserverminer.app", phone.outside.get(phone.outside.size() - 1).getDataString());
            assertEquals(0, count());
        } finally {
            // Restored before the reopen below so the app counts as updated, and in finally so a
            // failure cannot leave 5 for later tests.
            config.put("currentVersion", 4);
        }
        tap(bonus, R.id.main_scree_btn2);
        phone.run(500, 3000);
        Bonus updated = bonus(phone, R.id.buttonReferals);
        assertEquals(View.VISIBLE, visibility(updated, R.id.updateBonus));
        tap(updated, R.id.updateBonus);
        // Once the app counts as updated, the same card pays 200 on the tap itself and sets
        // "accessible" to false.
        assertEquals(200, count());
        assertEquals(View.GONE, visibility(updated, R.id.updateBonus));
        assertFalse(prefs("accessible").getBoolean("accessible", true));
    }

    @Test
    public void threeRewardedAdsEarnTheOneHourBooster() throws Exception {
        Phone phone = phone("330500000000000000001", u -> {});
        Bonus bonus = bonus(phone, R.id.boost);
        View card = bonus.findViewById(R.id.linearLayout_boost);
        // The one running animation on the card is the blink.
        assertEquals("the boost image makes the card blink", 1, shadowOf(card).getAnimations().size());
        assertEquals(View.VISIBLE, card.getVisibility());
        for (int ads = 1; ads <= 3; ads++) {
            card.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
            phone.run(500, 3000);
            // ads % 3 gives 1, 2, then 0: the third ad resets the per-block counter as the booster
            // starts.
            assertEquals(ads % 3, prefs("time per block").getInt("time per block", 0));
        }
        phone.until(() -> bonus.getString(R.string.bonus_activated).equals(dialogText()));
        // 3600000 ms is the one-hour booster.
        assertEquals(3600000L, prefs("BOOSTER").getLong("BOOSTER", 0));
        assertNotEquals(ApiServer.OLD, Phone.server.user("33050000").BOOST);
        // Even a short absence runs the return path, which is expected to hide the used card.
        leaveAndComeBack(phone, 300);
        assertEquals("hidden for four hours", View.GONE, card.getVisibility());
    }

    @Test
    public void questsHideTestAndDoneOnesButKeepRepeatable() throws Exception {
        // QUEST lists the quests the server already holds as done.
        Phone phone = phone("330600000000000000001", u -> u.QUEST = "partner1,poll1");
        // The test element goes into the shared singleton's list, so it is removed in finally.
        List<BonusElement> quests = ArrayA.getInstance(app(), "330600000000000000001").getBonusElements();
        BonusElement test = new BonusElement("Test", 1, 0, "", "https://example.com/", true, "test", true, "");
        quests.add(test);
        try {
            Bonus bonus = bonus(phone, R.id.buttonReferals);
            RecyclerView rv = bonus.findViewById(R.id.rv);
            // Of the stored elements plus the added test one, only a single row is expected.
            assertEquals(1, rv.getAdapter().getItemCount());
            phone.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Answer a short poll", ((TextView) row.findViewById(R.id.card_title)).getText().toString());
            row.performClick();
            phone.run(300, 2000);
            Intent opened = phone.outside.get(phone.outside.size() - 1);
            // The opened page carries the user id as a query parameter.
            assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://offers.example.com/poll?user_id="));
        } finally {
            quests.remove(test);
        }
    }

    @Test
    public void questCreditedByTheOfferWallIsReportedToTheServer() throws Exception {
        Phone phone = phone("330700000000000000001", u -> {});
        // Credits are added before Bonus opens; because phone() set OFFER_TIMER, MainAcrivity
        // leaves them for Bonus to take.
        OffersInit.getInstance().addCredits(5000);
        bonus(phone, R.id.buttonReferals);
        // The quest is expected to be marked done on the server, the credits to land in count and
        // the quest id to be saved locally.
        phone.until(() -> Phone.server.user("33070000").QUEST.contains("partner1"));
        assertEquals(5000, count());
        assertTrue(prefs("SET_PREF").getStringSet("SET_PREF", new HashSet<>()).contains("partner1"));
    }

    @Test
    public void comingBackTooEarlyShowsTheDontLeaveDialog() throws Exception {
        Phone phone = phone("330800000000000000001", u -> {});
        Bonus bonus = bonus(phone, R.id.buttonReferals);
        // 2.5 seconds away counts as coming back too early.
        leaveAndComeBack(phone, 2500);
        assertEquals(bonus.getString(R.string.dont), dialogText());
        // The number of shown dialogs, not the latest dialog, tells whether a second one appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        leaveAndComeBack(phone, 11000);
        assertEquals("away long enough", shown, ShadowDialog.getShownDialogs().size());
    }
}
