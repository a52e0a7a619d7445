/*
 * Drives sign-in from RegistrationActivity under Robolectric, answering the sign-in Intent by hand
 * with receiveResult on the last Intent the app sent outside. A picked account must be registered
 * on the in-process server and lead through the Info notice to MainAcrivity. A cancelled result
 * must leave the same registration screen open, with no stored account and no REG_DATE.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ps.ethserverminer.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.prefs;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void tappingTheImageSignsInRegistersAndOpensMining() throws Exception {
        Phone phone = Phone.boot(true);
        // Info counts as seen, so the start leads to registration instead of the Info notice.
        prefs(Info.INFO_CHECK).edit().putBoolean("check", true).commit();
        phone.launch();
        RegistrationActivity registration = phone.waitFor(RegistrationActivity.class, 15000);
        registration.findViewById(R.id.registration).performClick();
        // Lets the click's work run so the sign-in Intent is recorded in phone.outside before it
        // is answered.
        phone.run(300, 300);
        GoogleSignInAccount account = new GoogleSignInAccount("987654321012345678901", "New Miner", "new@miner.example");
        shadowOf(registration).receiveResult(phone.outside.get(phone.outside.size() - 1), Activity.RESULT_OK, GoogleSignIn.resultIntent(account));
        // The registered reply restarts RegistrationActivity, whose destroyed predecessor cleared
        // "check", so the Info notice comes in front of MainAcrivity; its button goes on to mining.
        phone.waitFor(Info.class, 5000).findViewById(R.id.infoNext).performClick();
        phone.waitFor(MainAcrivity.class, 5000);
        // The server is asked by the first eight digits of the account id: 987654321012345678901
        // gives 98765432.
        ApiServer.User user = Phone.server.user("98765432");
        assertNotNull(user);
        assertEquals("New Miner", user.NAME);
    }

    @Test
    public void cancelledSignInStaysOnRegistrationAndRegistersNobody() throws Exception {
        Phone phone = Phone.boot(false);
        prefs(Info.INFO_CHECK).edit().putBoolean("check", true).commit();
        phone.launch().waitFor(RegistrationActivity.class, 15000);
        // Waits for the screen to settle and takes the activity then on top, so the click goes to
        // the settled registration screen.
        RegistrationActivity registration = (RegistrationActivity) phone.run(3000, 20000);
        registration.findViewById(R.id.registration).performClick();
        phone.run(300, 300);
        shadowOf(registration).receiveResult(phone.outside.get(phone.outside.size() - 1), Activity.RESULT_CANCELED, new Intent());
        // The same instance must still be on top: a cancel neither restarts nor finishes
        // registration.
        assertSame(registration, phone.run(2000, 5000));
        assertFalse(registration.isFinishing());
        assertNull(GoogleSignIn.getLastSignedInAccount(registration));
        // Registering would write REG_DATE, so its absence shows nothing was registered.
        assertFalse(prefs("REG_DATE").contains("REG_DATE"));
    }
}
