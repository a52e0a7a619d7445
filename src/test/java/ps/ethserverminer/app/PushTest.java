/*
 * Feeds push messages straight into MyFireBaseInstanceService.onMessageReceived and reads back the
 * single notification it posts. The notification's title and text must echo the message, and the
 * intent saved in its content PendingIntent shows where a tap leads. Ordinary messages must open
 * SplashScreen, whether they arrive as a data map or as a title and body. Update messages must
 * open the store page of the app's own package.
 */
package ps.ethserverminer.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: push messages become notifications that open the app, or the store page for an update. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Built and created once per test instance; JUnit makes a new instance for each test method.
     */
    private final MyFireBaseInstanceService service = Robolectric.buildService(MyFireBaseInstanceService.class).create().get();
    private final NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void messagesOpenTheAppAndUpdateMessagesOpenTheStore() {
        Intent app = opened(data("Bonus", "Your daily bonus is waiting"), "Bonus", "Your daily bonus is waiting");
        assertEquals(SplashScreen.class.getName(), app.getComponent().getClassName());
        // The two-string constructor gives a message without a data map, which covers the
        // service's other input path.
        app = opened(new RemoteMessage("News", "Mining is faster today"), "News", "Mining is faster today");
        assertEquals(SplashScreen.class.getName(), app.getComponent().getClassName());

        // The store page address is built from the package name the app runs under.
        String store = "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        // Either the update title or the update body makes it an update message.
        Intent update = opened(data("Update aviable!", "Version 5"), "Update aviable!", "Version 5");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(store, update.getDataString());
        // An ordinary title paired with the update body.
        update = opened(new RemoteMessage("New version", "Update your app in Google Play!"), "New version", "Update your app in Google Play!");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(store, update.getDataString());
    }

    private static RemoteMessage data(String title, String body) {
        // Puts the title and body in the message's data map under these keys.
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        return new RemoteMessage(data);
    }

    /** Delivers the message and returns what tapping its one notification opens. */
    private Intent opened(RemoteMessage message, String title, String body) {
        // Clears earlier notifications, so the count of 1 belongs to this message alone.
        manager.cancelAll();
        service.onMessageReceived(message);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved in the content PendingIntent is what a tap would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
