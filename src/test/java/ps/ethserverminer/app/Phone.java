/*
 * Acts as an Android device for Robolectric tests. boot resets the app's static state and points
 * its SERVER preference at an ApiServer that starts once per JVM. After that, launch and
 * openMining, plus the run, waitFor and until loops, move the app forward. Each step drains the
 * activities and services the app asked Robolectric to start: activities in this package open as
 * ActivityControllers on the screens list, each service class keeps one instance, and every other
 * intent is recorded in outside. screens, top and front together track which activity is resumed;
 * open and tidy keep them consistent by pausing the old front before a new screen and bringing
 * back the last remaining screen when the front one finishes. The loops sleep and advance the main
 * looper in matching 20 ms slices, so app threads and posted work see the same time pass.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import ps.ethserverminer.server.ApiServer;
import ps.ethserverminer.server.SurveyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does: the manifest's content provider, then the launcher
 * activity, then every activity and service the app starts, with the main looper's clock moving
 * with real time while the app's threads and network calls run.
 */
public class Phone {
    /** One server replacement for the whole test run; its store is the test's to arrange. */
    public static ApiServer server;
    /** The survey service's stand-in, which the survey SDK reaches through "pollfish.server". */
    public static SurveyServer surveyServer;

    /**
     * Controllers in opening order; the last one is the screen that comes back when the front
     * screen finishes.
     */
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * The front controller, or the one to bring back when front is false; null until the first
     * launch.
     */
    private ActivityController<? extends Activity> top;
    /**
     * True only while top has been resumed and not yet paused.
     */
    private boolean front;
    /**
     * One instance per service class, in the order each was first started.
     */
    public final List<Service> services = new ArrayList<>();
    /** What the app asked of other apps (browser, store, share sheet, sign-in). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * When true, screens, services and outside intents are printed as they happen.
     */
    private final boolean print;

    public Phone(boolean print) {
        this.print = print;
    }

