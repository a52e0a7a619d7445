package ps.ethserverminer.app;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pollfish.internal.presentation.ContentPageBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.count;

/** Job 10's survey card: the survey SDK's "received" shows it, a completed survey is credited. */
@RunWith(RobolectricTestRunner.class)
public class SurveyCardTest {

    @Test
    public void aReceivedSurveyShowsTheCardAndItsCompletionIsCredited() throws Exception {
        Phone phone = Phone.boot(false).signedIn("555666777888999000111", "Survey Taker").launch();
        phone.waitFor(MainAcrivity.class, 20000).findViewById(R.id.buttonReferals).performClick();
        Bonus bonus = phone.waitFor(Bonus.class, 5000);
        View card = bonus.findViewById(R.id.linearLayout11);
        phone.until(() -> card.getVisibility() == View.VISIBLE);
        long before = count();

        card.performClick();
        ViewGroup content = bonus.findViewById(android.R.id.content);
        WebView page = (WebView) content.getChildAt(content.getChildCount() - 1);
        ((ContentPageBridge) shadowOf(page).getJavascriptInterface(ContentPageBridge.NAME)).surveyCompleted();
        phone.run(300, 2000);

        assertEquals(before + Config.getInstance(bonus).getPollFish(), count());
    }
}
