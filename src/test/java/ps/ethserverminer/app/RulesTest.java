/*
 * Checks three plain rules without Robolectric: the mining step at each power level, how the
 * interstitial cadence grows with the second argument of Helper.caclResult, and which network
 * BannerChooser.checkBanner names for a given banner list. Simulation2.bonusLevel is static, so
 * the @After puts it back to 0 for every later test.
 */
package ps.ethserverminer.app;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The plain rules under mining, banners and interstitials. */
public class RulesTest {

    @After
    public void resetLevel() {
        // The loop leaves the level at 9; without this reset the next test in the same JVM would
        // start mining at that level.
        Simulation2.bonusLevel = 0;
    }

    @Test
    public void miningAddsEightPlusTwoPerPowerLevelUpToEight() {
        // Level 9 is past the cap and expects the base 8 again; inside the range, level 3 expects
        // 8 + 2 * 3 = 14.
        int[] expected = {8, 10, 12, 14, 16, 18, 20, 22, 24, 8};
        for (int level = 0; level < expected.length; level++) {
            Simulation2.bonusLevel = level;
            assertEquals("level " + level, expected[level], Simulation2.calcResult());
        }
    }

    @Test
    public void interstitialCadenceGrowsByOnePerTenthOfAnEth() {
        // Each full 1,000,000 of the second argument adds one: 999,999 adds nothing, and 2,500,000
        // gives 5 + 2 = 7.
        assertEquals(3, Helper.caclResult(3, 0));
        assertEquals(3, Helper.caclResult(3, 999999));
        assertEquals(4, Helper.caclResult(3, 1000000));
        assertEquals(7, Helper.caclResult(5, 2500000));
    }

    private static BannerChooser chooser(Banner... banners) {
        BannerChooser chooser = new BannerChooser();
        // Sets the list directly, so checkBanner decides on exactly these banners.
        chooser.bannerListArray = new ArrayList<>(Arrays.asList(banners));
        return chooser;
    }

    @Test
    public void checkBannerNamesTheShownNetworkElseBannerElseAdmob() {
        assertEquals("admob", chooser().checkBanner());
        // No banner is flagged true here, so admob is expected even though a network banner is in
        // the list.
        assertEquals("admob", chooser(new Banner("", "yandex", false), new Banner("", "img.png", false)).checkBanner());
        // The decoy is always a different network from the flagged one, and each case repeats five
        // times so a random pick would likely fail at least once.
        for (String network : new String[]{"admob", "yandex", "unity", "appodeal", "mopub"})
            for (int i = 0; i < 5; i++)
                assertEquals(network, chooser(new Banner("", "img.png", false), new Banner("", network, true),
                        new Banner("", network.equals("unity") ? "mopub" : "unity", false)).checkBanner());
        // A flagged image banner gives "banner" even with unflagged network banners on both sides
        // of it.
        for (int i = 0; i < 5; i++)
            assertEquals("banner", chooser(new Banner("", "appodeal", false), new Banner("", "img.png", true),
                    new Banner("", "yandex", false)).checkBanner());
    }
}
