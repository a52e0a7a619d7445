/*
 * Tests the survey card on the Bonus screen. The card becomes visible once a survey is received,
 * and tapping it adds the survey's WebView page to the content view. That page's surveyCompleted
 * callback must credit Config's getPollFish amount once and never again. @Before leaves a
 * signed-in user on Bonus with the card showing.
 */
package ps.ethserverminer.app;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pollfish.internal.presentation.ContentPageBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ps.ethserverminer.app.Phone.count;

/** Job 10's survey card: the survey SDK's "received" shows it, a completed survey is credited. */
@RunWith(RobolectricTestRunner.class)
public class SurveyCardTest {

    private Phone phone;
    private Bonus bonus;
    private View card;
    private ViewGroup content;

    /** Signs in, opens the bonus screen and waits for the survey card. */
    @Before
    public void openBonusWithSurvey() throws Exception {
        phone = Phone.boot(false).signedIn("555666777888999000111", "Survey Taker").launch();
        phone.waitFor(MainAcrivity.class, 20000).findViewById(R.id.buttonReferals).performClick();
        bonus = phone.waitFor(Bonus.class, 5000);
        card = bonus.findViewById(R.id.linearLayout11);
        content = bonus.findViewById(android.R.id.content);
        // The card stays hidden until a survey is received, so every test starts only after it
        // shows.
        phone.until(() -> card.getVisibility() == View.VISIBLE);
    }

    /** Taps the card; the survey's page, or null when none was shown. */
    private ContentPageBridge tapCard() {
        int pages = content.getChildCount();
        card.performClick();
        // No new child in the content view means the tap opened no page.
        if (content.getChildCount() == pages)
            return null;
        // The new page is the last child; its bridge is the object registered on the WebView under
        // ContentPageBridge.NAME.
        WebView page = (WebView) content.getChildAt(content.getChildCount() - 1);
        return (ContentPageBridge) shadowOf(page).getJavascriptInterface(ContentPageBridge.NAME);
    }

    @Test
    public void aReceivedSurveyShowsTheCardAndItsCompletionIsCredited() throws Exception {
        long before = count();

        tapCard().surveyCompleted();
        // Lets the credit reach the stored count before it is read.
        phone.run(300, 2000);

        assertEquals(before + Config.getInstance(bonus).getPollFish(), count());
    }

    @Test
    public void aCompletedSurveyIsNeitherShownNorPaidAgain() throws Exception {
        ContentPageBridge page = tapCard();
        page.surveyCompleted();
        phone.run(300, 2000);
        long paid = count();

        assertNull(tapCard());
        // The old page reports completion again after it was paid, and the count must not change.
        page.surveyCompleted();
        phone.run(300, 2000);
        assertEquals(paid, count());
    }
}