    /** Boots the device with the SERVER preference pointing at the server replacement. */
    public static Phone boot(boolean print) throws Exception {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main thread) by this name.
        System.setProperty("java.vm.name", "Dalvik");
        // The field is static, so both servers start once per JVM, each on a free port chosen
        // through port 0; later boots reuse them and their store.
        if (server == null) {
            server = ApiServer.start(0, Paths.get("stubs/data"), null);
            surveyServer = SurveyServer.start(0);
        }
        // Set again on every boot, so the property always matches the running survey server.
        System.setProperty("pollfish.server", surveyServer.url());
        // A new process: the app's static state and the view-model factory of an earlier test's
        // application start afresh.
        Simulation2.inc = 0;
        Simulation2.bonusLevel = 0;
        User.setCurrentNumber(0);
        ForegroundServiceA.isTrue = false;
        // Android keeps the factory in a static field; clearing it by reflection makes the next
        // application create its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        // Committed synchronously, so the app reads the server URL on its first request.
        app.getSharedPreferences(NetworkService.SERVER, Context.MODE_PRIVATE).edit()
                .putString(NetworkService.SERVER, server.url()).commit();
        Robolectric.setupContentProvider(PicassoProvider.class, "ps.ethserverminer.app.com.squareup.picasso");
        return new Phone(print);
    }

    /** Remembers a signed-in account, as an earlier sign-in would have, with Info already seen. */
    public Phone signedIn(String accountId, String name) {
        Context app = RuntimeEnvironment.getApplication();
        GoogleSignIn.getLastSignedInAccount(app);
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.resultIntent(new GoogleSignInAccount(accountId, name, name.replace(' ', '.') + "@mail.example")));
        app.getSharedPreferences(Info.INFO_CHECK, Context.MODE_PRIVATE).edit().putBoolean("check", true).commit();
        return this;
    }

    /** Taps the launcher icon. */
    public Phone launch() {
        // An explicit component, so open can load SplashScreen by class name, as the launcher
        // would start it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
        open(intent);
        return this;
    }

    /** The screen in front. */
    public Activity top() {
        // Throws NullPointerException if nothing has been launched yet.
        return top.get();
    }

    /** Runs the app until it waits for the user (nothing new for quietMillis) or maxMillis passed. */
    public Activity run(long quietMillis, long maxMillis) throws InterruptedException {
        // end is the hard limit; quiet moves forward each time step starts something, so run
        // returns once quietMillis pass with nothing new. With run(300, 2000), a start at 250 ms
        // pushes the quiet limit to 550 ms.
        long end = System.currentTimeMillis() + maxMillis, quiet = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() < quiet) {
            // The real sleep lets app threads and network calls progress while the looper's clock
            // moves by the same 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (step())
                quiet = System.currentTimeMillis() + quietMillis;
        }
        return top();
    }

    /** Runs until a screen of this class is in front, or fails after maxMillis. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> screen, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        // Unlike run, there is no quiet exit; only a matching top screen or the time limit ends
        // the loop.
        while (!screen.isInstance(top())) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("expected " + screen.getSimpleName() + " but " + top().getClass().getSimpleName() + " is in front");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
        }
        return (T) top();
    }

    /** Runs the app until the condition holds, or fails after 20 s. */
    public void until(BooleanSupplier condition) throws InterruptedException {
        until(20000, condition);
    }

    /** Runs the app until the condition holds, or fails after maxMillis. */
    public void until(long maxMillis, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each 100 ms slice, so a condition that already holds
        // returns at once; the timeout is checked only after a false result.
        for (long end = System.currentTimeMillis() + maxMillis; !condition.getAsBoolean(); run(100, 100))
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in " + maxMillis + " ms");
    }

    /** Puts the user in the server store, remembers its account, taps the launcher and waits for MainAcrivity. */
    public MainAcrivity openMining(ApiServer.User user) throws InterruptedException {
        // The user is stored before the launch, so the app's first server call finds it.
        server.put(user);
        signedIn(user.ACCOUNT_ID, user.NAME).launch();
        return waitFor(MainAcrivity.class, 20000);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The balance as the app reads it: the "count" preference, 0 when unset. */
    static long count() {
        // A missing preference reads as 0.
        return prefs("count").getLong("count", 0);
    }

    static String text(Activity screen, int view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if it
        // is absent.
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The message of a dialog_appelation dialog. */
    static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.twDialog)).getText().toString();
    }

    /** The message of the latest dialog. */
    static String dialogText() {
        // Throws NullPointerException when no dialog has been shown yet.
        return text(ShadowDialog.getLatestDialog());
    }

    /** Starts what the app asked for since the last step; true when anything was started. */
    private boolean step() {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        boolean started = false;
        // Robolectric hands out the latest start first; Android runs them in the order they were asked
        // for, and what those start in their turn before the screen below comes back.
        for (List<Intent> services = new ArrayList<>(), activities = new ArrayList<>(); ; started = true) {
            for (Intent intent; (intent = app.getNextStartedService()) != null; )
                services.add(0, intent);
            for (Intent intent; (intent = app.getNextStartedActivity()) != null; )
                activities.add(0, intent);
            if (services.isEmpty() && activities.isEmpty())
                break;
            // Within a pass, services run before activities.
            while (!services.isEmpty())
                runService(services.remove(0));
            while (!activities.isEmpty())
                start(activities.remove(0));
        }
        // When tidy destroyed finished screens and none is resumed, the remaining top comes back
        // through restart, start and resume, as it would on return.
        if (tidy() && !front && !screens.isEmpty()) {
            top.restart().start().resume();
            front = true;
            started = true;
        }
        return started;
    }

    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component in this package, such as share sheets, browser or
        // store requests, are recorded rather than run.
        if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
            open(intent);
        else {
            outside.add(intent);
            if (print)
                System.out.println("app asked for " + intent);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // CLEAR_TASK finishes every open screen; the tidy below destroys them before the new
            // screen is created.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
                for (ActivityController<? extends Activity> screen : screens)
                    screen.get().finish();
            if (top != null && front) {
                // The old front is paused and stopped before the new screen is created, following
                // Android's lifecycle order.
                top.pause().stop();
                front = false;
            }
            tidy();
            // An activity that finishes in onCreate is neither started nor resumed.
            top = Robolectric.buildActivity(type, intent).create();
            // A screen that finished in onCreate is still added to screens, and the next tidy
            // destroys it.
            front = !top.get().isFinishing();
            if (front)
                top.start().postCreate(null).resume().visible();
            screens.add(top);
            if (print)
                System.out.println("screen: " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that is not on the test classpath ends the run.
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the finished screens; when the front one goes, the one below comes back. */
    private boolean tidy() {
        boolean changed = false;
        // Iterates over a copy, because finished screens are removed from screens inside the loop.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens))
            if (screen.get().isFinishing()) {
                // Only a resumed screen is paused and stopped; one that never started goes
                // straight to destroy.
                if (screen == top && front) {
                    screen.pause().stop();
                    front = false;
                }
                screen.destroy();
                screens.remove(screen);
                changed = true;
            }
        // When the old top has been removed, the last remaining screen becomes top, still not
        // resumed; step resumes it.
        if (!front && !screens.isEmpty() && !screens.contains(top)) {
            top = screens.get(screens.size() - 1);
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service running = null;
            for (Service service : services)
                if (type.isInstance(service))
                    running = service;
            if (running == null) {
                // create runs only on the first start; later intents go straight to
                // onStartCommand.
                running = Robolectric.buildService(type, intent).create().get();
                services.add(running);
            }
            // Every start uses startId 1 and flags 0.
            running.onStartCommand(intent, 0, 1);
            if (print)
                System.out.println("service: " + type.getSimpleName() + " " + intent.getAction());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
