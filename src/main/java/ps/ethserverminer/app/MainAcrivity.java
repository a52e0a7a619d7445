/*
 * Drives the main screen of a simulated mining counter. It shows a balance read from the "count"
 * preferences and toggles ForegroundServiceA and Simulation2 through mainClick. Booster timers and
 * a power level are kept in step with a server record that getUser_2 fetches on every resume.
 * Rewarded videos from several ad SDKs raise the power level through updateUserPowerLevel, which
 * posts the balance, then the new level, and then refetches the user so updateBoostLevel can
 * redraw the level icons. Interstitials are counted in onResume and attempted once a threshold is
 * reached, with each network falling back to another on failure. The balance is shared through the
 * "count" preferences, User's current number and the static Simulation2.inc, and most readers take
 * the larger of the preferences value and Simulation2.inc.
 */
package ps.ethserverminer.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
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
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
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
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import ps.ethserverminer.app.dialogs.CustomDialogOffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ad and timer callbacks here touch views bound in onCreate's connected branch, so they assume
 * that branch ran. Balances live locally in one unit and are sent to the server multiplied by
 * 10000; getUser_2 divides the server VALUE by 10000 on the way back.
 */
public class MainAcrivity extends BaseActivity {
    public static final String BOOST6 = "booster 6";
    public static final String BOOST24 = "booster 24";
    public static final String BOOSTER = "BOOSTER";
    /**
     * Static, so the booster countdowns outlive a single activity instance. checkBoost cancels
     * both before starting replacements, so a refresh does not stack two countdowns on one booster
     * label.
     */
    private static CountDownTimer cdt, cdt2;
    GoogleSignInAccount account;
    private TextView plus;
    private TextView tw24, tw6;
    private TextView timer24Tw, timer6Tw;
    private Button booster24, booster6;
    private LinearLayout linearLayout;
    private ImageView imageViewBanner;
    private BannerAdView yandex;
    private BannersList banners;
    private ImageView boost;
    private TextView boost100;
    private ProgressBar progressBar, progressBarAd;
    private Button button, btnBonuses, btnSecondStart, btnBox, btnOn, btnOff, referalBtn, speed;
    private TextView counter, progressTV;
    private InterstitialAd mInterstitialAdyandex;
    private RewardedAd mRewardedAd;
    private CustomDialogNoAds customDialogNoAds = new CustomDialogNoAds();
    private BannersListFull bannersFull;
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, backgroundAd;
    private MoPubView moPubView;
    private MoPubInterstitial mInterstitial;
    private AdRequest adRequest;
    private boolean isCanBeLoadAdMob = true;
    /**
     * Cleared by UnityAdsListener.onUnityAdsError and set again when the rewarded placement
     * reports ready. While it is false, loadUnity only hides the loading overlay.
     */
    private boolean isCanBeLoadUnity = true;
    private int delayPerStatic = 0;
    /**
     * Countdown for the six-hour power bonus. updateBoostLevel cancels it before creating a new
     * one, because getUser_2 runs on every resume and after every level change.
     */
    private CountDownTimer countDownTimer;
    /**
     * Chooses where a Unity rewarded failure goes: true tries loadYandex, false shows the no-ads
     * dialog. The Yandex-first path sets it false, so a Yandex failure that falls through to Unity
     * does not loop back to Yandex.
     */
    private boolean yandexNext = false;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAdMob;
    private BannerView bannerView; //appodeal
    private com.unity3d.services.banners.BannerView unity; // unity banner
    private String currentReward = "";
    private String bannerFull;
    /**
     * Filled in getUser_2 from the signed-in account id and two Config values just before
     * OTOfferWallSettings.configInit; they stay null until the first successful user fetch.
     */
    public static String YOUR_OW_USER_ID;
    public static String YOUR_OW_SECRET_KEY;
    public static String YOUR_OW_APP_ID;
    SharedPreferences sharedPreferences;
    /**
     * Drives the on-screen counter and progress bar. postUITV starts it and stopWorkUI stops it,
     * in step with the foreground service start and stop intents.
     */
    Simulation2 simulation;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // updateValue runs first, so a missing Google account sends the user to SplashScreen
        // before the count is read. The persisted count is then pushed into User each time the
        // screen becomes visible.
        updateValue();
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        User.setCurrentNumber(sharedPreferences.getLong("count", 0));

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reloads the persisted count into User, as onStart does, so restored state starts from
        // the value on disk.
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        User.setCurrentNumber(sharedPreferences.getLong("count", 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        bannersFull = BannersListFull.getInstance(getApplicationContext());
        bannerFull = bannersFull.checkBanner();
        // The MoPub SDK is started before the MoPubInterstitial below is created and loaded;
        // loadBanner calls the same initializer again.
        initializwMo();
        account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        // Without an active connection the screen hands over to CheckInternet and finishes. Every
        // view lookup and listener below is skipped, so the view fields stay null in that case.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(this, CheckInternet.class));
            finish();
        } else {
            // The optional notice comes from Config as HTML. LinkMovementMethod makes its links
            // tappable, and the view stays hidden when the value is empty.
            if (!Config.getInstance(this).getImp1().equals("")) {
                TextView imp = findViewById(R.id.imp);
                imp.setText(Html.fromHtml(Config.getInstance(this).getImp1()));
                imp.setMovementMethod(LinkMovementMethod.getInstance());
                imp.setVisibility(View.VISIBLE);
            }
            timer6Tw = findViewById(R.id.boost6Timer);
            timer24Tw = findViewById(R.id.boost24Timer);
            boost100 = findViewById(R.id.boost24Tw2);
            tw6 = findViewById(R.id.boost6Tw);
            tw24 = findViewById(R.id.boost24Tw);
            booster24 = findViewById(R.id.booster24);
            booster6 = findViewById(R.id.booster6);
            boost = findViewById(R.id.boost);
            progressBarAd = findViewById(R.id.progressBar3);
            backgroundAd = findViewById(R.id.imageView4);
            // The boost icon opens Bonus with the "fade" extra set.
            boost.setOnClickListener(view -> {
                startActivity(new Intent(this, Bonus.class).putExtra("fade", true));
            });
            imageView1 = findViewById(R.id.image1);
            imageView2 = findViewById(R.id.image2);
            imageView3 = findViewById(R.id.image3);
            imageView4 = findViewById(R.id.image4);
            imageView5 = findViewById(R.id.image5);
            imageView6 = findViewById(R.id.image6);
            imageView7 = findViewById(R.id.image7);
            imageView8 = findViewById(R.id.image8);
            imageView9 = findViewById(R.id.image9);
            imageView10 = findViewById(R.id.image10);
            // All ten level icons and the speed button open the same rewarded-ad offer; the tapped
            // view only matters for the fade effect in showAdsdialog.
            imageView1.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView2.setOnClickListener((View view) -> {
                showAdsdialog(view);
            });
            imageView3.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView4.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView5.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView6.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView7.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView8.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView9.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            imageView10.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            speed = findViewById(R.id.buttonStart2);
            speed.setOnClickListener(view -> {
                showAdsdialog(view);
            });
            // loadBanner also calls UnityAds.initialize with the listener that handles rewarded
            // outcomes, so the Unity isReady checks later in this class depend on it having run.
            loadBanner();
//////////////////////yandex////////////////////
            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();
//////////////////mopub////////////////////////
            mInterstitial = new MoPubInterstitial(this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();
////////////////////////////////////////////
            plus = findViewById(R.id.plus);
            referalBtn = findViewById(R.id.referalsBonuses);
            // Setting IS_CAN_BE_SHOWN before leaving makes onResume consider an interstitial when
            // the user comes back. commit writes it synchronously, so the flag is on disk before
            // Referals starts.
            referalBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Referals.class));
                }
            });
            btnBonuses = findViewById(R.id.buttonReferals);
            // Stamping BONUS_AVIABLE with the current time hides the bonus badge for the next
            // hour, because checkBonusAviable compares the clock against this stamp plus 3,600,000
            // ms.
            btnBonuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("BONUS_AVIABLE", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("BONUS_AVIABLE", Calendar.getInstance().getTimeInMillis());
                    editor.apply();
                    SharedPreferences sharedPreferences2 = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor2.commit();
                    startActivity(new Intent(MainAcrivity.this, Bonus.class));
                }
            });

            // Loads the persisted count before the counter text and the running-state check below
            // use it.
            sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
            User.setCurrentNumber(sharedPreferences.getLong("count", 0));

            btnBox = findViewById(R.id.main_scree_btn);

            btnOn = findViewById(R.id.buttonOn);

            btnOff = findViewById(R.id.buttonOff);
            btnSecondStart = findViewById(R.id.buttonSecondStart);
            button = findViewById(R.id.buttonStart);
            counter = findViewById(R.id.counter);
            progressBar = findViewById(R.id.progressBar2);
            progressTV = findViewById(R.id.progressTV);
            simulation = new Simulation2();
            // checkSP gives the larger of the stored count and Simulation2.inc, and dividing by
            // 10^7 turns it into the displayed amount. For example, 25,000,000 becomes "2.5". A
            // count of 100 becomes the float string 1.0E-5, which parseFloat accepts and the
            // formatter prints as "0.00001".
            String s = String.valueOf(checkSP() / 10000000f);

            // English symbols keep a dot as the decimal separator whatever the device locale. The
            // "0" pattern with up to seven fraction digits drops trailing zeros instead of padding
            // them.
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
            DecimalFormat df = new DecimalFormat("0", otherSymbols);
            df.setMaximumFractionDigits(7);
            String rew = df.format(Float.parseFloat(s));
            checkInfo();
            // Sets the same return flag as the referral button, so coming back from Box may
            // trigger an interstitial.
            btnBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Box.class));
                }
            });
            // When the service is already running, the running UI is restored: the blinking "+", a
            // restarted counter simulation and the pause, on and off second-state backgrounds.
            // Otherwise the layout's idle state stays.
            if (ForegroundServiceA.isTrue) {
                plus.setVisibility(View.VISIBLE);
                setUpFadeAnimation(plus);
                counter.setText("" + rew);

                simulation.postUITV(counter, progressTV, progressBar, getApplicationContext());
                button.setBackground(getResources().getDrawable(R.drawable.pause));

                btnOn.setBackground(getResources().getDrawable(R.drawable.on_second_state));
                btnOff.setBackground(getResources().getDrawable(R.drawable.off_second_state));
            }

            // The start button, the on/off pair and the second start button all end in mainClick,
            // which toggles. The on button acts only while stopped and the off button only while
            // running, so each can move the state one way only.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mainClick();

                }
            });
            btnOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ForegroundServiceA.isTrue) {
                        mainClick();
                    }

                }
            });
            btnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ForegroundServiceA.isTrue) {
                        mainClick();
                    }


                }
            });

            btnSecondStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainClick();
                }
            });
        }

    }

    private void showAdsdialog(View view) {
        // Fades the tapped view over 300 ms, then offers the rewarded video through a new no-ads
        // dialog of type 24.
        FadeOutAnimation.setUpFadeAnimation(view, 300);
        customDialogNoAds = new CustomDialogNoAds();
        if (!customDialogNoAds.isShowing())
            customDialogNoAds.showDialog(MainAcrivity.this, getResources().getString(R.string.ads_text), getResources().getString(R.string.head_ads), 24);
        // onCompleted0 clears the loading overlay. onCompleted24 shows it and starts the chain
        // that RewardListFull names. "yandex" runs Yandex then Unity. "unity" runs Unity then
        // Yandex. "appodeal" runs Appodeal, then Unity, then Yandex.
        customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
            @Override
            public void onCompleted0() {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted6() {

            }

            @Override
            public void onCompleted24() {
                // RewardListFull picks the rewarded network. This choice is separate from
                // BannersListFull, which picks the interstitial network in onResume.
                String adNetwork = RewardListFull.getInstance(getApplicationContext()).checkBanner();
                progressBarAd.setVisibility(View.VISIBLE);
                backgroundAd.setVisibility(View.VISIBLE);
                Log.e("ads", "from file" + adNetwork);
                if (adNetwork.equals("yandex")) {
                    yandexNext = false;
                    loadYandexUnity();

                } else if (adNetwork.equals("unity")) {
                    yandexNext = true;
                    loadUnity();
                } else if (adNetwork.equals("appodeal")) {
                    yandexNext = true;
                    loadAppodeal();
                }
            }
        });
    }

    /**
     * Shows the rewarded video only when Appodeal already reports one cached; otherwise it falls
     * straight through to loadUnity. The callbacks are registered right after show and hide the
     * overlay on almost every outcome. Only onRewardedVideoFinished grants the reward, and load or
     * show failures hand over to Unity.
     */
    private void loadAppodeal() {
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            delayPerStatic++;
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean b) {
                    Log.e("Appodeal", "onRewardedVideoLoaded");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    Log.e("Appodeal", "onRewardedVideoFailedToLoad");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                    loadUnity();
                }

                @Override
                public void onRewardedVideoShown() {
                    Log.e("Appodeal", "onRewardedVideoShown");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onRewardedVideoShowFailed() {
                    Log.e("Appodeal", "onRewardedVideoShowFailed");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                    loadUnity();
                }

                @Override
                public void onRewardedVideoFinished(double amount, String name) {
                    Log.e("Appodeal", "onRewardedVideoFinished");
                    Log.e("ads", "appodeal");
                    // Raises the level to bonusLevel + 1 with the bonus-timer flag set to 1, and
                    // updateUserPowerLevel caps it at 10. With bonusLevel 3 the request asks for
                    // level 4.
                    updateUserPowerLevel(1, Simulation2.bonusLevel + 1);
                }

                @Override
                public void onRewardedVideoClosed(boolean b) {
                    Log.e("Appodeal", "onRewardedVideoClosed");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onRewardedVideoExpired() {
                    Log.e("Appodeal", "onRewardedVideoExpired");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onRewardedVideoClicked() {
                    Log.e("Appodeal", "onRewardedVideoClicked");
                    progressBarAd.setVisibility(View.GONE);
                    backgroundAd.setVisibility(View.GONE);
                }
            });
        } else {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            loadUnity();
        }
    }

    /**
     * When Unity is marked usable and the rewarded placement is ready, the video is shown, and
     * UnityAdsListener.onUnityAdsFinish later grants the reward. When it is not ready, the overlay
     * is shown, Yandex is tried if yandexNext is set, and a failure dialog also appears; that
     * dialog's code-0 completion clears the overlay.
     */
    private void loadUnity() {
        if (isCanBeLoadUnity) {
            if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityreward())) {
                delayPerStatic++;
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                UnityAds.show(this, Config.getInstance(getApplicationContext()).getUnityreward());
            } else {
                progressBarAd.setVisibility(View.VISIBLE);
                backgroundAd.setVisibility(View.VISIBLE);
                // Yandex is attempted in addition to the dialog below, not instead of it.
                if (yandexNext)
                    loadYandex();
                if (!customDialogNoAds.isShowing())
                    customDialogNoAds.showDialog(MainAcrivity.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                    @Override
                    public void onCompleted0() {
                        progressBarAd.setVisibility(View.GONE);
                        backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted6() {

                    }

                    @Override
                    public void onCompleted24() {
                    }
                });
            }
        } else {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a fresh RewardedAd for every attempt and shows it as soon as it loads. This is the
     * last link in the rewarded chains: on load failure it only shows the failure dialog, and that
     * dialog's completions do nothing.
     */
    private void loadYandex() {

        mRewardedAd = new RewardedAd(getApplicationContext());
        mRewardedAd.setBlockId(Config.getInstance(getApplicationContext()).getYandexReward());
        final AdRequest request = new AdRequest.Builder().build();

        mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                delayPerStatic++;
                mRewardedAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                customDialogNoAds = new CustomDialogNoAds();
                Log.e("ads", "yandex failed" + adRequestError);
                if (!customDialogNoAds.isShowing())
                    customDialogNoAds.showDialog(MainAcrivity.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                    @Override
                    public void onCompleted24() {
                    }

                    @Override
                    public void onCompleted0() {
                    }

                    @Override
                    public void onCompleted6() {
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
            public void onRewarded(Reward reward) {
                Log.e("ads", "yandex showed");
                // Same reward step as the other networks: one level up from the shared
                // Simulation2.bonusLevel.
                updateUserPowerLevel(1, Simulation2.bonusLevel + 1);
            }

            @Override
            public void onLeftApplication() {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            }

            @Override
            public void onReturnedToApplication() {

            }
        });

        mRewardedAd.loadAd(request);
    }

    /**
     * Runs the same Yandex rewarded flow as loadYandex, except that a load failure falls through
     * to loadUnity. showAdsdialog sets yandexNext false first, so Unity does not then come back to
     * Yandex.
     */
    private void loadYandexUnity() {
        mRewardedAd = new RewardedAd(getApplicationContext());
        mRewardedAd.setBlockId(Config.getInstance(getApplicationContext()).getYandexReward());
        final AdRequest request = new AdRequest.Builder().build();

        mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                delayPerStatic++;
                mRewardedAd.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                customDialogNoAds = new CustomDialogNoAds();
                Log.e("ads", "yandex failed" + adRequestError);
                loadUnity();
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
            public void onRewarded(Reward reward) {
                Log.e("ads", "yandex showed");
                updateUserPowerLevel(1, Simulation2.bonusLevel + 1);
            }

            @Override
            public void onLeftApplication() {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            }

            @Override
            public void onReturnedToApplication() {

            }
        });
        mRewardedAd.loadAd(request);
    }

    /**
     * Marks the six-hour booster active. It sets the pink label colours and the on background,
     * starts a 21,600,000 ms (six-hour) countdown, stores that value under BOOST6, and calls the
     * server with the first eight characters of the account id. The server response is not read;
     * checkDate later recomputes the remaining time from the server's timestamps.
     */
    private void add6() {
        progressBarAd.setVisibility(View.GONE);
        backgroundAd.setVisibility(View.GONE);
        tw6.setTextColor(Color.parseColor("#E6158D"));
        timer6Tw.setTextColor(Color.parseColor("#E6158D"));
        booster6.setBackground(getResources().getDrawable(R.drawable.booster_on));
        booster6.setAlpha(1.0f);
        loadTimer2(21600000, timer6Tw);
        SharedPreferences sharedPreferences = getSharedPreferences(BOOST6, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(BOOST6, 21600000);
        editor.commit();
        NetworkService.getInstance(getApplicationContext()).getJSONApi()
                .updateBooster6(account.getId().substring(0, 8)).enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {
            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
            }
        });

    }

    /**
     * Works like add6 for the 24-hour booster. It uses 86,400,000 ms, the BOOST24 key, the static
     * cdt countdown and the updateBooster24 call.
     */
    private void add24() {
        progressBarAd.setVisibility(View.GONE);
        backgroundAd.setVisibility(View.GONE);
        tw24.setTextColor(Color.parseColor("#E6158D"));
        timer24Tw.setTextColor(Color.parseColor("#E6158D"));
        booster24.setBackground(getResources().getDrawable(R.drawable.booster_on));
        booster24.setAlpha(1.0f);
        loadTimer(86400000, timer24Tw);
        SharedPreferences sharedPreferences = getSharedPreferences(BOOST24, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(BOOST24, 86400000);
        editor.commit();
        NetworkService.getInstance(getApplicationContext()).getJSONApi()
                .updateBooster24(account.getId().substring(0, 8)).enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {

            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds the booster UI from the stored remaining times. A positive BOOST24 or BOOST6 value
     * restarts that countdown and disables its button, and a positive BOOSTER value shows the
     * active boost image and label. Zero or negative values leave the views as the layout or an
     * earlier call set them.
     */
    private void checkBoost() {
        if (cdt != null)
            cdt.cancel();
        if (cdt2 != null)
            cdt2.cancel();

        if (getSharedPreferences(BOOST24, MODE_PRIVATE).getLong(BOOST24, 0) > 0) {

            loadTimer(getSharedPreferences(BOOST24, MODE_PRIVATE).getLong(BOOST24, 0), timer24Tw);
            if (booster24 != null)
                booster24.setClickable(false);
            if (booster24 != null)
                booster24.setEnabled(false);
            tw24.setTextColor(Color.parseColor("#E6158D"));
            timer24Tw.setTextColor(Color.parseColor("#E6158D"));
            if (booster24 != null)
                booster24.setAlpha(1.0f);
            if (booster24 != null)
                booster24.setBackground(getResources().getDrawable(R.drawable.booster_on));

        }
        if (getSharedPreferences(BOOST6, MODE_PRIVATE).getLong(BOOST6, 0) > 0) {
            loadTimer2(getSharedPreferences(BOOST6, MODE_PRIVATE).getLong(BOOST6, 0), timer6Tw);
            booster6.setClickable(false);
            booster6.setEnabled(false);
            tw6.setTextColor(Color.parseColor("#E6158D"));
            timer6Tw.setTextColor(Color.parseColor("#E6158D"));
            booster6.setAlpha(1.0f);
            booster6.setBackground(getResources().getDrawable(R.drawable.booster_on));
        }
        if (getSharedPreferences(BOOSTER, MODE_PRIVATE).getLong(BOOSTER, 0) > 0) {
            boost.setImageResource(R.drawable.boost_active);
            boost100.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the server's start timestamps into remaining milliseconds, measured against the
     * server's clock rather than the device's. It updates only boosters already marked active
     * locally, meaning the stored value is above zero. Remaining time = duration − (serverNow −
     * start). Example: a 24-hour booster started ten hours earlier by server time gives 86,400,000
     * − 36,000,000 = 50,400,000 ms, fourteen hours.
     */
    private void checkDate(Post post) {
        Calendar boost6 = Calendar.getInstance();
        boost6.setTime(post.getTIMER6());
        Calendar boost = Calendar.getInstance();
        boost.setTime(post.getBOOST());
        Calendar boost24 = Calendar.getInstance();
        boost24.setTime(post.getTIMER24());
        Calendar currentServerTime = Calendar.getInstance();
        currentServerTime.setTime(post.getCURRENT_SERVER_DATE());
        long boost6Long = boost6.getTimeInMillis();
        long boost24Long = boost24.getTimeInMillis();
        long boostLong = boost.getTimeInMillis();
        long currentServerLong = currentServerTime.getTimeInMillis();
        SharedPreferences sharedPreferencesL = getSharedPreferences(BOOST24, MODE_PRIVATE);
        SharedPreferences.Editor editor24 = sharedPreferencesL.edit();

        SharedPreferences sharedPreferencesLBoost6 = getSharedPreferences(BOOST6, MODE_PRIVATE);
        SharedPreferences.Editor editor6 = sharedPreferencesLBoost6.edit();

        SharedPreferences sharedPreferencesLBoost = getSharedPreferences(BOOSTER, MODE_PRIVATE);
        SharedPreferences.Editor editorBoost = sharedPreferencesLBoost.edit();
        if (getSharedPreferences(BOOSTER, MODE_PRIVATE).getLong(BOOSTER, 0) > 0) {
            // The boost lasts Config.getOne() hours. With getOne() = 2 and 30 minutes elapsed,
            // 7,200,000 − 1,800,000 = 5,400,000 ms is stored. A result at or below zero is stored
            // as is and fails checkBoost's > 0 test.
            editorBoost.putLong(BOOSTER, Config.getInstance(getApplicationContext()).getOne() * 60 * 60 * 1000 - (currentServerLong - boostLong));
            editorBoost.apply();
        }
        if (getSharedPreferences(BOOST24, MODE_PRIVATE).getLong(BOOST24, 0) > 0) {
            long interval = 86400000 - (currentServerLong - boost24Long);
            // The 24-hour remainder is clamped at zero. The six-hour branch below stores a
            // negative remainder as is, which checkBoost also treats as inactive.
            if (interval < 0) {
                editor24.putLong(BOOST24, 0);
                editor24.apply();
            } else {
                editor24.putLong(BOOST24, interval);
                editor24.apply();
            }
        }
        if (getSharedPreferences(BOOST6, MODE_PRIVATE).getLong(BOOST6, 0) > 0) {
            editor6.putLong(BOOST6, 21600000 - (currentServerLong - boost6Long));
            editor6.apply();
        }

        // apply() updates the in-memory preferences at once, so checkBoost reads the new values
        // while the disk writes are still pending.
        checkBoost();
    }

    /**
     * Counts down the 24-hour booster in one-second ticks and writes h:m:s without zero padding.
     * For 5,430,000 ms left: hours 1, rest 1,830,000, minutes 30, seconds 30, shown as "1:30:30".
     * On finish the 24-hour views turn grey and BOOST24 is reset to 0, which checkBoost and
     * checkDate read as inactive.
     */
    private void loadTimer(long time, TextView timerText) {
        cdt = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                long rest = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);
                long min = TimeUnit.MILLISECONDS.toMinutes(rest) % 60;
                long sec = TimeUnit.MILLISECONDS.toSeconds(rest - TimeUnit.MINUTES.toMillis(min)) % 60;
                timerText.setText(hours + ":" + min + ":" + sec);

            }

            public void onFinish() {
                tw24.setTextColor(Color.parseColor("#7A7A7A"));
                timer24Tw.setTextColor(Color.parseColor("#7A7A7A"));
                booster24.setAlpha(1.0f);
                booster24.setBackground(getResources().getDrawable(R.drawable.booster_off));
                SharedPreferences sharedPreferences = getSharedPreferences(BOOST24, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(BOOST24, 0);
                editor.commit();
            }
        }.start();
    }

    /**
     * Six-hour counterpart of loadTimer, using the same tick arithmetic. It is held in cdt2 so
     * checkBoost can cancel it, and on finish it greys the six-hour views and writes BOOST6 = 0.
     */
    private void loadTimer2(long time, TextView timerText) {
        cdt2 = new CountDownTimer(time, 1000) {


            public void onTick(long millisUntilFinished) {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                long rest = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);
                long min = TimeUnit.MILLISECONDS.toMinutes(rest) % 60;
                long sec = TimeUnit.MILLISECONDS.toSeconds(rest - TimeUnit.MINUTES.toMillis(min)) % 60;

                timerText.setText(hours + ":" + min + ":" + sec);

            }

            public void onFinish() {
                tw6.setTextColor(Color.parseColor("#7A7A7A"));
                timer6Tw.setTextColor(Color.parseColor("#7A7A7A"));
                booster6.setAlpha(1.0f);
                booster6.setBackground(getResources().getDrawable(R.drawable.booster_off));
                SharedPreferences sharedPreferencesBoost6 = getSharedPreferences(BOOST6, MODE_PRIVATE);
                SharedPreferences.Editor editor6 = sharedPreferencesBoost6.edit();
                editor6.putLong(BOOST6, 0);
                editor6.commit();
            }
        }.start();
    }

    /**
     * Toggles mining based on the static ForegroundServiceA.isTrue, which this method reads but
     * never writes. Starting attaches the simulation to the counter views before sending the start
     * intent. Stopping halts the simulation UI before sending the stop intent.
     */
    private void mainClick() {
        if (!ForegroundServiceA.isTrue) {
            plus.setText("+");
            setUpFadeAnimation(plus);
            simulation.postUITV(counter, progressTV, progressBar, getApplicationContext());
            startService();

            button.setBackground(getResources().getDrawable(R.drawable.pause));
            btnOn.setBackground(getResources().getDrawable(R.drawable.on_second_state));
            btnOff.setBackground(getResources().getDrawable(R.drawable.off_second_state));

        } else {
            plus.setText(" ");
            simulation.stopWorkUI();
            stopService();
            button.setBackground(getResources().getDrawable(R.drawable.start));
            btnOn.setBackground(getResources().getDrawable(R.drawable.on));
            btnOff.setBackground(getResources().getDrawable(R.drawable.off));
        }

    }

    /**
     * Confirms a Google account is still signed in and hands it to User; without one, the screen
     * is replaced by SplashScreen.
     */
    private void updateValue() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(MainAcrivity.this);
        if (account != null)
            User.setAccount(account);
        else {
            startActivity(new Intent(MainAcrivity.this, SplashScreen.class));
            finish();
        }

    }

    /**
     * Pushes a local count to the server scaled by 10000, the inverse of the division in
     * getUser_2; a count of 25,000 is sent as 250,000,000. The result is only logged. While the
     * server stays lower, the next getUser_2 takes its else branch and sends the value again.
     */
    private void updateValue(long v, int id) {

        NetworkService.getInstance(getApplicationContext()).getJSONApi()
                .updateValue(id, v * 10000).enqueue(new Callback<Post>() {


            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {


                if (response.isSuccessful()) {

                    Log.i("TAG", "post submitted to API." + response.body().toString());
                }

            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
                Log.i("TAG", "post submitted to API." + t.getMessage());
            }
        });
    }

    /**
     * Start and stop both go through Context.startService; the two intents differ only in their
     * action string.
     */
    public void startService() {
        Intent startIntent = new Intent(MainAcrivity.this, ForegroundServiceA.class);
        startIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
        startService(startIntent);
    }

    public void stopService() {

        Intent startIntent = new Intent(MainAcrivity.this, ForegroundServiceA.class);
        startIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        startService(startIntent);
    }

    /**
     * Runs on each return to the screen: it refreshes the bonus badge, may schedule an
     * interstitial, refetches the server record and redraws the counter from checkSP.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkBonusAviable();
        // The Referals, Bonus and Box buttons set this flag, so an interstitial is considered only
        // after returning from one of those screens. It is cleared at once, so a later resume
        // without a new visit does nothing.
        SharedPreferences sharedPreferences2 = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
        boolean isCanBeShown = sharedPreferences2.getBoolean("IS_CAN_BE_SHOWN", false);
        if (isCanBeShown) {
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putBoolean("IS_CAN_BE_SHOWN", false);
            editor2.commit();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each qualifying return adds one to "count ad", and an ad is attempted once
                    // that reaches Helper.caclResult of the configured constant and the stored
                    // count. Only a network's shown, clicked or completed callback writes the
                    // counter back to 0. After a failed attempt it stays at or above the
                    // threshold, and the next return tries again.
                    SharedPreferences prefCountAd = getSharedPreferences("count ad", MODE_PRIVATE);
                    int countAd = prefCountAd.getInt("count ad", 0);
                    SharedPreferences.Editor editorCountAd = prefCountAd.edit();
                    countAd++;
                    editorCountAd.putInt("count ad", countAd);
                    editorCountAd.commit();
                    String adNetwork = BannersListFull.getInstance(getApplicationContext()).checkBanner();

                    // "yandex" maps to loadUnityYandex, which tries a Yandex interstitial and then
                    // Unity. "unity" maps to loadYandexUnity, which tries Unity and then Yandex.
                    // "appodeal" maps to loadAppodeal. Any other value skips the ad and leaves the
                    // counter raised.
                    if (countAd >= Helper.caclResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0))) {
                        if (adNetwork.equals("yandex")) {
                            loadUnityYandex(editorCountAd);
                        } else if (adNetwork.equals("unity")) {
                            loadYandexUnity(editorCountAd);
                        } else if (adNetwork.equals("appodeal")) {
                            loadAppodeal(editorCountAd);
                        }
                    }
                }
            }, 500);
        }

        // The server refetch starts before the counter is redrawn, so the first text shown comes
        // from local values; getUser_2's response may replace it.
        getUser_2();

        try {
            // If the counter view is missing, the NullPointerException routes to SplashScreen and
            // closes this screen.
            counter.setText(CustomDialog.eth(checkSP()));
        } catch (NullPointerException e) {
            startActivity(new Intent(MainAcrivity.this, SplashScreen.class));
            finish();
        }

    }

    /**
     * Registers interstitial callbacks without calling show itself; the ad appears only when
     * Appodeal reports a loaded interstitial with b true. A load failure falls back to the Unity
     * interstitial, and a show failure falls back to the Yandex-first chain. A shown or clicked ad
     * resets "count ad".
     */
    private void loadAppodeal(SharedPreferences.Editor editorCountAd) {

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {
                if (b) {
                    Appodeal.show(MainAcrivity.this, Appodeal.INTERSTITIAL);
                }
            }

            @Override
            public void onInterstitialFailedToLoad() {
                loadUnity(editorCountAd);
            }

            @Override
            public void onInterstitialShown() {
                editorCountAd.putInt("count ad", 0);
                editorCountAd.commit();
            }

            @Override
            public void onInterstitialShowFailed() {
                loadUnityYandex(editorCountAd);
            }

            @Override
            public void onInterstitialClicked() {
                editorCountAd.putInt("count ad", 0);
                editorCountAd.commit();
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
     * Shows the Unity interstitial only if it is already ready. Otherwise nothing happens and
     * "count ad" keeps its value, so the attempt repeats on the next qualifying return. As the end
     * of the Yandex-first chain, it does not pass a show failure on.
     */
    private void loadUnity(SharedPreferences.Editor editorCountAd) {
        Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> {
                UnityAds.show(MainAcrivity.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
                    }
                });
            });
        }
    }

    /**
     * Last step of the Unity-first interstitial chain. It creates a new local InterstitialAd,
     * shows it when it loads, ignores a load failure, and resets "count ad" only in onAdShown.
     */
    final void loadYandex(SharedPreferences.Editor editorCountAd) {

        InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        final AdRequest adRequest = new AdRequest.Builder().build();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                    }

                    @Override
                    public void onAdShown() {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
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
        mInterstitialAdyandex.loadAd(adRequest);
    }

    /**
     * Tries the Unity interstitial first, and a show failure hands over to loadYandex. If Unity is
     * not ready, nothing is shown and Yandex is not tried, leaving the counter for the next
     * return.
     */
    private void loadYandexUnity(SharedPreferences.Editor editorCountAd) {
        Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> {

                UnityAds.show(MainAcrivity.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        loadYandex(editorCountAd);
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
                    }
                });
            });
        }
    }

    /**
     * Tries the Yandex interstitial first, with loadUnity as the fallback when it fails to load.
     * The counter resets when the Yandex ad is shown.
     */
    private void loadUnityYandex(SharedPreferences.Editor editorCountAd) {
        InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        final AdRequest adRequest = new AdRequest.Builder().build();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        loadUnity(editorCountAd);
                    }

                    @Override
                    public void onAdShown() {
                        editorCountAd.putInt("count ad", 0);
                        editorCountAd.commit();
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
        mInterstitialAdyandex.loadAd(adRequest);
    }

    private void checkBonusAviable() {
        SharedPreferences sharedPreferences = getSharedPreferences("BONUS_AVIABLE", MODE_PRIVATE);
        ImageView bonusAviable = findViewById(R.id.bonusAviable);
        // Shows the badge once more than 3,600,000 ms (one hour) has passed since the Bonus button
        // stamped BONUS_AVIABLE. With no stamp, the default 0 makes the badge visible from the
        // start.
        if (Calendar.getInstance().getTimeInMillis() > sharedPreferences.getLong("BONUS_AVIABLE", 0) + 3600000) {
            bonusAviable.setVisibility(View.VISIBLE);
        } else {
            bonusAviable.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the larger of the stored count and Simulation2.inc, ignoring inc while it is 0. With
     * 500 stored and inc at 620 the result is 620; with inc at 0 it is 500. It also rebinds the
     * sharedPreferences field to the "count" file.
     */
    private long checkSP() {
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        if (Simulation2.inc != 0 && sharedPreferences.getLong("count", 0) < Simulation2.inc) {
            return Simulation2.inc;
        } else {
            return sharedPreferences.getLong("count", 0);
        }
    }

    /**
     * Two alpha animations restart each other from their end callbacks, giving an endless blink.
     * Each waits 750 ms and then runs for 750 ms, so one full cycle takes 3,000 ms. The one named
     * fadeIn goes from opaque to transparent and fadeOut the other way; the loop begins with
     * fadeOut, so the view first fades in.
     */
    private void setUpFadeAnimation(TextView view) {
        Animation fadeIn = new AlphaAnimation(1, 0);
        fadeIn.setDuration(750);
        fadeIn.setStartOffset(750);

        Animation fadeOut = new AlphaAnimation(0, 1);
        fadeOut.setDuration(750);
        fadeOut.setStartOffset(750);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * Reports only whether an active network is connected, not whether the server answers;
     * getUser_2's failure path handles that case.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void checkInfo() {
        // Resets the "check" flag to false each time the main screen is created; commit writes it
        // synchronously.
        SharedPreferences delInfo = getSharedPreferences("check", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = delInfo.edit();
        editor2.putBoolean("check", false);
        editor2.commit();

    }

    /**
     * Fetches the server record for this account, keyed by the first eight characters of the id.
     * That record becomes the source of booster times, the power level and, when higher, the
     * balance. A usable response needs a non-empty getInsertUsers list with a non-null first
     * element; anything else, or a network failure, opens ServerLostActivity. onResume, a
     * successful level change and an offer credit all call it, so it can run several times per
     * visit.
     */
    private void getUser_2() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String id = account.getId().substring(0, 8);
        NetworkService.getInstance(getApplicationContext()).getJSONApi()
                .getReferals(id, account.getId(), account.getDisplayName())
                .enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getInsertUsers() != null && !response.body().getInsertUsers().isEmpty() && response.body().getInsertUsers().get(0) != null) {
                            UserModel userModel = response.body();
                            // The server keeps the balance multiplied by 10000, and dividing
                            // recovers the local unit, so a VALUE of 250,000,000 becomes 25,000.
                            long value = (userModel.getInsertUsers().get(0).getVALUE() / 10000);
                            SharedPreferences sharedPreferencesCount = getSharedPreferences("count", MODE_PRIVATE);
                            // Booster times are refreshed from the same record before the balance
                            // is reconciled.
                            checkDate(userModel.getInsertUsers().get(0));
                            // Sends the account's email to the server when the account has one and
                            // the server copy is empty or different.
                            if (account.getEmail() != null && !account.getEmail().equals("") && (userModel.getInsertUsers().get(0).getEmail() == null || userModel.getInsertUsers().get(0).getEmail().equals("") || !userModel.getInsertUsers().get(0).getEmail().equals(account.getEmail()))) {

                                NetworkService.getInstance(getApplicationContext()).getJSONApi()
                                        .updateEmail(id, account.getEmail()).enqueue(new Callback<Post>() {
                                    @Override
                                    public void onResponse(Call<Post> call, Response<Post> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<Post> call, Throwable t) {

                                    }
                                });
                            }
                            // The server's power level becomes the shared Simulation2.bonusLevel,
                            // which every rewarded callback uses to compute the next level.
                            Simulation2.bonusLevel = userModel.getInsertUsers().get(0).getPower();
                            updateBoostLevel(userModel.getInsertUsers().get(0));
                            // The larger balance wins. A higher server value replaces the local
                            // count, Simulation2.inc and User's number. Otherwise the local value,
                            // itself the larger of the preferences value and Simulation2.inc, is
                            // shown and pushed back. Example: local 30,000 against server 25,000
                            // keeps 30,000 and sends 300,000,000.
                            if (sharedPreferencesCount.getLong("count", 0) < value) {
                                SharedPreferences.Editor editorCount = sharedPreferencesCount.edit();
                                User.setCurrentNumber(value);
                                Simulation2.inc = value;
                                editorCount.putLong("count", User.getCurrentNumber());
                                editorCount.commit();
                                String s = String.valueOf(value / 10000000f);

                                DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                                DecimalFormat df = new DecimalFormat("0", otherSymbols);
                                df.setMaximumFractionDigits(7);
                                String rew = df.format(Float.parseFloat(s));
                                counter.setText("" + rew);
                            } else {
                                long val = sharedPreferencesCount.getLong("count", 0);
                                if (Simulation2.inc > sharedPreferencesCount.getLong("count", 0))
                                    val = Simulation2.inc;
                                String s = String.valueOf(val / 10000000f);

                                DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                                DecimalFormat df = new DecimalFormat("0", otherSymbols);
                                df.setMaximumFractionDigits(7);
                                String rew = df.format(Float.parseFloat(s));
                                counter.setText("" + rew);
                                // Integer.parseInt needs the eight-character prefix to be all
                                // digits. Eight digits reach at most 99,999,999, well inside the
                                // int range.
                                int i = Integer.parseInt(id);
                                updateValue(val, i);
                            }
                            // The offer wall is configured from the account id and two Config
                            // values and then created, again on every successful fetch.
                            MainAcrivity.YOUR_OW_USER_ID = account.getId();
                            MainAcrivity.YOUR_OW_SECRET_KEY = Config.getInstance(getApplicationContext()).getAdMobBanner();
                            MainAcrivity.YOUR_OW_APP_ID = Config.getInstance(getApplicationContext()).getAdMobFullScreenBlock();
                            OTOfferWallSettings.getInstance().configInit(YOUR_OW_APP_ID, YOUR_OW_SECRET_KEY, YOUR_OW_USER_ID);
                            OffersInit.getInstance().create(MainAcrivity.this);
                            // When the dialog URL is "offerToro", the offer dialog waits for the
                            // wall's init callback; otherwise it is shown directly if dialog text
                            // is configured. Either way it appears only when OFFER_TIMER plus
                            // Config.getOfferTimer() lies in the past. OFFER_TIMER defaults to 0,
                            // so with no stored time the dialog can show.
                            if (Config.getInstance(MainAcrivity.this).getDialogUrl().equals("offerToro")) {
                                OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
                                    @Override
                                    public void onOTOfferWallInitSuccess() {


                                        if (getSharedPreferences("OFFER_TIMER", MODE_PRIVATE).getLong("OFFER_TIMER", 0) + Config.getInstance(getApplicationContext()).getOfferTimer() < Calendar.getInstance().getTimeInMillis()) {
                                            OffersInit.getInstance().getOTOfferWallCredits();
                                            CustomDialogOffer customDialogOffer = new CustomDialogOffer();
                                            if (!customDialogOffer.isShowing())
                                                customDialogOffer.showDialog(MainAcrivity.this, Config.getInstance(MainAcrivity.this).getDialogLabel(), Config.getInstance(MainAcrivity.this).getDialogText(), Config.getInstance(MainAcrivity.this).getDialogOk(), Config.getInstance(MainAcrivity.this).getDialogCancel(), Config.getInstance(MainAcrivity.this).getDialogUrl());
                                        }

                                    }

                                    @Override
                                    public void onOTOfferWallInitFail(String s) {

                                    }

                                    @Override
                                    public void onOTOfferWallOpened() {

                                    }

                                    @Override
                                    public void onOTOfferWallClosed() {

                                    }

                                    @Override
                                    public void onOTOfferWallCredited(double v, double v1) {
                                        // Each credited amount v is matched against the
                                        // BonusElements from Offers.load. A match records its code
                                        // in SET_PREF and starts another getUser_2. The amount is
                                        // then added to the balance: with User at 100, stored
                                        // count 100, inc 0 and v = 5.0, both inc and the stored
                                        // count become 105.
                                        SharedPreferences sharedPreferencesCount = getSharedPreferences("count", MODE_PRIVATE);
                                        SharedPreferences.Editor editorCount = sharedPreferencesCount.edit();
                                        SharedPreferences sharedPreferencesSet = getSharedPreferences("SET_PREF", MODE_PRIVATE);
                                        SharedPreferences.Editor editorSet = sharedPreferencesSet.edit();
                                        Offers offers = new Offers();
                                        List<BonusElement> bonusElementList = offers.load(MainAcrivity.this, MainAcrivity.YOUR_OW_USER_ID);
                                        // The result of getStringSet is copied before adding,
                                        // because the set it returns must not be modified in
                                        // place.
                                        HashSet<String> hashSet = new HashSet<>(sharedPreferencesSet.getStringSet("SET_PREF", new HashSet<>()));
                                        for (BonusElement bonusElement : bonusElementList) {
                                            if (bonusElement.getNumber() == (long) v) {
                                                hashSet.add(bonusElement.getCode());
                                                editorSet.clear();
                                                editorSet.putStringSet("SET_PREF", hashSet);
                                                editorSet.apply();
                                                getUser_2();
                                            }
                                        }
                                        long inc;
                                        long credited = (long) v;
                                        inc = (long) (v + User.getCurrentNumber());
                                        if (Simulation2.inc == 0)
                                            Simulation2.inc = sharedPreferencesCount.getLong("count", 0) + (long) v;
                                        else
                                            Simulation2.inc += (long) v;
                                        User.setCurrentNumber(inc);
                                        editorCount.putLong("count", User.getCurrentNumber());
                                        editorCount.commit();
                                        // The dialog appears only for a positive whole credit,
                                        // because the cast truncates: 0.9 gives 0 and shows
                                        // nothing. runOnUiThread places the dialog on the main
                                        // thread.
                                        if (credited > 0) {
                                            CustomDialog customDialog = new CustomDialog();
                                            runOnUiThread(() -> {
                                                if (!customDialog.isShowing())
                                                    customDialog.showDialog(MainAcrivity.this, credited + " ETH");
                                            });
                                        }
                                    }
                                });
                            } else if (!Config.getInstance(MainAcrivity.this).getDialogText().equals("") && getSharedPreferences("OFFER_TIMER", MODE_PRIVATE).getLong("OFFER_TIMER", 0) + Config.getInstance(getApplicationContext()).getOfferTimer() < Calendar.getInstance().getTimeInMillis()) {
                                CustomDialogOffer customDialogOffer = new CustomDialogOffer();
                                if (!customDialogOffer.isShowing())
                                    customDialogOffer.showDialog(MainAcrivity.this, Config.getInstance(MainAcrivity.this).getDialogLabel(), Config.getInstance(MainAcrivity.this).getDialogText(), Config.getInstance(MainAcrivity.this).getDialogOk(), Config.getInstance(MainAcrivity.this).getDialogCancel(), Config.getInstance(MainAcrivity.this).getDialogUrl());
                            }
                        } else {
                            Log.e("ServerLostActivity","ServerLostActivity 3");
                            // A malformed record restarts the task on ServerLostActivity, and the
                            // flags clear this screen from the back stack.
                            startActivity(new Intent(MainAcrivity.this, ServerLostActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }
                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        Log.e("ServerLostActivity","ServerLostActivity 3");
                        // Unlike the malformed-record branch, this branch sets no task-clearing
                        // flags, so this screen stays beneath ServerLostActivity.
                        startActivity(new Intent(MainAcrivity.this, ServerLostActivity.class));
                    }

                });
    }


    /**
     * Redraws the power section from a server record. The bonus lasts 21,600,000 ms (six hours)
     * from getBonusTimer, measured against the server's clock: a bonus started two hours earlier
     * leaves 21,600,000 − 7,200,000 = 14,400,000 ms. An expired bonus with a non-zero power is
     * reset to level 0. The power != 0 check keeps the refetch that follows a reset from resetting
     * again.
     */
    private void updateBoostLevel(Post post) {


        TextView perSecondCounter = findViewById(R.id.counter2);

        TextView addingCounter = findViewById(R.id.counter3);

        TextView timerCounter = findViewById(R.id.counter4);
        if (post.getBonusTimer().getTime() + 21600000 < post.getCURRENT_SERVER_DATE().getTime()) {
            if (post.getPower() != 0) {
                updateUserPowerLevel(0, 0);
            }
            timerCounter.setText(getResources().getString(R.string.left) + " 0:0:0");
        } else {
            // getUser_2 can run many times, so the previous bonus countdown is cancelled before a
            // new one starts.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(post.getBonusTimer().getTime() + 21600000 - post.getCURRENT_SERVER_DATE().getTime(), 1000) {


                public void onTick(long millisUntilFinished) {
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                    long rest = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);
                    long min = TimeUnit.MILLISECONDS.toMinutes(rest) % 60;
                    long sec = TimeUnit.MILLISECONDS.toSeconds(rest - TimeUnit.MINUTES.toMillis(min)) % 60;
                    timerCounter.setText(getResources().getString(R.string.left) + " " + hours + ":" + min + ":" + sec);
                }

                @Override
                public void onFinish() {
                    // When the bonus runs out while the screen is open, the level drops to 0 with
                    // the timer flag cleared.
                    updateUserPowerLevel(0, 0);
                }
            }.start();
        }


        // Power is shown out of 8 at 25% per step, so power 4 reads "4/8" and "(100%)". The amount
        // line scales Simulation2.calcResult by 10^7, like the main counter.
        perSecondCounter.setText(getResources().getString(R.string.inrease_speed) + " " + post.getPower() + "/8");
        String s = String.valueOf(Simulation2.calcResult() / 10000000f);

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        DecimalFormat df = new DecimalFormat("0", otherSymbols);
        df.setMaximumFractionDigits(7);
        String rew = df.format(Float.parseFloat(s));
        addingCounter.setText(getResources().getString(R.string.adding) + " " + rew + " ETH (" + post.getPower() * 25 + "%)");
        updateGraphic(post.getPower());
    }

    /**
     * Sets the server power level to i, capped at 10, and passes bonusTimer through: 1 from a
     * rewarded video, 0 for a reset. It first pushes the current balance, the larger of the stored
     * count and a non-zero Simulation2.inc, times 10000. The level update is sent only after that
     * call succeeds, so a failed first call leaves the level unchanged. The level response then
     * starts getUser_2, which redraws the screen from the server.
     */
    private void updateUserPowerLevel(int bonusTimer, int i) {
        // With bonusLevel 9 a reward asks for 10, and at 10 or above the request stays at 10.
        if (i >= 10) {
            i = 10;
        }
        final int finalPower = i;
        SharedPreferences sharedPreferencesCount = getSharedPreferences("count", MODE_PRIVATE);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(MainAcrivity.this);
        long inc = sharedPreferencesCount.getLong("count", 0);
        if (Simulation2.inc != 0 && Simulation2.inc > sharedPreferencesCount.getLong("count", 0))
            inc = Simulation2.inc;
        NetworkService.getInstance(getApplicationContext()).getJSONApi().updateValue(Integer.parseInt(account.getId().substring(0, 8)), inc * 10000).enqueue(new Callback<Post>() {//POST TO SERVER CURRENT NUMBER(same as count)
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {
                Log.e("Call","called");
                if (response.isSuccessful()) {
                    NetworkService.getInstance(MainAcrivity.this).getJSONApi().updateBoostLevel(account.getId().substring(0, 8), bonusTimer, finalPower)
                            .enqueue(new Callback<Post>() { //POST TO SERVER TIMER FROM SERVER, UPDATE POWER LEVEL
                                @Override
                                public void onResponse(Call<Post> call, Response<Post> response) {
                                    Log.e("Call","called");
                                    getUser_2();
                                }

                                @Override
                                public void onFailure(Call<Post> call, Throwable t) {
                                    Log.e("Call","called");
                                    Log.e("update boos", "fail");
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
                Log.e("Call","called");
                Log.i("TAG", "post submitted to API." + t.getMessage());
            }
        });
    }

    /**
     * Icons 3 to 10 and their labels stand for levels 1 to 8; icons 1 and 2 are not redrawn here.
     */
    private void updateGraphic(int i) {
        TextView boostText3 = findViewById(R.id.textBoost3);
        TextView boostText4 = findViewById(R.id.textBoost4);
        TextView boostText5 = findViewById(R.id.textBoost5);
        TextView boostText6 = findViewById(R.id.textBoost6);
        TextView boostText7 = findViewById(R.id.textBoost7);
        TextView boostText8 = findViewById(R.id.textBoost8);
        TextView boostText9 = findViewById(R.id.textBoost9);
        TextView boostText10 = findViewById(R.id.textBoost10);
        imageView3.setImageResource(calculateLevelImage(imageView3, i, 1));
        imageView4.setImageResource(calculateLevelImage(imageView4, i, 2));
        imageView5.setImageResource(calculateLevelImage(imageView5, i, 3));
        imageView6.setImageResource(calculateLevelImage(imageView6, i, 4));
        imageView7.setImageResource(calculateLevelImage(imageView7, i, 5));
        imageView8.setImageResource(calculateLevelImage(imageView8, i, 6));
        imageView9.setImageResource(calculateLevelImage(imageView9, i, 7));
        imageView10.setImageResource(calculateLevelImage(imageView10, i, 8));
        boostText3.setTextColor(caculateTextLevel(i, 1));
        boostText4.setTextColor(caculateTextLevel(i, 2));
        boostText5.setTextColor(caculateTextLevel(i, 3));
        boostText6.setTextColor(caculateTextLevel(i, 4));
        boostText7.setTextColor(caculateTextLevel(i, 5));
        boostText8.setTextColor(caculateTextLevel(i, 6));
        boostText9.setTextColor(caculateTextLevel(i, 7));
        boostText10.setTextColor(caculateTextLevel(i, 8));
    }


    /**
     * Slot y is white when level i reaches it and grey otherwise, and i == 8 lights every slot.
     * With i = 3, slots 1–3 are white and 4–8 are grey.
     */
    private int caculateTextLevel(int i, int y) {
        if (i == 8) {
            return Color.parseColor("#ffffff");
        } else {
            if (i >= y) {
                return Color.parseColor("#ffffff");
            } else {

                return Color.parseColor("#AEB8C3");
            }
        }

    }

    /**
     * Active slots also start spinning through animate, and inactive slots cancel any running
     * animation. Level 8 uses the all-levels drawable on every slot; below that, slots up to i get
     * the active drawable.
     */
    private int calculateLevelImage(View view, int i, int y) {
        if (i == 8) {
            animate(view);
            return R.drawable.booster_all;
        } else {
            if (i >= y) {
                animate(view);
                return R.drawable.booster_active;
            } else {
                if (view.getAnimation() != null) {
                    view.getAnimation().cancel();

                }
                return R.drawable.booster_unactive;
            }
        }

    }

    private void animate(View view) {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // nextInt(1000) adds 0–999 ms, so each spin lasts 1,500 to 2,499 ms and the icons drift
        // out of step.
        rotate.setDuration(1500 + (new Random().nextInt(1000)));
        rotate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotate);
    }


    /**
     * Starts the MoPub SDK with the Config app id, debug logging and legitimate interest allowed.
     * The completion listener is empty, so nothing here waits for initialization to finish.
     */
    private void initializwMo() {

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(true)
                .build();

        MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());
    }

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }

    /**
     * Initializes the ad SDKs and fills the banner strip, linearLayout, with whatever
     * BannersList.checkBanner names. Each network's view replaces the strip's children, and the
     * strip is shown on load and hidden on failure. "admob" passes the network check but has no
     * branch here, so the strip stays hidden. Any other value shows the house banner image.
     */
    private void loadBanner() {

        initializwMo();
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        // The last argument turns test mode off. This listener receives Unity's ready, start,
        // finish and error events, including those of the rewarded placement.
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), unityAdsListener, false);

        unity =  new com.unity3d.services.banners.BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);

        String v = banners.checkBanner();
        if (v.equals("admob") || v.equals("yandex") || v.equals("unity") || v.equals("mopub") || v.equals("appodeal")) {
            if (v.equals("yandex")) {
                yandex.setAdSize(AdSize.BANNER_320x50);
                yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
                linearLayout.removeView(imageViewBanner);
                // Создание объекта таргетирования рекламы.
                final AdRequest request = new AdRequest.Builder()
                        .build();
                yandex.loadAd(request);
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

                yandex.loadAd(request);

            } else if (v.equals("appodeal")) {
                Appodeal.set728x90Banners(true);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                // Appodeal supplies its own banner view, which is placed in the strip before show
                // is called for BANNER_VIEW.
                BannerView bannerView = Appodeal.getBannerView(this);
                linearLayout.removeAllViews();
                linearLayout.addView(bannerView);
                Appodeal.show(this, Appodeal.BANNER_VIEW);
                linearLayout.setVisibility(View.VISIBLE);
                Appodeal.setBannerCallbacks(new BannerCallbacks() {
                    @Override
                    public void onBannerLoaded(int i, boolean b) {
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
            } else if (v.equals("mopub")) {
                moPubView = new MoPubView(getApplicationContext());
                moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
                linearLayout.removeAllViews();
                linearLayout.addView(moPubView);
                imageViewBanner.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        // Only no-fill, server and warm-up errors hide the strip; other errors
                        // leave it as it is.
                        if (errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.SERVER_ERROR || errorCode == MoPubErrorCode.WARMUP) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        // A click removes the banner and hides the strip; nothing later in this
                        // class puts it back.
                        linearLayout.removeAllViews();
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                    }
                });
            } else if (v.equals("unity")) {
                unity =  new com.unity3d.services.banners.BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
                linearLayout.removeAllViews();
                linearLayout.addView(unity);
                unity.load();
                unity.setListener(new com.unity3d.services.banners.BannerView.Listener() {
                    @Override
                    public void onBannerLoaded(com.unity3d.services.banners.BannerView bannerView) {
                        super.onBannerLoaded(bannerView);
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailedToLoad(com.unity3d.services.banners.BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);
                        // Only a no-fill error hides the strip; other Unity banner errors leave it
                        // as it is.
                        if (bannerErrorInfo.errorCode == BannerErrorCode.NO_FILL) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClick(com.unity3d.services.banners.BannerView bannerView) {
                        super.onBannerClick(bannerView);
                    }

                    @Override
                    public void onBannerLeftApplication(com.unity3d.services.banners.BannerView bannerView) {
                        super.onBannerLeftApplication(bannerView);
                    }
                });
            }

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);


            // Posted 100 ms later. Any Yandex view is detached first, an empty URL leaves the
            // image without content, and an IllegalStateException is only printed.
            new Handler().postDelayed(new Runnable() {//FOR BACKGROUND ADS
                @Override
                public void run() {
                    try {

                        if (yandex != null)
                            linearLayout.removeView(yandex);
                        String bannerURL = banners.getBanner(getApplicationContext());
                        if (!bannerURL.equals("")) {
                            Picasso.get()
                                    .setLoggingEnabled(true);
                            Picasso.get().load(bannerURL)
                                    .fit()
                                    .into(imageViewBanner);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                }
            }, 100);

        }

        // The image click opens the URL stored under URLW only for the house banner; with a
        // network banner the same click does nothing.
        imageViewBanner.setOnClickListener(view -> {
            if (!(v.equals("admob") || v.equals("yandex") || v.equals("unity") || v.equals("mopub") || v.equals("appodeal"))) {
                SharedPreferences preferences2WEB = getSharedPreferences("URLW", MODE_PRIVATE);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences2WEB.getString("URLW", ""))));
            }

        });
    }

    /**
     * Receives events for every Unity placement. Only the rewarded placement id from
     * Config.getUnityreward can grant a reward or re-enable Unity loading.
     */
    private class UnityAdsListener implements IUnityAdsListener {


        @Override
        public void onUnityAdsReady(String s) {
            if (s.equals(Config.getInstance(getApplicationContext()).getUnityreward())) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
                isCanBeLoadUnity = true;

            }
        }

        @Override
        public void onUnityAdsStart(String s) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            // A completed rewarded placement raises the level one step, as the other networks'
            // reward callbacks do; skipped or failed videos only hide the overlay.
            if (s.equals(Config.getInstance(getApplicationContext()).getUnityreward()) && finishState == UnityAds.FinishState.COMPLETED) {
                updateUserPowerLevel(1, Simulation2.bonusLevel + 1);
                Log.e("ads", "unity");

            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            } else if (finishState == UnityAds.FinishState.ERROR) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);

            Log.e("ads", "unity error" + s);

            // Any Unity error disables rewarded Unity attempts until onUnityAdsReady reports the
            // rewarded placement again. The flow then falls back to Yandex or shows the failure
            // dialog, depending on yandexNext.
            isCanBeLoadUnity = false;

            if (yandexNext) {
                loadYandex();
            } else {
                if (!customDialogNoAds.isShowing())
                    customDialogNoAds.showDialog(MainAcrivity.this, getResources().getString(R.string.fail_to_load_ads), "", 0);
                customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                    @Override
                    public void onCompleted24() {
                    }

                    @Override
                    public void onCompleted0() {
                    }

                    @Override
                    public void onCompleted6() {
                    }
                });
            }
        }
    }
}
