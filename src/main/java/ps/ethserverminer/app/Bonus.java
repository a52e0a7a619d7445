/*
 * Runs the bonus screen. On creation it checks for a network, picks a banner network, configures
 * the offer wall and Pollfish surveys, and wires the booster, update, daily, ten-referral and
 * quest bonus cards. On every resume it fetches the user record from the server, and that reply
 * decides which cards are visible and replaces the local click handlers with server-confirmed
 * ones. Every payout takes the same path: add the amount to User's current number, mirror it into
 * Simulation2.inc, persist it under the "count" key of the "count" preferences file, then show a
 * CustomDialog with the amount. Small preferences files carry state between calls and screens: the
 * interstitial counter, booster progress and cooldown start, the update flag and the flag that
 * lets the next resume try an interstitial.
 */
package ps.ethserverminer.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.sdk.OffersInit;
import com.pollfish.Pollfish;
import com.pollfish.builder.Params;
import com.pollfish.builder.Position;
import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.SurveyInfo;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that also implements the three Pollfish survey callbacks, so completed, not-available
 * and received events act directly on this screen's views and the shared coin total.
 */
public class Bonus extends BaseActivity implements PollfishSurveyCompletedListener, PollfishSurveyNotAvailableListener,
        PollfishSurveyReceivedListener{

    /**
     * Used as both the preferences file name and the boolean key marking the update bonus as
     * claimable; checkUpdate sets it and a paid update click clears it.
     */
    private static final String ACESSIBLE = "accessible";
    /**
     * Preferences file and long key holding a locally stored referral count, read only by the
     * first referrals click handler and compared against 10.
     */
    private static final String REFERALS = "REFERALS";
    /**
     * Preferences file and key where the first daily click handler stores Calendar.DAY_OF_WEEK, a
     * value from 1 to 7.
     */
    public static final String DAY = "day";
    /**
     * Preferences file and key set to true whenever the ten-referral bonus is paid out.
     */
    public static final String CHECKED = "CHECKED";
    /**
     * Yandex rewarded ad for the booster; a new instance is created on every booster request, so
     * listeners from earlier requests never fire for the new one.
     */
    RewardedAd mRewardedAd;
    /**
     * Preferences file and key for the interstitial counter: onResume increments it and compares
     * it with a threshold, and the interstitial callbacks reset it to 0 once an ad is shown,
     * clicked or completed.
     */
    public static final String COUNTAD = "count ad";
    /**
     * Flag set to true by the navigation buttons just before this screen finishes; onResume clears
     * it before counting toward an interstitial, so each navigation counts at most once.
     */
    public static final String IS_CAN_BE_SHOWN = "IS_CAN_BE_SHOWN";
    /**
     * Preferences file and key holding the epoch-millisecond time at which the last booster cycle
     * completed; checkDay hides the booster card until getFour() hours have passed since then.
     */
    private static final String FOUR_HOUR = "four hour";
    /**
     * Offer-wall credentials; the three fields are static and overwritten in onCreate from Config
     * and the signed-in account id.
     */
    public static String YOUR_OW_APP_ID = "";
    public static String YOUR_OW_SECRET_KEY = "";
    public static String YOUR_OW_USER_ID;
    /**
     * Preferences file and key counting rewarded ads watched toward the current booster, kept
     * between 0 and getTimePerBlock() minus one by loadReward.
     */
    private static final String TIME_PER = "time per block";
    /**
     * Replaced by a new instance each time a consent or failure dialog is needed, so listeners
     * attached to an older dialog stay with that dialog.
     */
    CustomDialogNoAds customDialogNoAds = new CustomDialogNoAds();
    /**
     * Shared with the startWaiting thread, hence volatile: onStop sets it true to let the thread
     * count, and onResume sets it false to stop it.
     */
    public volatile boolean stop = true;
    ProgressBar progressBarAd;
    LinearLayoutManager layoutManager;
    private LinearLayout offerToro;
    RecyclerView rv;
    LinearLayout linearLayout2;
    ImageView backgroundAd;
    private LinearLayout updateBonus;
    TextView card_number_boost;
    Button btnRef;
    Button btnBox;
    private InterstitialAd mInterstitialAdyandex;
    private MoPubInterstitial mInterstitial;
    private LinearLayout linearLayoutAddRefs;
    SharedPreferences sharedPreferences3;
    private LinearLayout linearLayoutBoost;
    private LinearLayout linearLayout11;
    private GoogleSignInAccount account;

    /**
     * Incremented each time a booster rewarded ad is actually shown, whichever network shows it.
     */
    int delayPerStatic = 0;
    /**
     * Seconds counted by the startWaiting thread since the last onStop, capped at 10; onResume
     * reads it and then resets it to 0.
     */
    volatile int x = 0;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAdMob;
    private boolean isCanBeLoadAdMob = true;
    private MoPubView moPubView;
    private LinearLayout linearLayout;
    private BannerView unity;
    /**
     * Gates the Unity booster branch; UnityAdsListener clears it on an SDK error and sets it again
     * when the rewarded placement reports ready.
     */
    boolean isCanBeLoadUnity = true;
    private BannerAdView yandex;
    private BannersList banners;
    private ImageView imageViewBanner;
    private AdRequest adRequest;
    private BannersListFull bannersFull;
    private String bannerFull;

    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferences2;
    TextView twRefs;
    /**
     * Builds the screen only when a network is active. The account must be read before the
     * offer-wall setup, because that setup uses the account id as the user id. When offline,
     * CheckInternet is started instead and none of the view fields are assigned.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Because finish() is called inside onCreate, Android skips onStart and onResume and goes
        // straight to onDestroy, so the unassigned views are never used by onResume.
        if(!isNetworkAvailable()){
            Intent back = new Intent(this, CheckInternet.class);
            startActivity(back);
            finish();
        }
        else {
            account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
            loadBanner();
            // Optional notice, shown only when the config supplies non-empty HTML;
            // LinkMovementMethod makes the links inside the text respond to taps.
            if (!Config.getInstance(this).getImp5().equals("")) {
                TextView textView = findViewById(R.id.imp);
                textView.setText(Html.fromHtml(Config.getInstance(this).getImp5()));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setVisibility(View.VISIBLE);
            }

            offerToro = findViewById(R.id.toro);
            // The offer wall is keyed by the Google account id, with the secret key and app id
            // taken from the Config getters getAdMobBanner and getAdMobFullScreenBlock; configInit
            // must run before create so the SDK starts with these values.
            YOUR_OW_USER_ID = account.getId();
            YOUR_OW_SECRET_KEY = Config.getInstance(getApplicationContext()).getAdMobBanner();
            YOUR_OW_APP_ID = Config.getInstance(getApplicationContext()).getAdMobFullScreenBlock();
            OTOfferWallSettings.getInstance().configInit(YOUR_OW_APP_ID, YOUR_OW_SECRET_KEY, YOUR_OW_USER_ID);
            OffersInit.getInstance().create(this);
            // Opens the offer wall; if initialisation fails, onOTOfferWallInitFail replaces this
            // handler with one that only shows a toast.
            offerToro.setOnClickListener(v -> {
                OffersInit.getInstance().showOfferWall(Bonus.this);

            });

            OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
                @Override
                public void onOTOfferWallOpened() {
                }

                @Override
                public void onOTOfferWallInitSuccess() {
                    // Looks the view up again in case the callback arrives while the field is
                    // still null.
                    if (offerToro == null)
                        offerToro = findViewById(R.id.toro);

                    // The SDK callback may not run on the UI thread, so the visibility change is
                    // posted there; isOfferQ() being true keeps the entry hidden, and asking for
                    // credits makes the SDK deliver them to onOTOfferWallCredited.
                    Bonus.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Config.getInstance(getApplicationContext()).isOfferQ()) {
                                offerToro.setVisibility(View.VISIBLE);
                                OffersInit.getInstance().getOTOfferWallCredits();
                            }
                        }
                    });
                }

                @Override
                public void onOTOfferWallInitFail(String s) {
                    offerToro.setOnClickListener(v -> Toast.makeText(Bonus.this, "No surveys aviable!", Toast.LENGTH_SHORT).show());
                }

                // Receives the credited amount v. It tags every matching offer code as done, adds
                // the truncated amount to the coin total and shows it. For example, v = 12.9
                // yields vL = 12, so any fractional part is dropped.
                @Override
                public void onOTOfferWallCredited(double v, double v1) {
                    SharedPreferences sharedPreferences1 = getSharedPreferences("count", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    SharedPreferences set = getSharedPreferences("SET_PREF", MODE_PRIVATE);
                    SharedPreferences.Editor setEditor = set.edit();
                    List<BonusElement> bonusElementList = new Offers().load(Bonus.this, YOUR_OW_USER_ID);
                    //Add some offer
                    Set<String> setCodes = new HashSet<String>(set.getStringSet("SET_PREF", new HashSet<String>()));

                    for (BonusElement code : bonusElementList
                         ) {
                        // Every offer whose number equals the truncated credit adds its code to
                        // the stored set and re-runs the referral fetch so the quest list is
                        // rebuilt. If two offers share that number, both codes are added and the
                        // fetch runs twice.
                        if (code.getNumber() == (long) v){
                            setCodes.add(code.getCode());
                            setEditor.clear();
                            setEditor.putStringSet("SET_PREF", setCodes);
                            setEditor.apply();
                            getResferals();
                        }

                    }

                    long vL = (long) v;
                    // The new total adds the raw double to the current number before truncating,
                    // so the fraction is dropped once. For example, 12.9 + 100 = 112.9 gives 112.
                    long countLongV = (long) (v + User.getCurrentNumber());
                    // A zero Simulation2.inc is treated as not yet seeded, so it starts from the
                    // persisted count plus the credit. For example, stored 100, inc 0 and vL 5
                    // gives 105; otherwise the credit is simply added.
                    if (Simulation2.inc == 0) {
                        Simulation2.inc = sharedPreferences1.getLong("count", 0) + vL;

                    } else {
                        Simulation2.inc = Simulation2.inc + vL;
                    }
                    User.setCurrentNumber(countLongV);
                    editor.putLong("count", User.getCurrentNumber());
                    // commit writes synchronously, so the new total is on disk before the dialog
                    // appears.
                    editor.commit();
                    // A dialog appears only for a positive credit, and it is posted to the UI
                    // thread because this callback may run elsewhere.
                    if (vL > 0) {
                        final CustomDialog customDialog = new CustomDialog();
                        Bonus.this.runOnUiThread(() -> {
                            if (!customDialog.isShowing()) {
                                customDialog.showDialog(Bonus.this, vL + " ETH");
                            }

                        });
                    }
                }

                @Override
                public void onOTOfferWallClosed() {
                }
            });

            // Progress bar and dimmed background shown while a rewarded ad loads; every
            // rewarded-ad callback below hides them again.
            progressBarAd = findViewById(R.id.progressBar3);
            backgroundAd = findViewById(R.id.imageView4);
            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();
            // MoPub interstitial created with its ad unit from Config and loaded right away.
            mInterstitial = new MoPubInterstitial(this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();
            sharedPreferences2 = getSharedPreferences(REFERALS, MODE_PRIVATE);
            twRefs = findViewById(R.id.textView6);
            card_number_boost = findViewById(R.id.card_number_boost);
            linearLayoutBoost = findViewById(R.id.linearLayout_boost);
            linearLayoutAddRefs = findViewById(R.id.linearLayout10);
            linearLayout11 = findViewById(R.id.linearLayout11);
            // Opens the Pollfish panel; whether this entry is visible is decided by onResume and
            // the survey callbacks.
            linearLayout11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Pollfish.show();

                }
            });
            // Callers pass the boolean extra "fade" to have the booster card animated on arrival.
            if (getIntent().getBooleanExtra("fade", false)) {
                FadeOutAnimation.setUpFadeAnimation(linearLayoutBoost, 300);

            }
            TextView cardBoost = findViewById(R.id.card_text_boost);
            // Appends the booster duration from getOne(), the hour suffix and the configured
            // booster text to the caption already in the layout.
            cardBoost.setText(cardBoost.getText().toString() + Config.getInstance(getApplicationContext()).getOne() + getResources().getString(R.string.h) + Config.getInstance(getApplicationContext()).getBoosterText());
            // The booster tap shows the loading overlay and a consent dialog opened with 24. Only
            // the listener's onCompleted24 path requests an ad, while onCompleted0 clears the
            // overlay. Watching the ad advances booster progress through loadReward.
            linearLayoutBoost.setOnClickListener(v -> {
                progressBarAd.setVisibility(View.VISIBLE);
                backgroundAd.setVisibility(View.VISIBLE);
                FadeOutAnimation.setUpFadeAnimation(v, 300);
                customDialogNoAds = new CustomDialogNoAds();
                if (!customDialogNoAds.isShowing()) {
                    customDialogNoAds.showDialog(this, getResources().getString(R.string.ads_text), getResources().getString(R.string.head_ads), 24);
                }
                customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {

                    @Override
                    public void onCompleted24() {

                        // Which rewarded network to use comes from RewardListFull.checkBanner();
                        // only "yandex", "unity" and "appodeal" have a branch, and any other value
                        // runs none.
                        final String banner = RewardListFull.getInstance(getApplicationContext()).checkBanner();
                        if (banner.equals("yandex")) {
                            mRewardedAd = new RewardedAd(getApplicationContext());
                            mRewardedAd.setBlockId(Config.getInstance(getApplicationContext()).getYandexReward());
                            com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
                            // The listener is attached before loadAd, so onAdLoaded can show the
                            // ad as soon as it arrives, without another tap.
                            mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
                                @Override
                                public void onAdLoaded() {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);
                                    delayPerStatic = delayPerStatic + 1;
                                    mRewardedAd.show();

                                }

                                @Override
                                public void onAdFailedToLoad(AdRequestError adRequestError) {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);
                                    customDialogNoAds = new CustomDialogNoAds();
                                    if (!customDialogNoAds.isShowing()) {
                                        customDialogNoAds.showDialog(Bonus.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                                    }
                                    customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                                        @Override
                                        public void onCompleted24() {

                                        }

                                        @Override
                                        public void onCompleted6() {

                                        }

                                        @Override
                                        public void onCompleted0() {

                                        }
                                    });
                                }

                                @Override
                                public void onAdShown() {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);

                                }

                                @Override
                                public void onAdDismissed() {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);

                                }

                                @Override
                                public void onRewarded(@NonNull Reward reward) {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);
                                    loadReward();
                                }

                                @Override
                                public void onLeftApplication() {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);

                                }

                                @Override
                                public void onReturnedToApplication() {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);

                                }
                            });

                            mRewardedAd.loadAd(adRequest);

                        } else if (banner.equals("unity")) {
                            // A Unity rewarded ad is shown only if the placement is ready. The
                            // reward does not arrive here: it comes from
                            // UnityAdsListener.onUnityAdsFinish with COMPLETED on the same
                            // placement.
                            if (isCanBeLoadUnity) {
                                if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityreward())) {
                                    progressBarAd.setVisibility(View.GONE);
                                    backgroundAd.setVisibility(View.GONE);
                                    delayPerStatic = delayPerStatic + 1;
                                    UnityAds.show(Bonus.this, Config.getInstance(getApplicationContext()).getUnityreward());
                                }
                            } else {
                                progressBarAd.setVisibility(View.GONE);
                                backgroundAd.setVisibility(View.GONE);
                                customDialogNoAds = new CustomDialogNoAds();
                                if (!customDialogNoAds.isShowing()) {
                                    customDialogNoAds.showDialog(Bonus.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                                }
                                customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                                    @Override
                                    public void onCompleted24() {

                                    }

                                    @Override
                                    public void onCompleted6() {

                                    }

                                    @Override
                                    public void onCompleted0() {

                                    }
                                });

                            }
                        } else if (banner.equals("appodeal")) {
                            // Appodeal is used only when a rewarded video is already cached; the
                            // reward is paid from onRewardedVideoFinished through loadReward.
                            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                                delayPerStatic = delayPerStatic + 1;
                                Appodeal.show(Bonus.this, Appodeal.REWARDED_VIDEO);
                                Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                    @Override
                                    public void onRewardedVideoLoaded(boolean isPrecache) {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onRewardedVideoFailedToLoad() {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onRewardedVideoShown() {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onRewardedVideoShowFailed() {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onRewardedVideoFinished(double amount, String reward) {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);
                                        loadReward();
                                    }

                                    @Override
                                    public void onRewardedVideoClosed(boolean finished) {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onRewardedVideoExpired() {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onRewardedVideoClicked() {
                                        progressBarAd.setVisibility(View.GONE);
                                        backgroundAd.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                progressBarAd.setVisibility(View.GONE);
                                backgroundAd.setVisibility(View.GONE);
                                // The failure dialog is posted 500 ms later rather than shown at
                                // once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialogNoAds = new CustomDialogNoAds();
                                        if (!customDialogNoAds.isShowing()) {
                                            customDialogNoAds.showDialog(Bonus.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                                        }
                                        customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                                            @Override
                                            public void onCompleted24() {

                                            }

                                            @Override
                                            public void onCompleted6() {

                                            }

                                            @Override
                                            public void onCompleted0() {

                                            }
                                        });
                                    }
                                }, 500);
                            }

                        }
                    }

                    @Override
                    public void onCompleted6() {

                    }

                    @Override
                    public void onCompleted0() {
                        progressBarAd.setVisibility(View.GONE);
                        backgroundAd.setVisibility(View.GONE);

                    }
                });
            });
            // Update-bonus card: checkUpdate raises the flag, and the card becomes visible only if
            // the flag is set and isUpdateQ() is false.
            updateBonus = findViewById(R.id.updateBonus);
            final SharedPreferences checkUpdate
                    = getSharedPreferences(ACESSIBLE, MODE_PRIVATE);
            final SharedPreferences.Editor editor1 = checkUpdate.edit();
            checkUpdate(editor1);
            if (checkUpdate.getBoolean(ACESSIBLE, false)) {
                TextView updateText = findViewById(R.id.number);
                // The amount is formatted with CustomDialog.eth before " ETH" is appended.
                updateText.setText(String.format(CustomDialog.eth(Config.getInstance(getApplicationContext()).getUpdateBonus()) + " ETH"));
                if (!Config.getInstance(getApplicationContext()).isUpdateQ()) {
                    updateBonus.setVisibility(View.VISIBLE);
                }

            } else {
                updateBonus.setVisibility(View.GONE);
            }
            // If the config version is not 4, the tap opens the Play Store page, falling back to
            // the web URL when no app handles the market scheme. If the version is 4, the bonus is
            // paid once: the flag is cleared first, then the amount is added to the total.
            updateBonus.setOnClickListener(v -> {
                if (Config.getInstance(getApplicationContext()).getCurrentVersion() != 4) {
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } else {
                    SharedPreferences sharedPreferences1 = getSharedPreferences("count", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor1.putBoolean(ACESSIBLE, false);
                    editor1.commit();
                    long updateBonus = Config.getInstance(getApplicationContext()).getUpdateBonus();
                    long countLong = Config.getInstance(getApplicationContext()).getUpdateBonus() + User.getCurrentNumber();
                    Simulation2.inc = Simulation2.inc + updateBonus;
                    User.setCurrentNumber(countLong);
                    editor.putLong("count", User.getCurrentNumber());
                    editor.commit();
                    this.updateBonus.setVisibility(View.GONE);
                    CustomDialog customDialog = new CustomDialog();
                    // Display conversion divides by 1E7 as a float and reformats with English
                    // symbols and at most 7 decimals. For example, 2500000 becomes 0.25 and
                    // displays as "0.25"; float precision limits the result to about seven
                    // significant digits.
                    String translatedText = String.valueOf(updateBonus / 1E07F);
                    DecimalFormat formatter = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                    formatter.setMaximumFractionDigits(7);

                    translatedText = formatter.format(Float.parseFloat(translatedText));
                    customDialog.showDialog(this, translatedText + " ETH");
                }
            });
            // Sets IS_CAN_BE_SHOWN so the next resume of a screen that reads it counts toward an
            // interstitial, then replaces this screen with the main activity.
            Button back = findViewById(R.id.main_scree_btn2);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences(IS_CAN_BE_SHOWN, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(IS_CAN_BE_SHOWN, true);
                    editor.commit();
                    Intent back = new Intent(Bonus.this, MainAcrivity.class);
                    startActivity(back);
                    finish();
                }
            });
            // Local ten-referral handler that reads the count stored in REFERALS; once the server
            // reply arrives, checkAndSetTen swaps in a handler driven by the server's referral
            // count.
            linearLayoutAddRefs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final long check = sharedPreferences2.getLong(REFERALS, 0);
                    if (check >= 10) {
                        linearLayoutAddRefs.setVisibility(View.GONE);
                        SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        sharedPreferences3 = getSharedPreferences(CHECKED, MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sharedPreferences3.edit();
                        editor2.putBoolean(CHECKED, true);
                        editor2.commit();
                        long profit = Config.getInstance(getApplicationContext()).getReferalsAddTen();
                        long countLong = Config.getInstance(getApplicationContext()).getReferalsAddTen() + User.getCurrentNumber();
                        Simulation2.inc = Simulation2.inc + profit;
                        User.setCurrentNumber(countLong);
                        editor.putLong("count", User.getCurrentNumber());
                        editor.commit();
                        CustomDialog customDialog = new CustomDialog();
                        String translatedText = profit + "";

                        customDialog.showDialog(Bonus.this, translatedText + " ETH");
                        // The first 8 characters of the Google id serve as the server user id; the
                        // server update is fire-and-forget and both callbacks are empty.
                        final String id = GoogleSignIn.getLastSignedInAccount(Bonus.this).getId().substring(0, 8);

                        NetworkService.getInstance(Bonus.this.getApplicationContext()).getJSONApi().updateBonus(id)
                                .enqueue(new Callback<Post>() {
                                    @Override
                                    public void onResponse(Call<Post> call, Response<Post> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<Post> call, Throwable t) {

                                    }
                                });
                    }
                }
            });
            linearLayout2 = findViewById(R.id.linearLayout9);

            // Local daily-bonus handler, active only until checkDaily replaces it with one that
            // confirms with the server before paying.
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    int today = calendar.get(Calendar.DAY_OF_WEEK);
                    linearLayout2.setVisibility(View.GONE);
                    SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences day = getSharedPreferences(DAY, MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = day.edit();
                    editor1.putInt(DAY, today);
                    editor1.commit();
                    long profit = Config.getInstance(getApplicationContext()).getDaily();
                    long countLong = Config.getInstance(getApplicationContext()).getDaily() + User.getCurrentNumber();
                    Simulation2.inc = Simulation2.inc + profit;
                    User.setCurrentNumber(countLong);
                    editor.putLong("count", User.getCurrentNumber());
                    editor.commit();
                    CustomDialog customDialog = new CustomDialog();
                    String translatedText = profit + "";
                    customDialog.showDialog(Bonus.this, translatedText + " ETH");
                }
            });
            layoutManager
                    = new LinearLayoutManager(getApplicationContext());

            // btnBox is bound to the view buttonReferals and opens Box; btnRef is bound to
            // referalsBonuses and opens Referals. Both set the interstitial flag first.
            btnBox = findViewById(R.id.buttonReferals);
            btnRef = findViewById(R.id.referalsBonuses);
            btnBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences(Bonus.IS_CAN_BE_SHOWN, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Bonus.IS_CAN_BE_SHOWN, true);
                    editor.commit();
                    Intent box = new Intent(Bonus.this, Box.class);
                    startActivity(box);
                    finish();
                }
            });

            btnRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences(Bonus.IS_CAN_BE_SHOWN, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Bonus.IS_CAN_BE_SHOWN, true);
                    editor.commit();
                    Intent referals = new Intent(Bonus.this, Referals.class);
                    startActivity(referals);
                    finish();
                }
            });
            // The adapter is not set here; chechQuest installs it each time the referral fetch
            // succeeds.
            rv = findViewById(R.id.rv);
            rv.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rv.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Raises the update flag whenever the config version is not 4 and never lowers it. The flag
     * stays set until a tap made while the version is 4 pays the bonus and clears it.
     */
    private void checkUpdate(SharedPreferences.Editor editor) {
        if (Config.getInstance(getApplicationContext()).getCurrentVersion() != 4) {
            editor.putBoolean(ACESSIBLE, true);
            editor.commit();
        }
    }

    /**
     * Runs on every return to the screen, in this order: fetch the user record, possibly try an
     * interstitial, refresh the booster cooldown and progress, re-initialise Pollfish, then check
     * the inactivity counter left by onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getResferals();
        SharedPreferences sharedPreferences = getSharedPreferences(IS_CAN_BE_SHOWN, MODE_PRIVATE);
        boolean isShown = sharedPreferences.getBoolean(IS_CAN_BE_SHOWN, false);
        if (isShown) {
            // The flag is cleared before the delayed work runs, so repeated resumes without
            // another navigation do not count again.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_CAN_BE_SHOWN, false);
            editor.commit();
            // After 500 ms the counter is incremented and compared with
            // Helper.caclResult(getConstant(), stored count). For example, with a threshold of 3,
            // the third counted resume tries an ad. Only ad callbacks reset the counter, so if no
            // ad appears, every later counted resume tries again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences sharedPreferences = getSharedPreferences(COUNTAD, MODE_PRIVATE);
                    int count = sharedPreferences.getInt(COUNTAD, 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    count++;
                    editor.putInt(COUNTAD, count);
                    editor.commit();
                    String banner = BannersListFull.getInstance(getApplicationContext()).checkBanner();
                    if (count >= Helper.caclResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0))) {
                        // "yandex" tries a Yandex interstitial with Unity as fallback, "unity"
                        // tries Unity with Yandex as fallback, and "appodeal" only registers
                        // Appodeal callbacks; any other value does nothing.
                        if (banner.equals("yandex")) {
                            loadUnityYandex(editor);
                        } else if (banner.equals("unity")) {
                            loadYandexUnity(editor);
                        } else if (banner.equals("appodeal")) {
                            loadAppodeal(editor);
                        }
                    }
                }
            }, 500);

        }

        checkDay();
        SharedPreferences sharedPreferences1 = getSharedPreferences(TIME_PER, MODE_PRIVATE);
        int timer = sharedPreferences1.getInt(TIME_PER, 0);
        // Booster progress is shown as watched/required, for example "2/5" with getTimePerBlock()
        // equal to 5, and mirrored in the progress bar.
        card_number_boost.setText(timer + "/" + Config.getInstance(getApplicationContext()).getTimePerBlock());
        ProgressBar pr = findViewById(R.id.progressBarBox2);
        pr.setMax(Config.getInstance(getApplicationContext()).getTimePerBlock());
        pr.setProgress(timer);
        String poolFish = Config.getInstance(getApplicationContext()).getPoolFish();

        // Pollfish is built in release mode, with its indicator at the middle right and offerwall
        // and reward modes on, and it is re-initialised on every resume.
        Params params = new Params.Builder(poolFish)
                .releaseMode(true)
                .indicatorPosition(Position.MIDDLE_RIGHT)
                .offerwallMode(true)
                .rewardMode(true)
                .build();

        Pollfish.initWith(this, params);
        try {
            // Hides the survey entry until onPollfishSurveyReceived shows it; if the view is
            // missing, the user is sent to the main activity instead.
            linearLayout11.setVisibility(View.GONE);

        } catch (Exception e) {
            Intent back = new Intent(this, MainAcrivity.class);
            startActivity(back);
            finish();
        }

        try {
            // A dialog is shown only when the user was away for between 1 and
            // getBaseUnnactivity()-1 counted seconds. For example, with a base of 5, 3 seconds
            // away shows it and 7 seconds does not. Because the thread stops at 10, any base above
            // 10 makes every counted absence qualify.
            if (x < Config.getInstance(getApplicationContext()).getBaseUnnactivity() && stop && x != 0) {
                final CustomDialog customDialog = new CustomDialog();
                customDialog.showDialog(this, getString(R.string.dont));
                // Resetting x and clearing stop on both paths ends any counting thread at its next
                // one-second check.
                x = 0;
                stop = false;
            } else {
                x = 0;
                stop = false;
            }
            // BonusAdaptor.stopWork() is called on every resume; a NullPointerException anywhere
            // in this block sends the user to the main activity.
            BonusAdaptor.stopWork();
        } catch (NullPointerException e) {
            Intent back = new Intent(this, MainAcrivity.class);
            startActivity(back);
            finish();


        }
    }

    /**
     * Lets the counter run while the screen is not visible; each stop starts a fresh thread.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stop = true;
        startWaiting();
    }

    /**
     * Background loop that adds 1 to x each second while stop is true, returning once x reaches 10
     * or onResume clears stop, so it lives at most about ten seconds.
     */
    public void startWaiting() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (x >= 10 || !stop) {
                        return;
                    } else {
                        try {
                            Thread.sleep(1000);
                            x++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();


    }

    /**
     * Booster cooldown: the card stays hidden until the stored completion time plus getFour()
     * hours. For example, with getFour() = 4 and completion at T, it is hidden until T +
     * 14,400,000 ms. With nothing stored, the start is 0, so the card is visible.
     */
    private void checkDay() {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        SharedPreferences sharedPreferences = getSharedPreferences(FOUR_HOUR, MODE_PRIVATE);
        long millis = sharedPreferences.getLong(FOUR_HOUR, 0) + Config.getInstance(getApplicationContext()).getFour() * 60 * 60 * 1000;
        long microSeconds = millis - time;
        if (microSeconds > 0) {
            if (linearLayoutBoost != null) {
                linearLayoutBoost.setVisibility(View.GONE);
            }
        } else {
            linearLayoutBoost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports true only when there is an active network that is connected; a null NetworkInfo
     * counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Pays the Pollfish amount from getPollFish(); unlike the offer-wall, daily and referral
     * handlers, it adds to Simulation2.inc without first seeding it from the stored count when it
     * is zero.
     */
    @Override
    public void onPollfishSurveyCompleted(SurveyInfo surveyInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long profit = Config.getInstance(getApplicationContext()).getPollFish();
        long countLong = Config.getInstance(getApplicationContext()).getPollFish() + User.getCurrentNumber();
        Simulation2.inc = Simulation2.inc + profit;
        User.setCurrentNumber(countLong);
        editor.putLong("count", User.getCurrentNumber());
        editor.commit();
        final CustomDialog customDialog = new CustomDialog();
        String translatedText = String.valueOf(profit / 1E07F);
        DecimalFormat formatter = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        formatter.setMaximumFractionDigits(7);

        translatedText = formatter.format(Float.parseFloat(translatedText));
        customDialog.showDialog(this, translatedText + " ETH");

    }


    /**
     * No survey for this user, so the entry stays hidden.
     */
    @Override
    public void onPollfishSurveyNotAvailable() {
        linearLayout11.setVisibility(View.GONE);
    }

    /**
     * Posted to the UI thread; the entry appears only when isPoolQ() is false.
     */
    @Override
    public void onPollfishSurveyReceived(SurveyInfo surveyInfo) {
        Bonus.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Config.getInstance(getApplicationContext()).isPoolQ()) {
                    linearLayout11.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Starts the MoPub SDK with the MoPub id from Config, debug logging and legitimate interest
     * allowed; the completion listener does nothing.
     */
    private void initializwMo() {
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(true)
                .build(), initSdkListener());
    }

    private SdkInitializationListener initSdkListener() {
        return () -> {
        };
    }

    /**
     * Advances the booster after each fully watched rewarded ad. With getTimePerBlock() = 5, a
     * stored value of 3 becomes 4, and the next reward, finding 4 >= 4, resets to 0 and activates
     * the booster. So five rewards complete one cycle.
     */
    final void loadReward() {
        SharedPreferences sharedPreferences2 = getSharedPreferences(TIME_PER, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences2.edit();
        int timerBlock = sharedPreferences2.getInt(TIME_PER, 0);
        if (timerBlock >= Config.getInstance(getApplicationContext()).getTimePerBlock() - 1) {
            editor.putInt(TIME_PER, 0);
            editor.apply();
            // Activation records now as the cooldown start read by checkDay, stores getOne() hours
            // in milliseconds under "BOOSTER", and tells the server; the confirmation dialog waits
            // for the server's response.
            SharedPreferences sharedPreferences5 = getSharedPreferences(FOUR_HOUR, MODE_PRIVATE);
            Calendar calendar = Calendar.getInstance();
            SharedPreferences.Editor editor5 = sharedPreferences5.edit();
            editor5.putLong(FOUR_HOUR, calendar.getTimeInMillis());
            editor5.commit();

            SharedPreferences booster = getSharedPreferences("BOOSTER", MODE_PRIVATE);
            SharedPreferences.Editor booster2 = booster.edit();
            booster2.putLong("BOOSTER", Config.getInstance(getApplicationContext()).getOne() * 60 * 60 * 1000);
            booster2.commit();
            final String id = account.getId().substring(0, 8);

            NetworkService.getInstance(getApplicationContext()).getJSONApi().updateBooster(id)
                    .enqueue(new Callback<Post>() {
                        @Override
                        public void onResponse(Call<Post> call, Response<Post> response) {
                            loadDialog();
                        }

                        @Override
                        public void onFailure(Call<Post> call, Throwable t) {

                        }
                    });

        } else {
            // The counter is re-read from preferences rather than reusing timerBlock; both come
            // from the same file and key.
            editor.putInt(TIME_PER, getSharedPreferences(TIME_PER, MODE_PRIVATE).getInt(TIME_PER, 0) + 1);
            editor.apply();
        }
    }

    /**
     * Shows the booster-activated dialog. If the window token is not usable yet, it retries every
     * second until it succeeds or the activity is finishing.
     */
    private void loadDialog() {
        final CustomDialog customDialog = new CustomDialog();
        try {
            customDialog.showDialog(Bonus.this, getResources().getString(R.string.bonus_activated));
        } catch (WindowManager.BadTokenException e) {
            if(!isFinishing()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog();
                    }
                },1000);
            }
        }
    }


    /**
     * Picks the banner network from BannersList.checkBanner() and places its view in linearLayout.
     * That container starts hidden and each network's callbacks show or hide it. Any value outside
     * the five known names falls back to an image banner loaded with Picasso.
     */
    private void loadBanner() {
        initializwMo();
        UnityAdsListener listener = new UnityAdsListener();
        // Unity Ads is initialised with test mode off, and its listener drives the Unity rewarded
        // flow used by the booster.
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), listener, false);//set testMode to true if need to test
        UnityBannerSize size = UnityBannerSize.getDynamicSize(getApplicationContext());
        unity = new BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), size);
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);
        String banner = banners.checkBanner();
        // "admob" passes this check but has no branch below, so for it the container stays hidden
        // and the image fallback is skipped.
        if (banner.equals("admob") || banner.equals("yandex") || banner.equals("unity") || banner.equals("mopub") || banner.equals("appodeal")) {
            if (banner.equals("yandex")) {
                yandex.setAdSize(AdSize.BANNER_320x50);
                yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
                linearLayout.removeView(imageViewBanner);
                com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
                yandex.loadAd(adRequest);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                linearLayout.addView(yandex);
                yandex.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        linearLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLeftApplication() {

                    }

                    @Override
                    public void onReturnedToApplication() {

                    }
                });
                yandex.loadAd(adRequest);

            } else if (banner.equals("appodeal")) {
                // Appodeal: 728x90 banners enabled, its banner view placed in the container, the
                // container shown at once and then toggled by the banner callbacks.
                Appodeal.set728x90Banners(true);

                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();

                com.appodeal.ads.BannerView bannerView = Appodeal.getBannerView(this);
                linearLayout.removeAllViews();
                linearLayout.addView(bannerView);

                Appodeal.show(this, Appodeal.BANNER_VIEW);

                linearLayout.setVisibility(View.VISIBLE);

                Appodeal.setBannerCallbacks(new BannerCallbacks() {
                    @Override
                    public void onBannerLoaded(int height, boolean isPrecache) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailedToLoad() {
                        linearLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onBannerShown() {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerShowFailed() {
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClicked() {
                    }

                    @Override
                    public void onBannerExpired() {
                    }
                });

                Appodeal.show(this, Appodeal.BANNER_VIEW);
            } else if (banner.equals("mopub")) {
                moPubView = new MoPubView(getApplicationContext());
                moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
                linearLayout.removeAllViews();

                linearLayout.addView(moPubView);

                imageViewBanner.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(@NonNull final MoPubView banner) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(@NonNull final MoPubView banner, final MoPubErrorCode errorCode) {
                        // Only no-fill, server-error and warmup failures hide the container; other
                        // error codes leave it as it is.
                        if (errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.SERVER_ERROR || errorCode == MoPubErrorCode.WARMUP) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClicked(@NonNull final MoPubView banner) {
                        // A click removes the MoPub banner and hides the container.
                        linearLayout.removeAllViews();
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerExpanded(@NonNull final MoPubView banner) {

                    }

                    @Override
                    public void onBannerCollapsed(@NonNull final MoPubView banner) {
                    }
                });
            } else if (banner.equals("unity")) {
                UnityBannerSize size1 = UnityBannerSize.getDynamicSize(getApplicationContext());
                unity = new BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), size1);
                linearLayout.removeAllViews();
                linearLayout.addView(unity);
                unity.load();

                unity.setListener(new BannerView.Listener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerAdView) {
                        super.onBannerLoaded(bannerAdView);
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                        super.onBannerFailedToLoad(bannerAdView, errorInfo);
                        // Only a no-fill failure hides the Unity banner container.
                        if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClick(BannerView bannerAdView) {
                        super.onBannerClick(bannerAdView);
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerAdView) {
                        super.onBannerLeftApplication(bannerAdView);
                    }
                });
            }

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);
            // The fallback image URL is loaded 100 ms later; an empty URL leaves the image blank,
            // and an IllegalStateException from Picasso is logged and ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (yandex != null) {
                            linearLayout.removeView(yandex);
                        }
                        String site = banners.getBanner(getApplicationContext());
                        if (!site.equals("")) {
                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get().load(site).fit().into(imageViewBanner);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

        }
        // Tapping the fallback image opens the URL stored under "URLW". The check excludes only
        // four network names, so the tap also opens it when "appodeal" is chosen.
        imageViewBanner.setOnClickListener((View v) -> {
            if (!banner.equals("admob") && !banner.equals("yandex") && !banner.equals("unity") && !banner.equals("mopub")) {
                SharedPreferences sharedPreferences = getSharedPreferences("URLW", MODE_PRIVATE);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences
                        .getString("URLW", ""))));
            }
        });
    }


    /**
     * Fetches the user record with the 8-character id, the full id and the display name. A bad or
     * empty reply signs the user out and opens ServerLostActivity on a cleared task, and a
     * transport failure opens it without signing out. On success the first record drives the
     * ten-referral, daily and quest sections.
     */
    private void getResferals() {
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        NetworkService.getInstance(getApplicationContext()).getJSONApi().getReferals(account.getId().substring(0, 8),
                account.getId(), account.getDisplayName()).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Log.e("Call", "called");
                if (!response.isSuccessful() || response.body() == null || response.body().getInsertUsers() == null || response.body().getInsertUsers().isEmpty() || response.body().getInsertUsers().get(0) == null) {
                    SignOut.logOut(getApplicationContext(), Bonus.this);
                    Intent toServerLost = new Intent(Bonus.this, ServerLostActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(toServerLost);
                    finish();
                    return;
                }


                Post post = response.body().getInsertUsers().get(0);
                checkAndSetTen(post);
                checkDaily(post, account.getId().substring(0, 8));

                chechQuest(post);
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Call", "called");
                Intent toServerLost = new Intent(Bonus.this, ServerLostActivity.class);
                startActivity(toServerLost);
                finish();
            }
        });
    }

    /**
     * Rebuilds the quest list on each fetch. It drops entries coded "test" and non-repeatable
     * entries whose code the server record's quest data contains. Visibility checks the unfiltered
     * list, so three quests that are all completed still leave an empty but visible list.
     */
    private void chechQuest(Post post) {
        rv.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(llm);
        account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());

        List<BonusElement> list = new ArrayList<>(ArrayA.getInstance(getApplicationContext(), account.getId()).getBonusElements());
        List<BonusElement> temp = new ArrayList<>(list);
        for (BonusElement code : temp) {
            if (code.getCode().equals("test"))
                list.remove(code);
            else if (post.getQuest().contains(code.getCode()) && !code.repeat) {
                list.remove(code);
            }
        }
        BonusAdaptor adaptor = new BonusAdaptor(list, this.getApplicationContext(), this, post);
        rv.setAdapter(adaptor);
        if (ArrayA.getInstance(getApplicationContext(), account.getId()).getBonusElements().isEmpty())
            rv.setVisibility(View.GONE);
    }

    /**
     * The daily card appears when more than 86,400,000 ms (24 hours) separate the server's current
     * date from the user's last daily claim, unless isDailyQ() is true; otherwise its visibility
     * is left unchanged.
     */
    private void checkDaily(Post post, String userId) {
        if (post.getCURRENT_SERVER_DATE().getTime() - post.getDaily().getTime() > 86400000) {
            if (!Config.getInstance(this).isDailyQ()) {
                linearLayout2.setVisibility(View.VISIBLE);
            } else {
                linearLayout2.setVisibility(View.GONE);
            }
        }
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the local daily handler, so the payout happens only after the server
                // call returns a response.
                NetworkService.getInstance(Bonus.this.getApplicationContext()).getJSONApi().updateDaily(userId)
                        .enqueue(new Callback<Post>() {
                            @Override
                            public void onResponse(Call<Post> call, Response<Post> response) {
                                Log.e("Call", "called");
                                linearLayout2.setVisibility(View.GONE);
                                SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                long profit = Config.getInstance(getApplicationContext()).getDaily();
                                long countLong = Config.getInstance(getApplicationContext()).getDaily() + User.getCurrentNumber();
                                // Same seeding rule as the offer-wall credit: a zero
                                // Simulation2.inc starts from the stored count plus the profit.
                                if (Simulation2.inc == 0) {
                                    Simulation2.inc = sharedPreferences.getLong("count", 0) + profit;
                                } else {
                                    Simulation2.inc = Simulation2.inc + profit;
                                }
                                User.setCurrentNumber(countLong);
                                editor.putLong("count", User.getCurrentNumber());
                                editor.commit();
                                CustomDialog customDialog = new CustomDialog();
                                String translatedText = String.valueOf(profit / 1E07F);
                                DecimalFormat formatter = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                formatter.setMaximumFractionDigits(7);

                                translatedText = formatter.format(Float.parseFloat(translatedText));
                                customDialog.showDialog(Bonus.this, translatedText + " ETH");

                            }

                            @Override
                            public void onFailure(Call<Post> call, Throwable t) {
                                Log.e("Call", "called");
                            }
                        });
            }
        });

    }

    /**
     * A getTen() of 0 means the ten-referral bonus is unclaimed, so the card shows unless
     * isTenReferalsQ() hides it. The label and progress bar show the server's referral count.
     */
    private void checkAndSetTen(Post userModel) {
        if (userModel.getTen() == 0) {
            if (!Config.getInstance(getApplicationContext()).isTenReferalsQ()) {
                linearLayoutAddRefs.setVisibility(View.VISIBLE);
            } else {
                linearLayoutAddRefs.setVisibility(View.GONE);
            }
        }
        twRefs.setText(userModel.getREFERALS() + " " + getString(R.string.from_ten));
        ProgressBar pr = findViewById(R.id.progressBarBox3);
        pr.setProgress(userModel.getREFERALS());

        linearLayoutAddRefs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the referral count from this fetched record, so a tap does nothing until
                // the server reports at least 10.
                final long check = userModel.getREFERALS();
                if (check >= 10) {
                    final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(Bonus.this);
                    // Marks the bonus as claimed on the server with 1, and pays only when a
                    // response comes back.
                    NetworkService.getInstance(Bonus.this).getJSONApi().updateTen(account.getId().substring(0, 8), 1)
                            .enqueue(new Callback<Post>() {
                                @Override
                                public void onResponse(Call<Post> call, Response<Post> response) {
                                    Log.e("Call", "called");
                                    linearLayoutAddRefs.setVisibility(View.GONE);
                                    SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();

                                    sharedPreferences3 = getSharedPreferences(CHECKED, MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sharedPreferences3.edit();
                                    editor2.putBoolean(CHECKED, true);
                                    editor2.commit();
                                    long profit = Config.getInstance(getApplicationContext()).getReferalsAddTen();
                                    long countLong = Config.getInstance(getApplicationContext()).getReferalsAddTen() + User.getCurrentNumber();
                                    if (Simulation2.inc == 0) {
                                        Simulation2.inc = sharedPreferences.getLong("count", 0) + profit;
                                    } else {
                                        Simulation2.inc = Simulation2.inc + profit;
                                    }
                                    User.setCurrentNumber(countLong);
                                    editor.putLong("count", User.getCurrentNumber());
                                    editor.commit();
                                    CustomDialog customDialog = new CustomDialog();
                                    String translatedText = String.valueOf(profit / 1E07F);
                                    DecimalFormat formatter = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                    formatter.setMaximumFractionDigits(7);

                                    translatedText = formatter.format(Float.parseFloat(translatedText));
                                    customDialog.showDialog(Bonus.this, translatedText + "ETH");

                                }

                                @Override
                                public void onFailure(Call<Post> call, Throwable t) {
                                    Log.e("Call", "called");
                                }
                            });
                }

            }
        });

    }


    /**
     * Registers interstitial callbacks without requesting an ad here. A precached load shows at
     * once, a load failure falls back to Unity, and a show failure goes through the
     * Yandex-then-Unity chain. Being shown or clicked resets the interstitial counter.
     */
    private void loadAppodeal(SharedPreferences.Editor editor) {
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                if (isPrecache) {
                    Appodeal.show(Bonus.this, Appodeal.INTERSTITIAL);
                }
            }

            @Override
            public void onInterstitialFailedToLoad() {
                loadUnity(editor);
            }

            @Override
            public void onInterstitialShown() {
                editor.putInt(COUNTAD, 0);
                editor.commit();
            }

            @Override
            public void onInterstitialShowFailed() {
                loadUnityYandex(editor);
            }

            @Override
            public void onInterstitialClicked() {

                editor.putInt(COUNTAD, 0);
                editor.commit();
            }

            @Override
            public void onInterstitialClosed() {
                Log.e("APPODEAL", "Closed");
            }

            @Override
            public void onInterstitialExpired() {
                Log.e("APPODEAL", "Expired");
            }
        });
    }

    /**
     * Shows a Unity interstitial only if its placement is ready, otherwise does nothing. A click
     * or completion resets the counter, and a show failure ends the chain.
     */
    private void loadUnity(SharedPreferences.Editor editor1) {
        Handler mainHandler = new Handler();

        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            Runnable myRunnable = () -> {
                UnityAds.show(this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        editor1.putInt(COUNTAD, 0);
                        editor1.commit();

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        editor1.putInt(COUNTAD, 0);
                        editor1.commit();

                    }
                });

            };
            mainHandler.post(myRunnable);
        }
    }

    /**
     * End of the Unity-then-Yandex chain: a fresh Yandex interstitial is shown once it loads, the
     * counter resets when it appears, and a load failure is ignored.
     */
    final void loadYandex(SharedPreferences.Editor editor) {
        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    }

                    @Override
                    public void onAdShown() {

                        editor.putInt(COUNTAD, 0);
                        editor.commit();
                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onLeftApplication() {

                    }

                    @Override
                    public void onReturnedToApplication() {

                    }
                });

            }
        });
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Unity first: if the interstitial placement is ready, it is shown on the main thread and a
     * show failure falls through to loadYandex. If it is not ready, nothing is attempted.
     */
    private void loadYandexUnity(SharedPreferences.Editor editor1) {
        Handler mainHandler = new Handler();

        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            Runnable myRunnable = () -> {
                UnityAds.show(this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        loadYandex(editor1);
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        editor1.putInt(COUNTAD, 0);
                        editor1.commit();

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        editor1.putInt(COUNTAD, 0);
                        editor1.commit();

                    }
                });

            };
            mainHandler.post(myRunnable);
        }
    }


    /**
     * Yandex first: a fresh interstitial is requested, shown on load, and resets the counter when
     * it appears; a load failure hands over to loadUnity.
     */
    private void loadUnityYandex(SharedPreferences.Editor editor) {

        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                        loadUnity(editor);
                    }

                    @Override
                    public void onAdShown() {
                        editor.putInt(COUNTAD, 0);
                        editor.commit();
                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onLeftApplication() {

                    }

                    @Override
                    public void onReturnedToApplication() {

                    }
                });

            }
        });
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Unity SDK listener for the booster's rewarded placement: readiness re-enables the Unity
     * branch and clears the overlay, an error disables it, and a completed finish on that
     * placement advances the booster.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(final String placementId) {
            if (placementId.equals(Config.getInstance(getApplicationContext()).getUnityreward())) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                isCanBeLoadUnity = true;
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
        }

        @Override
        public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState result) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            // Only a COMPLETED finish on the rewarded placement counts toward the booster; skipped
            // or errored views do nothing.
            if (placementId.equals(Config.getInstance(getApplicationContext()).getUnityreward())) {
                if (result == UnityAds.FinishState.COMPLETED) {
                    loadReward();
                } else if (result == UnityAds.FinishState.SKIPPED) {

                } else if (result == UnityAds.FinishState.ERROR) {

                }
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            // Keeps the booster's Unity branch showing the failure dialog until onUnityAdsReady
            // reports the rewarded placement again.
            isCanBeLoadUnity = false;
        }
    }


}
