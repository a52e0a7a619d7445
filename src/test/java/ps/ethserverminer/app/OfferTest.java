/*
 * Checks the offer flow on MainAcrivity. Credits queued on OffersInit before the app starts must
 * be paid into the balance, with a dialog showing the amount. The offer dialog is picked out by
 * the message text that Config supplies; it must show once per offer timer and open the offer wall
 * inside the app. An amount that matches no quest only raises the balance and records nothing in
 * SET_PREF.
 */
package ps.ethserverminer.app;

import android.app.Dialog;
import android.content.Intent;

import com.offertoro.sdk.sdk.OffersInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ps.ethserverminer.app.Phone.app;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.dialogText;
import static ps.ethserverminer.app.Phone.prefs;
import static ps.ethserverminer.app.Phone.text;

/** Job 9: the offer dialog from test.json and the offer wall's credits on MainAcrivity. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    private static List<Dialog> offerDialogs() {
        // Offer dialogs are recognised only by their message matching Config's dialog text, which
        // excludes the other dialog_appelation dialogs.
        String offer = Config.getInstance(app()).getDialogText();
        return ShadowDialog.getShownDialogs().stream().filter(d -> text(d).equals(offer)).collect(Collectors.toList());
    }

    @Test
    public void offerDialogOpensTheWallAndACreditedQuestRaisesTheBalance() throws Exception {
        // Queued before the boot, so the app receives 5000 credits on its first check.
        OffersInit.getInstance().addCredits(5000);
        long before = System.currentTimeMillis();
        Phone phone = BonusTest.start("330900000000000000001", u -> {});
        phone.until(() -> count() == 5000);
        // The quest tied to the credit is recorded as "partner1" in the SET_PREF string set.
        assertTrue(prefs("SET_PREF").getStringSet("SET_PREF", new HashSet<>()).contains("partner1"));
        assertEquals("5000 ETH", dialogText());
        // The server user is looked up by the first eight digits of the account id; at the 10000
        // scale, 5000 credits become 50000000 there.
        phone.until(() -> Phone.server.user("33090000").VALUE == 5000 * 10000L);
        // Extra running time to see whether the offer dialog appears a second time.
        phone.run(500, 3000);
        assertEquals("shown once per offer timer", 1, offerDialogs().size());
        assertTrue(prefs("OFFER_TIMER").getLong("OFFER_TIMER", 0) >= before);
        Dialog offer = offerDialogs().get(0);
        offer.findViewById(R.id.button6).performClick();
        phone.run(300, 2000);
        assertFalse(offer.isShowing());
        // No ACTION_VIEW intent reached outside, so no browser was asked to open the wall.
        assertTrue("the wall opens in the app", phone.outside.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }

    @Test
    public void creditMatchingNoQuestOnlyRaisesTheBalance() throws Exception {
        OffersInit.getInstance().addCredits(777);
        Phone phone = BonusTest.start("331000000000000000001", u -> {});
        phone.until(() -> count() == 777);
        assertEquals("777 ETH", dialogText());
        assertTrue(prefs("SET_PREF").getStringSet("SET_PREF", new HashSet<>()).isEmpty());
    }
}
