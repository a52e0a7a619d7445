/*
 * Boots the test phone with its server, launches the app from its launcher activity and lets it
 * run, then prints the server URL and the class of the screen left on top; it asserts nothing.
 */
package ps.ethserverminer.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): starts the server replacement, then the
 * app from its launcher activity, printing each screen it reaches, until the app waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Phone phone = Phone.boot(true);
        System.out.println("server: " + Phone.server.url());
        phone.launch().run(5000, 60000);
        System.out.println("waiting for the user on " + phone.top().getClass().getSimpleName());
    }
}
