/*
 * Robolectric tests of Pollfish.initWith and Pollfish.show against a SurveyServer started for each
 * test, whose url is passed through the pollfish.server system property. SurveyActivity records
 * each listener callback as a string. initWith polls that list while idling the main looper. One
 * test follows a received survey to its WebView and completes it through the page's JavaScript
 * bridge; the other makes the advertising id lookup fail.
 */
package com.pollfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pollfish.builder.Params;
import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.SurveyInfo;
import com.pollfish.internal.presentation.ContentPageBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import ps.ethserverminer.server.SurveyServer;

/** initWith and show against the survey server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollfishTest {

    public static class SurveyActivity extends Activity implements PollfishSurveyReceivedListener,
            PollfishSurveyNotAvailableListener, PollfishSurveyCompletedListener {
        /**
         * Compared as whole lists, so an extra or reordered callback fails the test.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onPollfishSurveyReceived(SurveyInfo surveyInfo) {
            events.add("received");
        }

        @Override
        public void onPollfishSurveyNotAvailable() {
            events.add("not available");
        }

        @Override
        public void onPollfishSurveyCompleted(SurveyInfo surveyInfo) {
            events.add("completed");
        }
    }

    private SurveyServer server;
    private String previousServer;

    @Before
    public void setUp() throws IOException {
        server = SurveyServer.start(0);
        // setProperty returns the old value, which is kept so tearDown can restore it, or clear
        // the property when there was none.
        previousServer = System.setProperty("pollfish.server", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the failure set by advertisingIdErrorMakesTheSurveyNotAvailable so that it does
        // not carry into later tests.
        AdvertisingIdClient.setFailure(null);
        if (previousServer == null) {
            System.clearProperty("pollfish.server");
        } else {
            System.setProperty("pollfish.server", previousServer);
        }
    }

    /** Calls initWith, then runs the main looper until the flow has answered. */
    private SurveyActivity initWith() throws InterruptedException {
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        Pollfish.initWith(activity, new Params.Builder("api-key").releaseMode(true).build());
        // Waits at most 10 seconds and stops as soon as any event arrives. A hang therefore shows
        // up as an empty events list in the asserts rather than as a stuck test.
        long deadline = System.currentTimeMillis() + 10_000;
        while (activity.events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Idling runs the callbacks posted to the main looper, which Robolectric's paused
            // looper does not run by itself.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void receivedSurveyIsShownWithItsCachedScriptAndCompletedByItsPage() throws Exception {
        SurveyActivity activity = initWith();
        assertEquals(List.of("received"), activity.events);

        Pollfish.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // show adds the WebView as the last child of the content view.
        WebView webView = (WebView) content.getChildAt(content.getChildCount() - 1);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("survey.js"));
        // The base url is a file URI, so resolving survey.js against it names the cached script
        // file.
        assertTrue(new File(new URI(page.baseUrl).resolve("survey.js")).exists());

        ((ContentPageBridge) shadowOf(webView).getJavascriptInterface(ContentPageBridge.NAME)).surveyCompleted();
        assertEquals(List.of("received", "completed"), activity.events);
        assertEquals(-1, content.indexOfChild(webView));
    }

    @Test
    public void advertisingIdErrorMakesTheSurveyNotAvailable() throws InterruptedException {
        AdvertisingIdClient.setFailure(new IOException("no advertising id"));

        assertEquals(List.of("not available"), initWith().events);
    }
}
