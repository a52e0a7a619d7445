/*
 * Checks the start path under Robolectric. SplashScreen downloads its config files and goes to
 * RegistrationActivity or to Info, depending on the INFO_CHECK flag. No network leads to
 * CheckInternet and a dead server to ServerLostActivity, and the reconnect button on either starts
 * a fresh SplashScreen. Each test boots a new Phone; data reads the expected JSON from stubs/data,
 * which is what the test server hands out with ${SERVER} filled in.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Html;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the start screen, its error screens with their reconnect button, and the Info notice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void boot() throws Exception {
        phone = Phone.boot(false);
    }

    /**
     * true makes the start go to registration, false makes it show the Info notice.
     */
    private void infoSeen(boolean seen) {
        app.getSharedPreferences(Info.INFO_CHECK, Context.MODE_PRIVATE).edit().putBoolean("check", seen).commit();
    }

    @Test
    public void startDownloadsTheConfigFilesCountsTo100AndOpensRegistration() throws Exception {
        infoSeen(true);
        // The splash is kept so its progress views can still be read after other screens cover it.
        Activity splash = phone.launch().top();
        phone.waitFor(RegistrationActivity.class, 20000);
        phone.run(3000, 20000);
        assertTrue(phone.top() instanceof RegistrationActivity);
        // The progress must end at 100 even though the splash is no longer on top.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressSplashScreen)).getProgress());
        assertEquals("100%", ((TextView) splash.findViewById(R.id.txtSplashScreen)).getText().toString());
        // Only the default.json files exist on the server, so every file comes through its fall-back.
        String[][] files = {{"test.json", "eth_server_mining/108/default.json"},
                {"quests.json", "eth_server_mining/108/quest/default.json"},
                {"banners.json", "eth_server_mining/108/banners/default.json"},
                {"reward.json", "eth_server_mining/108/banners/reward/default.json"},
                {"bannersBig.json", "eth_server_mining/108/banners/full/default.json"},
                {"info.json", "eth_server_mining/108/1.4/default.json"},
                {"offer.json", "offer/default.json"}};
        // Each saved file must equal the served JSON with ${SERVER} replaced by this run's URL, so
        // the app stores the body unchanged under its own file name.
        for (String[] file : files)
            assertEquals(file[0], data(file[1]).replace("${SERVER}", Phone.server.url()),
                    new String(Files.readAllBytes(new File(app.getFilesDir(), file[0]).toPath()), "UTF-8"));
    }

    @Test
    public void noNetworkOpensCheckInternetWhoseReconnectStartsAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be given back; a null active network makes the app see no
        // connection.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = phone.launch().top();
        CheckInternet check = phone.waitFor(CheckInternet.class, 20000);
        // Given back before reconnect, or the new SplashScreen would go straight to CheckInternet
        // again.
        shadowOf(cm).setActiveNetworkInfo(network);
        reconnect(check, splash);
    }

    @Test
    public void screensOpenedOfflineCloseBehindCheckInternet() throws Exception {
        // Opens mining for a fresh user while online; the network is taken away only afterwards.
        MainAcrivity main = MiningTest.openMiningShowingUser(phone, MiningTest.user("55500009000000000009", 0, 0, 0));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Bonus, Box and Referals
        for (int button : new int[]{R.id.buttonReferals, R.id.main_scree_btn, R.id.referalsBonuses}) {
            main.findViewById(button).performClick();
            // Finishing CheckInternet must uncover the very same MainAcrivity, so the screen
            // behind the button closed instead of staying underneath.
            phone.waitFor(CheckInternet.class, 10000).finish();
            assertEquals(main, phone.waitFor(MainAcrivity.class, 10000));
        }
    }

    @Test
    public void deadServerOpensServerLostWhoseReconnectStartsAgain() throws Exception {
        String dead;
        // Binds a free port and closes the socket at once, so nothing listens there and
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        app.getSharedPreferences(NetworkService.SERVER, Context.MODE_PRIVATE).edit().putString(NetworkService.SERVER, dead).commit();
        Activity splash = phone.launch().top();
        ServerLostActivity lost = phone.waitFor(ServerLostActivity.class, 20000);
        // The splash finishes when it gives up on the server, so reconnect must start a new one.
        assertTrue(splash.isFinishing());
        reconnect(lost, splash);
    }

    /** The reconnect button closes the error screen and starts a new SplashScreen. */
    private void reconnect(Activity screen, Activity firstSplash) throws Exception {
        screen.findViewById(R.id.reconnect).performClick();
        assertTrue(screen.isFinishing());
        // A new SplashScreen instance must appear, not the first one brought back to the front.
        assertNotSame(firstSplash, phone.waitFor(SplashScreen.class, 5000));
    }

    @Test
    public void infoShowsItsTextAndButtonWhichGoesOnToRegistration() throws Exception {
        infoSeen(false);
        phone.launch().waitFor(Info.class, 20000);
        phone.run(3000, 20000);
        Info info = (Info) phone.top();
        JSONObject json = new JSONObject(data("eth_server_mining/108/1.4/default.json"));
        Button button = info.findViewById(R.id.infoNext);
        // The notice shows the JSON text rendered from HTML, and the button field as its label.
        assertEquals(Html.fromHtml(json.getString("text")).toString(), ((TextView) info.findViewById(R.id.info)).getText().toString());
        assertEquals(json.getString("button"), button.getText().toString());
        button.performClick();
        // The click stores check=true, so later starts skip the notice.
        assertTrue(app.getSharedPreferences(Info.INFO_CHECK, Context.MODE_PRIVATE).getBoolean("check", false));
        phone.waitFor(RegistrationActivity.class, 5000);
    }

    private static String data(String path) throws Exception {
        // The path is relative to the working directory, so these tests run from the directory
        // that holds stubs.
        return new String(Files.readAllBytes(Paths.get("stubs/data", path)), "UTF-8");
    }
}
