/*
 * Tests what MainAcrivity does with the user the server returns. The larger of the local and
 * server balance is kept on both sides, and booster times are rebuilt from the server's
 * timestamps. The power level is shown, and it drops to 0 on both sides once the user's time is
 * more than six hours old. Local state goes into preference files named like their keys before
 * openMiningShowingUser starts the app.
 */
package ps.ethserverminer.app;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.MiningTest.openMiningShowingUser;
import static ps.ethserverminer.app.MiningTest.user;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.prefs;
import static ps.ethserverminer.app.Phone.text;

/** Job 6: MainAcrivity.getUser_2 and what it does with the server's user. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final long HOUR = 3600000;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot(false);
    }

    /**
     * Each value is kept in a preference file of the same name as its key.
     */
    private static void putLong(String name, long value) {
        prefs(name).edit().putLong(name, value).commit();
    }

    private static long getLong(String name) {
        return prefs(name).getLong(name, 0);
    }

    private static int image(MainAcrivity main, int id) {
        // The drawable resource id the ImageView's image was created from, read through
        // Robolectric's shadow.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keepsTheLargerServerBalanceUpdatesEmailRestoresBoostersAndShowsPower() throws Exception {
        long now = System.currentTimeMillis();
        // Server balance 5000 against a local 1000, power 3, user time an hour ago.
        ApiServer.User user = user("55500002000000000002", 5000, 3, now - HOUR);
        user.TIMER6 = ApiServer.date(now - HOUR);
        user.TIMER24 = ApiServer.date(now - 25 * HOUR);
        user.BOOST = ApiServer.date(now - HOUR / 2);
        putLong("count", 1000);
        // Nonzero local booster values, so the test shows they are replaced from the server's
        // timestamps.
        putLong(MainAcrivity.BOOST6, 1);
        putLong(MainAcrivity.BOOST24, 1);
        putLong(MainAcrivity.BOOSTER, 1);

        MainAcrivity main = openMiningShowingUser(phone, user);

        assertEquals(5000, count());
        assertEquals(5000, Simulation2.inc);
        // 5000 shows as 0.0005, that is 5000 / 10,000,000.
        assertEquals("0.0005", text(main, R.id.counter));
        phone.until(10000, () -> Phone.server.user("55500002").EMAIL.equals("Miner.55500002@mail.example"));
        // 6 h booster started an hour ago, 24 h one over, one-hour BOOSTER (config "one") half gone.
        long seconds = 1000 * 60;
        // BOOST6 holds the time left: a 6 h booster started an hour ago leaves 5 h, allowing one
        // minute for run time.
        assertTrue(Math.abs(getLong(MainAcrivity.BOOST6) - 5 * HOUR) < seconds);
        assertEquals(0, getLong(MainAcrivity.BOOST24));
        assertTrue(Math.abs(getLong(MainAcrivity.BOOSTER) - HOUR / 2) < seconds);
        // The running 6 h booster cannot be started again; the ended 24 h one can.
        assertFalse(main.findViewById(R.id.booster6).isEnabled());
        assertTrue(main.findViewById(R.id.booster24).isEnabled());
        assertEquals(R.drawable.boost_active, image(main, R.id.boost));
        assertEquals(View.VISIBLE, main.findViewById(R.id.boost24Tw2).getVisibility());
        // Power 3 of 8: the first three level images turn.
        assertEquals(3, Simulation2.bonusLevel);
        assertEquals(main.getString(R.string.inrease_speed) + " 3/8", text(main, R.id.counter2));
        assertTrue(text(main, R.id.counter3).endsWith("(75%)"));
        assertEquals(R.drawable.booster_active, image(main, R.id.image5));
        assertEquals(R.drawable.booster_unactive, image(main, R.id.image6));
    }

    @Test
    public void writesTheLargerLocalBalanceBackAndDropsPowerAfterSixHours() throws Exception {
        // Local balance 9000 against the server's 100, power 5, user time seven hours ago.
        ApiServer.User user = user("55500003000000000003", 100, 5, System.currentTimeMillis() - 7 * HOUR);
        putLong("count", 9000);

        MainAcrivity main = openMiningShowingUser(phone, user);

        // The server must get the local 9000 as 9000 * 10,000 = 90,000,000, and power 0 since more
        // than six hours have passed.
        phone.until(10000, () -> Phone.server.user("55500003").POWER == 0 && Phone.server.user("55500003").VALUE == 9000L * 10000);
        assertEquals(9000, count());
        phone.until(10000, () -> text(main, R.id.counter2).endsWith(" 0/8"));
        assertEquals(0, Simulation2.bonusLevel);
    }
}
