/*
 * Drives the mining screen end to end under Phone. Each test stores a server user, opens
 * MainAcrivity until it shows that user, then taps the start or on/off buttons. It watches the
 * "count" preference, Simulation2's static balance, the foreground service and its notification.
 * The static helpers user and openMiningShowingUser are reused by other test classes, so how they
 * arrange the server record and the offer timer is shared. setUp boots a fresh Phone per test, and
 * stopMining halts every service and the screen's loop afterwards, because mining runs on threads
 * that would otherwise keep writing the balance during the next test.
 */
package ps.ethserverminer.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.app;
import static ps.ethserverminer.app.Phone.count;
import static ps.ethserverminer.app.Phone.prefs;
import static ps.ethserverminer.app.Phone.text;

/** Job 5: the start/stop buttons, the mining service and the balance; helpers shared by the job 6-8 tests. */
@RunWith(RobolectricTestRunner.class)
public class MiningTest {
    /**
     * Fresh per test from setUp; stopMining reads its services and its top screen.
     */
    private Phone phone;

    /** The server user of an account (8-digit ref code first), as the tests arrange it. */
    static ApiServer.User user(String accountId, long count, int power, long bonusTimerMillis) {
        // The display name takes the first eight characters of the account id, so an id shorter
        // than eight characters throws StringIndexOutOfBoundsException.
        ApiServer.User user = ApiServer.newUser(accountId, "Miner " + accountId.substring(0, 8));
        // The server keeps the balance scaled by 10000: a count of 1000 is stored as 10000000.
        user.VALUE = count * 10000;
        user.POWER = power;
        user.BONUS_TIMER = ApiServer.date(bonusTimerMillis);
        return user;
    }

    /**
     * Phone.openMining with the offer dialog as if just shown, then runs until MainAcrivity has shown
     * the server's user (counter2 filled).
     */
    static MainAcrivity openMiningShowingUser(Phone phone, ApiServer.User user) throws Exception {
        // Stamped with the current time before the launch, so the app reads the offer timer as
        // starting now.
        prefs("OFFER_TIMER").edit().putLong("OFFER_TIMER", System.currentTimeMillis()).commit();
        MainAcrivity main = phone.openMining(user);
        // A non-empty counter2 is the sign that the server's user has reached the screen; waiting
        // for it keeps later assertions off a half-loaded screen.
        phone.until(15000, () -> text(main, R.id.counter2).length() > 0);
        return main;
    }

    @Before
    public void setUp() throws Exception {
        // false turns off Phone's printing of screens, services and outside intents.
        phone = Phone.boot(false);
    }

    @After
    public void stopMining() {
        // Every service Phone started gets the stop action, so no foreground miner keeps running
        // after the test.
        for (Service service : phone.services)
            service.onStartCommand(new Intent(ForegroundServiceA.ACTION_STOP_FOREGROUND_SERVICE), 0, 2);
        if (phone.top() instanceof MainAcrivity)
            ((MainAcrivity) phone.top()).simulation.stopWorkUI();
    }

    @Test
    public void startButtonMinesIntoTheBalanceUntilStopped() throws Exception {
        // Balance 1000 and power 2 (6 h timer running) on the server: each cycle adds calcResult() = 12.
        MainAcrivity main = openMiningShowingUser(phone, user("55500001000000000001", 1000, 2, System.currentTimeMillis()));
        // By the time counter2 shows, the app has copied the server's 1000 into the "count"
        // preference.
        assertEquals(1000, count());
        // Kept so the test can detect when the screen's counter later changes.
        String shown = text(main, R.id.counter);

        main.findViewById(R.id.buttonStart).performClick();
        // Runs up to 2 s, ending early once 300 ms pass with nothing new started, so the service
        // start is handled.
        phone.run(300, 2000);
        assertTrue(ForegroundServiceA.isTrue);
        Service service = phone.services.get(0);
        assertTrue(service instanceof ForegroundServiceA);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The foreground service posts notification id 1 with the custom layout, marked ongoing so
        // the user cannot swipe it away.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertNotNull(notification);
        assertEquals(R.layout.custom_notifiacation, notification.contentView.getLayoutId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // One cycle is 9999 ticks of baseDellayMillis (1 ms): the balance gains 12 and is saved.
        phone.until(60000, () -> count() != 1000);
        // 1000 plus 12 from one cycle; the preference and Simulation2.inc must agree.
        assertEquals(1012, count());
        assertEquals(1012, Simulation2.inc);
        ProgressBar progress = main.findViewById(R.id.progressBar2);
        assertTrue(progress.getProgress() > 0);
        assertFalse(text(main, R.id.progressTV).equals("0"));
        // The screen's own loop shows the grown balance at the end of its cycle.
        phone.until(60000, () -> !text(main, R.id.counter).equals(shown));
        assertTrue(Float.parseFloat(text(main, R.id.counter)) > 0.0001f);

        // A second tap on the same button toggles mining off.
        main.findViewById(R.id.buttonStart).performClick();
        phone.run(300, 2000);
        assertFalse(ForegroundServiceA.isTrue);
        // isStoppedBySelf shows that the service ended itself through stopSelf, and its
        // notification 1 is gone.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void aReturningUserMinesOnFromTheSavedBalance() throws Exception {
        // A new process: local and server balance are both 5170, so the sync leaves Simulation2.inc alone.
        prefs("count").edit().putLong("count", 5170).commit();
        MainAcrivity main = openMiningShowingUser(phone, user("55500001000000000002", 5170, 0, 0));

        main.findViewById(R.id.buttonStart).performClick();
        phone.until(60000, () -> count() != 5170);

        // Exactly one cycle's result is added to the saved 5170, which proves mining carried on
        // from the existing balance rather than from zero.
        assertEquals(5170 + Simulation2.calcResult(), count());
    }

    @Test
    public void aDoubleTapOnOnStartsOneMinerThatOffStops() throws Exception {
        MainAcrivity main = openMiningShowingUser(phone, user("55500001000000000003", 1000, 0, 0));

        // Both taps come before the service has started, so both ask it to start.
        main.findViewById(R.id.buttonOn).performClick();
        main.findViewById(R.id.buttonOn).performClick();
        phone.run(300, 2000);
        // Only one service instance exists, because Phone.runService reuses a running service of
        // the same class.
        assertTrue(ForegroundServiceA.isTrue);
        main.findViewById(R.id.buttonOff).performClick();
        phone.run(300, 2000);
        assertFalse(ForegroundServiceA.isTrue);
        // The balance at the moment of stopping, compared again after the wait.
        long stopped = count();

        // Longer than a mining cycle: a miner left running would have saved a new balance.
        Thread.sleep(25000);
        assertEquals(stopped, count());
    }
}
