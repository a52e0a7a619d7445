/*
 * Turns incoming push messages into local notifications. A message with an empty data map uses the
 * title and body of its notification payload, and any other message reads the "title" and "body"
 * keys of its data map. Both paths create the notification channel on API 26 and above and build a
 * notification that opens either the store page for this package or SplashScreen. Each one is
 * posted under a random id, so new notifications normally sit beside earlier ones instead of
 * replacing them.
 */
package ps.ethserverminer.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFireBaseInstanceService extends FirebaseMessagingService {
    public MyFireBaseInstanceService(){
        super();
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // An empty data map routes to the title/body overload, and a non-empty map routes to the
        // map overload.
        if (message.getData().isEmpty()){
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
        }else {
            if (message!= null && message.getData()!= null){
                showNotification(message.getData());
            }
        }
    }

    private void showNotification(Map<String, String> data) {
        // A missing, null or whitespace-only value leaves the empty string, and a non-blank value
        // is kept untrimmed, so "  Hi " stays "  Hi ".
        String title = "";
        if (data.get("title")!= null && data.get("title").trim().length()>0){
            title = data.get("title");
        }

        String body = "";
        if (data.get("body")!= null && data.get("body").trim().length()>0){
            body = data.get("body");
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not add a second channel. The id
            // must match the one given to the builder below, or on API 26+ the notification is
            // posted to a channel that was never created.
            NotificationChannel channel = new NotificationChannel("ps.bitcoinmininglite2.app.test",
                    "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("EDMT channel");
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setVibrationPattern(new long[] {0, 1000, 500, 1000});
            channel.enableLights(true);

            //create the channel
            manager.createNotificationChannel(channel);
        }

        String packageName = getPackageName();

        // Update notifications open the store page, everything else opens the app
        Intent intent = (!title.equals("Update aviable!") && !body.equals("Update your app in Google Play!")) ? new Intent(MyFireBaseInstanceService.this, SplashScreen.class) :
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test");
        // Auto-cancel removes the notification once it is tapped, and DEFAULT_ALL asks for the
        // default sound, vibration and lights.
        builder.setAutoCancel(true)
                .setDefaults(android.app.Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.bitcoin_black)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.small_icon))
                .setContentIntent(contentIntent)
                .setContentInfo("info");
        //show notification
        manager.notify(new Random().nextInt(), builder.build());


    }


    /**
     * Follows the same steps as the map overload, but uses the payload's title and body exactly as
     * given, with no blank check.
     */
    private void showNotification(String title, String body) {

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("ps.bitcoinmininglite2.app.test",
                    "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("EDMT channel");
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setVibrationPattern(new long[] {0, 1000, 500, 1000});
            channel.enableLights(true);

            //create the channel
            manager.createNotificationChannel(channel);
        }

        String packageName = getPackageName();

        // Applies the same rule as the map overload: a match on either the title or the body opens
        // the store page.
        Intent intent = (!title.equals("Update aviable!") && !body.equals("Update your app in Google Play!")) ? new Intent(MyFireBaseInstanceService.this, SplashScreen.class) :
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test");
        builder.setAutoCancel(true)
                .setDefaults(android.app.Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.bitcoin_black)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.small_icon))
                .setContentIntent(contentIntent)
                .setContentInfo("info");
        //show notification
        manager.notify(new Random().nextInt(), builder.build());
    }

}
