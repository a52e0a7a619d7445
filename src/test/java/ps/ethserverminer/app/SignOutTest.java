/*
 * Checks that the bonus, referrals and withdraw screens sign out a Google account the server no
 * longer knows. They must clear the stored account and the local count, finish MainAcrivity and
 * land on ServerLostActivity or SplashScreen, depending on the screen. signedOutFrom first reaches
 * MainAcrivity against the normal test server, then points the app at a local HttpServer that
 * answers ping with 200 and every user lookup with 404, or with the users body, and only then
 * clicks the button.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 14: a signed-in account that the server no longer knows is signed out and sent back to the start. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    /**
     * Robolectric's application; the sign-in stub and every preference file here are read through
     * it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer lost;
    /** What get_user answers with 200 instead of its 404. */
    private String users;

    @After
    public void stop() {
        // Set only once signedOutFrom has reached mining; stop(0) frees the port without waiting
        // for exchanges.
        if (lost != null)
            lost.stop(0);
    }

    @Test
    public void bonusScreenSignsOutAnUnknownUser() throws Exception {
        signedOutFrom("11110001000000000001", R.id.buttonReferals, ServerLostActivity.class);
    }

    @Test
    public void referralsScreenSignsOutAnUnknownUser() throws Exception {
        signedOutFrom("11110002000000000001", R.id.referalsBonuses, ServerLostActivity.class);
    }

    @Test
    public void withdrawScreenSignsOutAnUnknownUser() throws Exception {
        signedOutFrom("11110003000000000001", R.id.main_scree_btn, SplashScreen.class);
    }

    @Test
    public void withdrawScreenSignsOutOnAnEmptyUserList() throws Exception {
        // An empty user list answered with 200 must count as an unknown user, just as the 404
        // does.
        users = "{\"bitcoinmininglite\":[]}";
        signedOutFrom("11110004000000000001", R.id.main_scree_btn, SplashScreen.class);
    }

    /**
     * Reaches MainAcrivity signed in with a known user, then points the app at a server that has lost
     * every user (get_user answers 404, or {@link #users} when set) and opens the screen behind the button.
     */
    private void signedOutFrom(String accountId, int button, Class<? extends Activity> start) throws Exception {
        Phone phone = Phone.boot(false);
        // Registered on the normal server first, so startup reaches MainAcrivity instead of
        // signing out at once.
        Phone.server.put(ApiServer.newUser(accountId, "Gone Miner"));
        // Hands the sign-in stub the application Context; storing the account on the next line
        // needs it, and getSignedInAccountFromIntent does not set it.
        GoogleSignIn.getLastSignedInAccount(app);
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.resultIntent(new GoogleSignInAccount(accountId, "Gone Miner", "gone@miner.example")));
        // Info is marked seen, and a local count of 5000 is set that the sign-out must remove.
        app.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("check", true).commit();
        app.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putLong("count", 5000).commit();
        phone.launch().waitFor(MainAcrivity.class, 20000);
        // Info may still come up in front of MainAcrivity; its button goes on to mining.
        if (phone.run(3000, 20000) instanceof Info)
            phone.top().findViewById(R.id.infoNext).performClick();
        MainAcrivity main = phone.waitFor(MainAcrivity.class, 20000);

        // Port 0 takes any free port, which is read back below to build the server URL.
        lost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lost.createContext("/", exchange -> {
            boolean ping = exchange.getRequestURI().getPath().endsWith("/ping.php");
            boolean list = users != null && exchange.getRequestURI().getPath().endsWith("/get_user_updated_v2.php");
            // Ping gets an empty 200 so the server looks alive; the user list gets users with 200
            // when set; every other path gets the not-found body with 404.
            byte[] body = ping ? new byte[0] : (list ? users : "{\"success\":0,\"message\":\"user not found\"}").getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body, so the empty write that follows sends nothing.
            exchange.sendResponseHeaders(ping || list ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lost.start();
        // Pointed at the lost server only after mining is reached, so the screen opened next asks
        // it about the user.
        app.getSharedPreferences(NetworkService.SERVER, Context.MODE_PRIVATE).edit()
                .putString(NetworkService.SERVER, "http://127.0.0.1:" + lost.getAddress().getPort() + "/").commit();

        main.findViewById(button).performClick();
        phone.waitFor(start, 20000);
        // The stored account is cleared, and count is removed rather than set to zero.
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        assertFalse(app.getSharedPreferences("count", Context.MODE_PRIVATE).contains("count"));
        assertTrue(main.isFinishing());
    }
}
