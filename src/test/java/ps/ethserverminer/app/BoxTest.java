/*
 * Robolectric tests of the withdraw screen Box. open stores a server user with a matching balance,
 * signs in, waits for the account sync, taps through to the screen and waits until it has the
 * server's answer. Payouts are then checked through the server's transactions for the account, the
 * server user's VALUE and the local "count" preference. The list test seeds transactions of
 * several ages and statuses before opening, then checks which ones expire, each row's text and
 * icon, and the details dialog.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.dialogText;
import static ps.ethserverminer.app.Phone.prefs;
import static ps.ethserverminer.app.Phone.text;

/** Job 12: the withdraw screen (Box), its payout rules, the transactions list and their expiry. */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {
    /**
     * One day in milliseconds as a long, so daysOld * DAY is computed in long and 365 days cannot
     * overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Phone phone;

    @Test
    public void anOldAccountIsPaidItsWholeBalanceOnce() throws Exception {
        String id = "410000010000000000001";
        Box box = open(phone = Phone.boot(false), user(id, 365), 1600000, R.id.main_scree_btn, Box.class);
        // A balance of 1600000 is expected to fill the bar.
        assertEquals("100%", text(box, R.id.txtProgressBox));
        ((EditText) box.findViewById(R.id.editTextRef)).setText("0xWallet");
        box.findViewById(R.id.buttonOkRef1).performClick();
        assertEquals("0xWallet", prefs("WALLET").getString("WALLET", ""));

        box.findViewById(R.id.referalsBoxed).performClick();
        // The whole balance is expected to become one status-0 transaction, with the local count,
        // the server VALUE and the bar all back at zero.
        phone.until(() -> Phone.server.transactions(id).size() == 1 && count() == 0 && "0%".equals(text(box, R.id.txtProgressBox)));
        assertEquals(1600000, Phone.server.transactions(id).get(0).VALUE);
        assertEquals(0, Phone.server.transactions(id).get(0).STATUS);
        assertEquals(0, Phone.server.user(id.substring(0, 8)).VALUE);

        // the new payout is pending: a second one is refused
        phone.until(() -> rows(box) == 1);
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_1), dialogText());
    }

    @Test
    public void aBalanceOverTheLimitIsResetThenTooLowToPay() throws Exception {
        String id = "410000020000000000002";
        // 1800001 is over the limit, so paying is refused and the balance reset; with nothing
        // left, the next tap only toasts error_box_3 and no transaction is made.
        Box box = refusedAndReset(user(id, 365), 1800001);
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_3), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Phone.server.transactions(id).size());
    }

    @Test
    public void anAccountYoungerThanFifteenDaysIsResetNotPaid() throws Exception {
        String id = "410000030000000000003";
        // Fourteen days is under fifteen, so even 1600000, which an older account is paid, is
        // refused and reset.
        refusedAndReset(user(id, 14), 1600000);
        assertEquals(0, Phone.server.transactions(id).size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp") // room for the list below the form
    public void theListShowsStatusesExpiresOldPendingOnesAndOpensDetails() throws Exception {
        String id = "410000040000000000004";
        long now = System.currentTimeMillis();
        phone = Phone.boot(false);
        // The rows are expected in this order: a pending payout 31 days old, appeals 61 and 40
        // days old, and a status-1 payout 2 days old.
        transaction(id, 0, now - 31 * DAY, 1500001);
        transaction(id, 3, now - 61 * DAY, 1600000);
        transaction(id, 3, now - 40 * DAY, 1700000);
        transaction(id, 1, now - 2 * DAY, 2500000);
        prefs("WALLET").edit().putString("WALLET", "0xSaved").commit();
        Box box = open(phone, user(id, 365), 750000, R.id.main_scree_btn, Box.class);
        assertEquals("0xSaved", text(box, R.id.editTextRef));
        // 750000 is expected to show half the bar, where 1600000 showed 100%.
        assertEquals("50%", text(box, R.id.txtProgressBox));

        // Opening is expected to expire the old pending payout to 2 and the old appeal to 4, while
        // the 40-day appeal stays at 3.
        phone.until(() -> status(id, 0) == 2 && status(id, 1) == 4 && rows(box) == 4
                && box.getString(R.string.text_4).equals(row(box, 1, R.id.reasonDate)));
        assertEquals(3, status(id, 2));
        int[] texts = {R.string.text_2, R.string.text_4, R.string.text_3, R.string.text_1};
        int[] icons = {R.drawable.no_new, R.drawable.no_new, R.drawable.w8_new, R.drawable.ok_new};
        RecyclerView list = box.findViewById(R.id.boxRW);
        for (int i = 0; i < 4; i++) {
            assertEquals(box.getString(texts[i]), row(box, i, R.id.reasonDate));
            ImageView icon = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView6);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Row 3 is the 2-day payout, whose details show its date and 2500000 as 0.25 ETH.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linearLayout).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(box.getString(R.string.text_1), ((TextView) details.findViewById(R.id.textView13)).getText().toString());
        assertTrue(dialogText().contains(ApiServer.date(now - 2 * DAY)));
        assertTrue(dialogText().contains("0.25 ETH"));

        // an appeal (status 3) still counts as pending
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_1), dialogText());
    }

    /** Opens Box with this balance, taps pay: refused with error_box_2, balance 0 here and on the server. */
    private Box refusedAndReset(ApiServer.User user, long count) throws Exception {
        Box box = open(phone = Phone.boot(false), user, count, R.id.main_scree_btn, Box.class);
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_2), dialogText());
        // Waits until both the local count and the server balance have reached zero.
        phone.until(() -> count() == 0 && Phone.server.user(user.ACCOUNT_ID.substring(0, 8)).VALUE == 0);
        return box;
    }

    /** A user of the server store whose account was created daysOld days ago. */
    static ApiServer.User user(String id, int daysOld) {
        ApiServer.User user = ApiServer.newUser(id, "Test Miner");
        user.ACC_CREATED = ApiServer.date(System.currentTimeMillis() - daysOld * DAY);
        return user;
    }

    private static int status(String id, int i) {
        return Phone.server.transactions(id).get(i).STATUS;
    }

    private static void transaction(String id, int status, long date, long value) {
        ApiServer.Transaction t = new ApiServer.Transaction();
        t.ACCOUNT_ID = id;
        t.STATUS = status;
        t.DATE = ApiServer.date(date);
        t.VALUE = value;
        Phone.server.put(t);
    }

    /**
     * Stores the user with this balance (server VALUE and local "count" agree, so the account sync
     * keeps it), signs in, starts the app and taps the mining screen's button that opens the screen;
     * returns when the screen has the server's answer (Box's pay button has a listener, Referals
     * shows the referral count).
     */
    static <T extends Activity> T open(Phone phone, ApiServer.User user, long count, int button, Class<T> screen) throws Exception {
        // For example, a count of 1600000 is stored on the server as VALUE 16000000000.
        user.VALUE = count * 10000;
        prefs("count").edit().putLong("count", count).commit();
        MainAcrivity main = phone.openMining(user);
        // the account sync has answered (it also writes the e-mail) before the screen opens
        phone.until(() -> !Phone.server.user(user.ACCOUNT_ID.substring(0, 8)).EMAIL.isEmpty());
        main.findViewById(button).performClick();
        T opened = phone.waitFor(screen, 10000);
        // Box and Referals show readiness differently, so the wait picks its condition by screen
        // class.
        phone.until(() -> screen == Box.class ? opened.findViewById(R.id.referalsBoxed).hasOnClickListeners()
                : !text(opened, R.id.textView10).isEmpty());
        return opened;
    }

    private static int rows(Box box) {
        RecyclerView list = box.findViewById(R.id.boxRW);
        // Before the server answers the list has no adapter, which counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String row(Box box, int position, int view) {
        RecyclerView.ViewHolder holder = ((RecyclerView) box.findViewById(R.id.boxRW)).findViewHolderForAdapterPosition(position);
        // A row not yet laid out reads as "", so polling waits retry instead of throwing.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(view)).getText().toString();
    }
}
