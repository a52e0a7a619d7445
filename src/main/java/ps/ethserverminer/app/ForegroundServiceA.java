/*
 * onStartCommand dispatches on the intent action. Start puts the service in the foreground and,
 * when no miner is held yet, seeds Simulation2.inc from the saved "count" preference if inc is
 * still 0 and starts a new Simulation2. Stop ends that miner, removes the notification and stops
 * the service. The notification shows the saved count, read once when it is built, and opens
 * MainAcrivity.
 */
package ps.ethserverminer.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Runs the miner (Simulation2.doWork) as a foreground service with an ongoing notification that
 * shows the balance; isTrue tells the screens whether it runs.
 */
public class ForegroundServiceA extends Service {
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    private static final String CHANNEL_ID = "mining";
    public static boolean isTrue;
    private Simulation2 simulation;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action matches neither branch, so the call only returns
        // START_NOT_STICKY.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START_FOREGROUND_SERVICE.equals(action)) {
            // Runs on every start, even a repeated one, and so also rebuilds the notification with
            // the current saved balance.
            startForeground(1, notification());
            if (simulation == null) {
                // Only a zero inc is seeded, so a balance already held in memory wins. For
                // example, with inc at 5000 and the preference at 3000, inc stays 5000.
                if (Simulation2.inc == 0)
                    Simulation2.inc = getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0);
                simulation = new Simulation2();
                simulation.doWork(getApplicationContext());
            }
            isTrue = true;
        } else if (ACTION_STOP_FOREGROUND_SERVICE.equals(action)) {
            if (simulation != null) simulation.stopWork();
            // Cleared so that the next start builds a fresh Simulation2.
            simulation = null;
            stopForeground(true);
            stopSelf();
            isTrue = false;
        }
        return START_NOT_STICKY;
    }

    private android.app.Notification notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainAcrivity.class), PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.custom_notifiacation);
        long count = getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0);
        views.setTextViewText(R.id.date, CustomDialog.eth(count) + " ETH");
        views.setOnClickPendingIntent(R.id.button_not, open);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.bitcoin_black)
                .setContent(views)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
