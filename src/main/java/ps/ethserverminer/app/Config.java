/*
 * Lazy singleton that serves tunable settings from test.json. Every getter reads the one JSON
 * object parsed by Helper.readJson, so values stay fixed for the life of the process and a later
 * rewrite of the file is not seen. Getters do no parsing of their own: optString, optLong, optInt
 * and optBoolean convert the stored value, so a number stored as the string "5" still reads as 5.
 */
package ps.ethserverminer.app;

import android.content.Context;

import org.json.JSONObject;

/**
 * test.json from the app's files folder, read on the first getInstance. Each key is the getter's
 * name without get/is, first letter lower-cased. Absent keys give "", 0 or false, except where 0
 * would break a caller (noted at the getter). Amounts are in units of 1e-7 ETH.
 */
public class Config {
    /**
     * Set on the first getInstance and never reset, so later calls ignore their context argument.
     */
    private static Config instance;
    /**
     * Never null: readJson gives an empty object for a missing or unreadable file, which is why
     * every getter falls back to its default.
     */
    private final JSONObject json;

    private Config(Context context) {
        json = Helper.readJson(context, "test.json");
    }

    public static Config getInstance(Context context) {
        if (instance == null) {
            instance = new Config(context);
        }
        return instance;
    }

    // Texts shown at the top of the screens (HTML), "" for none
    public String getImp1() {
        return json.optString("imp1");
    }

    public String getImp2() {
        return json.optString("imp2");
    }

    public String getImp3() {
        return json.optString("imp3");
    }

    public String getImp5() {
        return json.optString("imp5");
    }

    // Ad network and offer wall ids
    public String getAapodileId() {
        return json.optString("aapodileId");
    }

    public String getAdMobAppIdYandex() {
        return json.optString("adMobAppIdYandex");
    }

    public String getAdMobBanner() {
        return json.optString("adMobBanner");
    }

    public String getAdMobBannerYandex() {
        return json.optString("adMobBannerYandex");
    }

    public String getAdMobFullScreenBlock() {
        return json.optString("adMobFullScreenBlock");
    }

    public String getAdMobFullScreenBlockYandex() {
        return json.optString("adMobFullScreenBlockYandex");
    }

    public String getYandexReward() {
        return json.optString("yandexReward");
    }

    public String getMopubId() {
        return json.optString("mopubId");
    }

    public String getMopubBanner() {
        return json.optString("mopubBanner");
    }

    public String getMopubInterstellar() {
        return json.optString("mopubInterstellar");
    }

    public String getUnityId() {
        return json.optString("unityId");
    }

    public String getUnityBanner() {
        return json.optString("unityBanner");
    }

    public String getUnityInterstellar() {
        return json.optString("unityInterstellar");
    }

    public String getUnityreward() {
        return json.optString("unityreward");
    }

    public String getPubID() {
        return json.optString("pubID");
    }

    public String getPoolFish() {
        // A string id, while getPollFish below is a bonus amount read as a long; the two keys
        // differ by one letter.
        return json.optString("poolFish");
    }

    // Offer dialog
    public String getDialogLabel() {
        return json.optString("dialogLabel");
    }

    public String getDialogText() {
        return json.optString("dialogText");
    }

    public String getDialogOk() {
        return json.optString("dialogOk");
    }

    public String getDialogCancel() {
        return json.optString("dialogCancel");
    }

    public String getDialogUrl() {
        return json.optString("dialogUrl");
    }

    public long getOfferTimer() {
        return json.optLong("offerTimer");
    }

    // Bonus amounts
    public long getDaily() {
        // In the class's units a value of 100000 here is 0.01 ETH, which CustomDialog.eth shows as
        // "0.01".
        return json.optLong("daily");
    }

    public long getReferals() {
        return json.optLong("referals");
    }

    public long getReferalsAddTen() {
        return json.optLong("referalsAddTen");
    }

    public long getUpdateBonus() {
        return json.optLong("updateBonus");
    }

    public long getPollFish() {
        return json.optLong("pollFish");
    }

    // Hidden cards
    public boolean isDailyQ() {
        return json.optBoolean("dailyQ");
    }

    public boolean isTenReferalsQ() {
        return json.optBoolean("tenReferalsQ");
    }

    public boolean isUpdateQ() {
        return json.optBoolean("updateQ");
    }

    public boolean isOfferQ() {
        return json.optBoolean("offerQ");
    }

    public boolean isPoolQ() {
        return json.optBoolean("poolQ");
    }

    // Booster: hours of boost and ads per block
    public long getOne() {
        return json.optLong("one");
    }

    public long getFour() {
        return json.optLong("four");
    }

    public String getBoosterText() {
        return json.optString("boosterText");
    }

    // Default 3: with 0 the booster would fill at the first ad and its progress bar have no length
    public int getTimePerBlock() {
        // optInt takes the fallback only when the key is absent or not a number, so an explicit 0
        // in the file is still returned as 0.
        return json.optInt("timePerBlock", 3);
    }

    // Default 1: Simulation2 sleeps this long per tick; 0 would spin the mining thread
    public long getBaseDellayMillis() {
        return json.optLong("baseDellayMillis", 1);
    }

    // Seconds away from the bonus screen under which the "don't leave" dialog shows
    public int getBaseUnnactivity() {
        return json.optInt("baseUnnactivity");
    }

    // Default 3: with 0 an interstitial would follow every screen return
    public int getConstant() {
        // Helper.caclResult adds one return per full 0.1 ETH of balance. With the default 3 and a
        // balance of 2500000 units, the gap is 3 + 2 = 5 returns.
        return json.optInt("constant", 3);
    }

    // Newest app version; default 4 (this version), so no update is asked for without the file
    public int getCurrentVersion() {
        return json.optInt("currentVersion", 4);
    }
}
