/*
 * Tests the referral screen. A user's own code is the first eight digits of the account id, and it
 * can be copied and shared. Entering a friend's code goes through a confirm dialog before the
 * server records it and pays the referral bonus. Codes that are the user's own or not eight digits
 * long are refused, and a code entered earlier locks the field. The screen comes from
 * BoxTest.open, and the assertions read ENTERED_CODE, REFERALS and REF_PAYED back from
 * Phone.server.
 */
package ps.ethserverminer.app;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.BoxTest.open;
import static ps.ethserverminer.app.BoxTest.user;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.dialogText;
import static ps.ethserverminer.app.Phone.text;

/** Job 11: the referrals screen, its code entry rules and the payout of new referrals. */
@RunWith(RobolectricTestRunner.class)
public class ReferalsTest {
    /**
     * An eight-digit code; the first test creates its server user by appending thirteen zeros to
     * make a full account id.
     */
    private static final String FRIEND = "42000099";
    private Phone phone;

    @Test
    public void theOwnCodeIsCopiedAndSharedAndAFriendsCodeIsCreditedOnce() throws Exception {
        String id = "420000010000000000001";
        Referals referals = open(phone = Phone.boot(false), user(id, 365), 0, R.id.referalsBonuses, Referals.class);
        // The friend must exist on the server before the code is entered, so that the server can
        // raise its REFERALS.
        Phone.server.put(ApiServer.newUser(FRIEND + "0000000000000", "Friend"));
        // The code shown is the first eight digits of the account id.
        assertEquals("42000001", text(referals, R.id.textViewRef));

        referals.findViewById(R.id.buttonCopyRef).performClick();
        ClipboardManager clipboard = referals.getSystemService(ClipboardManager.class);
        assertEquals("42000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        referals.findViewById(R.id.buttonFollowRef).performClick();
        phone.run(100, 100);
        // The share request reaches outside as a chooser whose EXTRA_INTENT carries the text to
        // share, which ends with the code.
        Intent share = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" 42000001"));

        confirm(enter(referals, FRIEND));
        // The friend's REFERALS rising to 1 shows that the server accepted the code.
        phone.until(() -> Phone.server.user(FRIEND).REFERALS == 1);
        assertEquals(FRIEND, Phone.server.user(id.substring(0, 8)).ENTERED_CODE);
        // One accepted referral credits 100 to the balance, which the dialog shows as "0.00001
        // ETH".
        assertEquals(100, count());
        assertEquals("0.00001 ETH", dialogText());
        // Once a code is accepted, the field and its OK button are disabled, so no second code can
        // be entered.
        assertFalse(referals.findViewById(R.id.editTextRef).isEnabled());
        assertFalse(referals.findViewById(R.id.buttonOkRef1).isEnabled());
    }

    @Test
    public void theOwnCodeAndCodesNotOfEightDigitsAreRefused() throws Exception {
        String id = "420000020000000000002";
        Referals referals = open(phone = Phone.boot(false), user(id, 365), 0, R.id.referalsBonuses, Referals.class);
        // The own code is refused without a confirm step: the dialog that answers has the
        // incorrect string as its title.
        assertEquals(referals.getString(R.string.incorrect), shadowOf(enter(referals, "42000002")).getTitle().toString());

        // Seven digits get as far as the confirm dialog and are refused only after yes, with a
        // toast and an emptied field.
        confirm(enter(referals, "4200009"));
        assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(referals, R.id.editTextRef));
        // Gives any stray request time to reach the server before the test checks that nothing was
        // recorded.
        phone.run(500, 500);
        assertEquals("", Phone.server.user("42000002").ENTERED_CODE);
        assertEquals(0, count());
        assertTrue(referals.findViewById(R.id.buttonOkRef1).isEnabled());
    }

    @Test
    public void aCodeEnteredBeforeLocksEntryAndNewReferralsArePaid() throws Exception {
        String id = "420000030000000000003";
        ApiServer.User user = user(id, 365);
        // A code entered earlier, with 3 referrals of which 1 is paid, leaves 2 to pay.
        user.ENTERED_CODE = FRIEND;
        user.REFERALS = 3;
        user.REF_PAYED = 1;
        Referals referals = open(phone = Phone.boot(false), user, 0, R.id.referalsBonuses, Referals.class);
        assertEquals(FRIEND, text(referals, R.id.editTextRef));
        assertFalse(referals.findViewById(R.id.editTextRef).isEnabled());
        assertFalse(referals.findViewById(R.id.buttonOkRef1).isEnabled());

        // Two unpaid referrals at 100 each give 200, and REF_PAYED catches up with REFERALS.
        phone.until(() -> Phone.server.user("42000003").REF_PAYED == 3 && count() == 200);
        assertEquals("0.00002 ETH", dialogText());
    }

    @Test
    public void whatTheServerRefusesIsNotCredited() throws Exception {
        String id = "420000040000000000004";
        ApiServer.User user = user(id, 365);
        user.REFERALS = 3;
        user.REF_PAYED = 1;
        phone = Phone.boot(false);
        // The named endpoints now fail; finally clears them because the server is static and
        // shared with later tests.
        Phone.server.refused.addAll(Arrays.asList("update_ref_payed.php", "update_entered_code.php"));
        try {
            Referals referals = open(phone, user, 0, R.id.referalsBonuses, Referals.class);
            confirm(enter(referals, FRIEND));
            phone.run(1000, 5000);
            // A refused update_entered_code leaves the entry open and shows the same toast as a
            // bad code.
            assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
            assertTrue(referals.findViewById(R.id.buttonOkRef1).isEnabled());
            assertEquals(0, count());
            // REF_PAYED stays at 1 and nothing is credited, even though 2 referrals are unpaid.
            assertEquals(1, Phone.server.user("42000004").REF_PAYED);
        } finally {
            Phone.server.refused.clear();
        }
    }

    /** Types the code and taps OK; returns the dialog that answers. */
    private static AlertDialog enter(Referals referals, String code) {
        ((EditText) referals.findViewById(R.id.editTextRef)).setText(code);
        referals.findViewById(R.id.buttonOkRef1).performClick();
        // The latest alert is the answer to this tap, either the confirm dialog or the refusal.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's yes; its click runs from the main looper. */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted click handler before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
