/*
 * Runs the referral screen of the mining app. It shows the user's own referral code and lets them
 * share or copy it. The user may enter another person's code once for a reward, and the screen
 * displays banner and interstitial ads. onCreate wires the buttons and banner. Each onResume
 * refetches the user's server record through getResferals. That call swaps in a server-confirmed
 * OK handler and credits any referrals not yet paid. State is shared through the preference files
 * "count", CHECK_E, LAST_CODE, "IS_CAN_BE_SHOWN", "count ad" and "BONUS_AVIABLE", and through the
 * static totals in Simulation2.inc and User.
 */
package ps.ethserverminer.app;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.squareup.picasso.Picasso;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Activity built on BaseActivity. Its ad loaders all write the same "count ad" counter back to 0
 * once an interstitial is shown, clicked or completed.
 */
public class Referals extends BaseActivity {
    public static String REF_CODE = "REF_CODE";
    JSONParser jsonParser = new JSONParser();
    Button btnOk, btnRef, btnFollow;
    EditText editText;
    SharedPreferences sharedPreferences3;
    /**
     * CHECK_E names both a preferences file and the boolean key in it. That key records that a
     * referral code has been entered on this device, and checkEnabled reads it to lock the input.
     */
    private static final String CHECK_E = "CHECK_E";
    /**
     * Name of the preferences file that keeps the entered code under the key "code". Both OK
     * handlers write it through the shared prefEdt editor.
     */
    private static final String LAST_CODE = "code";
    private SharedPreferences preferences;
    private SharedPreferences.Editor prefEdt;
    private BannersListFull bannersFull;
    private AdRequest adRequest;
    private MoPubView moPubView;
    private ImageView imageViewBanner;
    private LinearLayout linearLayout;
    private BannersList banners;
    private BannerAdView yandex;
    private MoPubInterstitial mInterstitial;
    private String bannerFull;
    private InterstitialAd mInterstitialAdyandex;
    private TextView textView10;
    private BannerView unity;
    /**
     * Reward for referrals that are counted on the server but not yet paid, computed in the
     * updateRefPayed callback. It goes back to 0 only after its dialog has been shown.
     */
    long i;
    long currentAdd;
    Button referalsBonuses,referalsBox;
    TextView textView,twRefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referals);
        // Pan the window rather than resize it, so the soft keyboard does not cover the code entry
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Without a connected network the user is sent to CheckInternet and the activity finishes.
        // Finishing inside onCreate skips onStart and onResume, so getResferals never runs with
        // the unset fields of the else branch.
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, CheckInternet.class);
            startActivity(intent);
            finish();
        } else {
            // The notice text comes from Config as HTML and is shown only when it is non-empty.
            // LinkMovementMethod makes any links in it tappable.
            if (!Config.getInstance(this).getImp2().equals("")) {
                TextView imp = findViewById(R.id.imp);
                imp.setText(Html.fromHtml(Config.getInstance(this).getImp2()));
                imp.setMovementMethod(LinkMovementMethod.getInstance());
                imp.setVisibility(View.VISIBLE);
            }
            // One editor is kept for the LAST_CODE file and reused by both OK handlers, so each
            // write is committed straight after its putString.
            preferences = getSharedPreferences(LAST_CODE, Context.MODE_PRIVATE);
            prefEdt = preferences.edit();
            btnOk = findViewById(R.id.buttonOkRef1);
            btnRef = findViewById(R.id.buttonCopyRef);
            btnFollow = findViewById(R.id.buttonFollowRef);
            editText = findViewById(R.id.editTextRef);
            textView = findViewById(R.id.textViewRef);
            final Button main_scree_btn2 = findViewById(R.id.main_scree_btn2);
            main_scree_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is set before leaving so that the next onResume of this screen
                    // consumes it and may show an interstitial. commit writes synchronously, so
                    // the flag is on disk before the next activity starts.
                    SharedPreferences.Editor pref = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE).edit();
                    pref.putBoolean("IS_CAN_BE_SHOWN", true);
                    pref.commit();
                    Intent main = new Intent(Referals.this, MainAcrivity.class);
                    startActivity(main);
                    finish();
                }
            });
            // The user's own referral code is the first 8 characters of the Google account id. The
            // same prefix is used to reject self-entry in the OK handlers and as the user key in
            // the server calls. This needs a signed-in account whose id has at least 8 characters,
            // or substring throws.
            GoogleSignInAccount account= GoogleSignIn.getLastSignedInAccount(Referals.this);
            String ref_code =account.getId().substring(0, 8);
            textView.setText(ref_code);
            textView10 = findViewById(R.id.textView10);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // loadBanner initialises the MoPub and Unity SDKs and then fills the banner container
            // for whichever network BannersList picks.
            loadBanner();
            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();
            mInterstitial = new MoPubInterstitial(this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();
            referalsBonuses = findViewById(R.id.buttonReferals);
            referalsBox = findViewById(R.id.referalsBonuses);
            // Tapping the bonus button stores the current time under BONUS_AVIABLE.
            // checkBonusAviable compares against that time to hide the bonus indicator for an
            // hour.
            referalsBonuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = getSharedPreferences("BONUS_AVIABLE", MODE_PRIVATE).edit();
                    Calendar cal = Calendar.getInstance();
                    editor.putLong("BONUS_AVIABLE", cal.getTimeInMillis());
                    editor.apply();
                    SharedPreferences.Editor pref = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE).edit();
                    pref.putBoolean("IS_CAN_BE_SHOWN", true);
                    pref.commit();
                    Intent intent = new Intent(Referals.this, Bonus.class);
                    startActivity(intent);
                    finish();
                }
            });
            //box
            referalsBox.setOnClickListener(new View.OnClickListener() {
                                               public void onClick(View v) {
                                                   SharedPreferences.Editor pref = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE).edit();
                                                   pref.putBoolean("IS_CAN_BE_SHOWN", true);
                                                   pref.commit();
                                                   Intent intent = new Intent(Referals.this, Box.class);
                                                   startActivity(intent);
                                                   finish();
                                               }
                                           }
            );
            // Shares a plain-text message that joins several localised strings, the store link and
            // User.getRefCode(), through the system chooser.
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = getString(R.string.mining) + " https://play.google.com/store/apps/details?id=ps.ethserverminer.app " + getString(R.string.get_bonus) + " " + getString(R.string.use_ref_code) + " " + getString(R.string.refs) + " " + User.getRefCode();
                    String shareSub = "Subject Here";
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                }
            });
            // Copies User.getRefCode() to the clipboard as plain text with an empty label, then
            // confirms with a short toast.
            btnRef.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    ClipboardManager  clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", User.getRefCode());
                    Toast.makeText(Referals.this, "Copy", Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);

                }
            });
            // checkEnabled runs before the OK listener is attached. When CHECK_E is already true
            // on this device, the field and button start out disabled, showing the stored code.
            checkEnabled();
            // Initial OK handler. It stays active until the getResferals response replaces it.
            // This version credits the reward locally right after queuing updateEnteredCode and
            // does not wait for its result.
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Entering exactly User.getRefCode() only shows the refusal dialog. Nothing is
                    // sent or stored.
                    if (String.valueOf(editText.getText()).equals(User.getRefCode())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);
                        builder.setTitle(R.string.incorrect);
                        builder.setMessage(R.string.you_cant);
                        builder.setNegativeButton(R.string.Okay, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);
                        builder.setTitle(R.string.okay);
                        builder.setMessage(R.string.one_time);
                        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(Referals.this);
                                String s = editText.getText().toString();
                                // The code must be non-blank, have a trimmed length of 8 and
                                // differ from the account-id prefix. For example "abc" fails the
                                // length test, so the field is cleared and "Incorrect" is shown.
                                if (s != null && !s.trim().equals("") && s.trim().length() == 8 && !s.equals(account.getId().substring(0, 8))) {
                                    // Sends the own prefix together with the entered code. Both
                                    // callbacks are empty, so the result of this call has no
                                    // effect on the flow below.
                                    NetworkService.getInstance(getApplicationContext()).getJSONApi().updateEnteredCode(account.getId().substring(0, 8), s).enqueue(new Callback<Post>() {
                                        @Override
                                        public void onResponse(Call<Post> call, Response<Post> response) {
                                        }

                                        @Override
                                        public void onFailure(Call<Post> call, Throwable t) {
                                        }
                                    });
                                    updateReferals(editText.getText().toString());
                                    // Persisting CHECK_E and the code lets checkEnabled lock the
                                    // field on later launches. The field is then refilled from
                                    // preferences, falling back to the default string if the key
                                    // is missing.
                                    sharedPreferences3 = getSharedPreferences(CHECK_E, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences3.edit();
                                    editor.putBoolean(CHECK_E, true);
                                    editor.commit();
                                    prefEdt.putString("code", String.valueOf(editText.getText()));
                                    prefEdt.commit();
                                    editText.setText(preferences.getString("code", "12547896"));
                                    btnOk.setEnabled(false);
                                    editText.setEnabled(false);
                                    SharedPreferences.Editor editorcount = getSharedPreferences("count", MODE_PRIVATE).edit();
                                    // The configured referral reward is added both to the running
                                    // Simulation2.inc and to User's current number. The new total
                                    // is then committed to "count" so it survives a restart.
                                    Simulation2.inc = Simulation2.inc + Config.getInstance(getApplicationContext()).getReferals();
                                    User.setCurrentNumber(User.getCurrentNumber() + Config.getInstance(getApplicationContext()).getReferals());
                                    editorcount.putLong("count", User.getCurrentNumber());
                                    editorcount.commit();
                                    new CustomDialog().showDialog(Referals.this, CustomDialog.eth(Config.getInstance(getApplicationContext()).getReferals()) + " ETH");
                                } else {
                                    editText.setText("");
                                    Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Fire-and-forget report of the entered code. A 2xx response shows the R.string.recieve toast,
     * and errors and failures are silently ignored.
     */
    private void updateReferals(String s) {
        Call<Post> update = NetworkService.getInstance(getApplicationContext()).getJSONApi().updateReferals(s);
        update.enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {
                if (response.isSuccessful())
                    Toast.makeText(Referals.this, R.string.recieve, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the signed-in user's record by the 8-character prefix, full id and display name. On
     * success it refreshes the referral count, replaces the OK handler and pays out unpaid
     * referrals.
     */
    private void getResferals() {
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        String ref_code = account.getId().substring(0, 8);
        final Call<UserModel> call = NetworkService.getInstance(getApplicationContext())
                .getJSONApi()
                .getReferals(ref_code, account.getId(), account.getDisplayName());
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, final Response<UserModel> response2) {
                Log.e("Call", "called");
                // Any missing piece of the response is treated as a lost server: an unsuccessful
                // status, a null body, or an empty or null first user. The user is signed out and
                // ServerLostActivity is started on a cleared task.
                if (!response2.isSuccessful() || response2.body() == null || response2.body().getInsertUsers() == null || response2.body().getInsertUsers().isEmpty() || response2.body().getInsertUsers().get(0) == null) {
                    SignOut.logOut(getApplicationContext(), Referals.this);
                    Intent intent = new Intent(Referals.this, ServerLostActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    final UserModel userModel = response2.body();
                    // Only the first element of getInsertUsers() is ever read as this user's
                    // record.
                    int referals = userModel.getInsertUsers().get(0).getREFERALS();
                    textView10.setText(getString(R.string.u_have) + " " + referals + " " + getString(R.string.Referals));
                    final SharedPreferences sharedPreferences = getSharedPreferences("count", Context.MODE_PRIVATE);
                    // A code already stored on the server locks the field even when local CHECK_E
                    // is false, for example on a fresh install.
                    if (!userModel.getInsertUsers().get(0).getENTERED_CODE().equals("")) {
                        editText.setText(userModel.getInsertUsers().get(0).getENTERED_CODE());
                        editText.setEnabled(false);
                        btnOk.setEnabled(false);
                    }
                    // Replaces the handler set in onCreate. Here the local credit happens only
                    // inside the success callback of updateEnteredCode.
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (String.valueOf(editText.getText()).equals(User.getRefCode())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);
                                builder.setTitle(R.string.incorrect);
                                builder.setMessage(R.string.you_cant);
                                builder.setNegativeButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.create().show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);
                                builder.setTitle(R.string.okay);
                                builder.setMessage(R.string.one_time);
                                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(Referals.this);
                                        String s = editText.getText().toString();
                                        if (s != null && !s.trim().equals("") && s.trim().length() == 8 && !s.equals(account.getId().substring(0, 8))) {
                                            Call<Post> data = NetworkService.getInstance(getApplicationContext()).getJSONApi().updateEnteredCode(account.getId().substring(0, 8), editText.getText().toString());
                                            data.enqueue(new Callback<Post>() {
                                                @Override
                                                public void onResponse(Call<Post> call, Response<Post> response) {
                                                    Log.e("MESSAGE", response.message());
                                                    Log.e("Call", "called");
                                                    // A non-2xx response is routed into onFailure
                                                    // through an HttpException. Both outcomes then share
                                                    // the same clearing of the field and "Incorrect"
                                                    // toast.
                                                    if (!response.isSuccessful()) {
                                                        onFailure(call, new HttpException(response));
                                                        return;
                                                    }
                                                    updateReferals(editText.getText().toString());
                                                    sharedPreferences3 = getSharedPreferences(CHECK_E, MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sharedPreferences3.edit();
                                                    editor.putBoolean(CHECK_E, true);
                                                    editor.commit();
                                                    prefEdt.putString("code", String.valueOf(editText.getText()));
                                                    prefEdt.commit();
                                                    editText.setText(preferences.getString("code", "12547896"));
                                                    btnOk.setEnabled(false);
                                                    editText.setEnabled(false);
                                                    SharedPreferences.Editor editorcount = getSharedPreferences("count", MODE_PRIVATE).edit();
                                                    // When Simulation2.inc is still 0 it is first seeded
                                                    // from the stored "count". For example, with inc 0,
                                                    // a stored count of 500 and a reward of 100, inc
                                                    // becomes 600. A non-zero inc just gains 100.
                                                    if (Simulation2.inc == 0) {
                                                        Simulation2.inc = Simulation2.inc + sharedPreferences.getLong("count", 0) + Config.getInstance(getApplicationContext()).getReferals();
                                                    } else {
                                                        Simulation2.inc = Simulation2.inc + Config.getInstance(getApplicationContext()).getReferals();
                                                    }
                                                    User.setCurrentNumber(User.getCurrentNumber() + Config.getInstance(getApplicationContext()).getReferals());
                                                    editorcount.putLong("count", User.getCurrentNumber());
                                                    editorcount.commit();
                                                    // The stored amount is shown in ETH by dividing it
                                                    // by 10,000,000 as a float. The result is formatted
                                                    // with English symbols and at most 7 fraction
                                                    // digits, without trailing zeros. For example, a
                                                    // reward of 50000 gives 0.005 and the dialog reads
                                                    // "0.005 ETH".
                                                    String reward = String.valueOf(Config.getInstance(getApplicationContext()).getReferals() / 10000000f);
                                                    DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                                    decimalFormat.setMaximumFractionDigits(7);
                                                    String s1 = decimalFormat.format(Float.parseFloat(reward));
                                                    new CustomDialog().showDialog(Referals.this, s1 + " ETH");
                                                }

                                                @Override
                                                public void onFailure(Call<Post> call, Throwable t) {
                                                    Log.e("Call", "called");
                                                    Log.e("MESSAGE", "fail");
                                                    editText.setText("");
                                                    Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            editText.setText("");
                                            Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    });

                    // Referrals counted on the server beyond refPayed are unpaid. The server is
                    // first asked to set refPayed to REFERALS, and only a successful reply credits
                    // them locally.
                    if (userModel.getInsertUsers().get(0).getRefPayed() < userModel.getInsertUsers().get(0).getREFERALS()) {
                        Call<Post> dataCall = NetworkService.getInstance(Referals.this).getJSONApi().updateRefPayed(account.getId().substring(0, 8), userModel.getInsertUsers().get(0).getREFERALS());
                        dataCall.enqueue(new Callback<Post>() {
                            @Override
                            public void onResponse(Call<Post> call, Response<Post> response) {
                                Log.e("Call", "called");
                                if (!response.isSuccessful())
                                    return;
                                final SharedPreferences.Editor editor = sharedPreferences.edit();
                                // Unpaid count times the configured reward. For example, 3
                                // referrals with refPayed 1 and a reward of 50000 give i = 100000,
                                // which shows as "0.01 ETH".
                                i = (referals - userModel.getInsertUsers().get(0).getRefPayed()) * Config.getInstance(Referals.this).getReferals();
                                // Local crediting happens only below 25 referrals. At 25 or more
                                // the server's refPayed is still advanced, but nothing is added to
                                // the totals here.
                                if (referals < 25) {
                                    if (Simulation2.inc == 0) {
                                        // Same seeding rule as the OK handler: a zero
                                        // Simulation2.inc starts from the stored "count" before i
                                        // is added.
                                        Simulation2.inc = Simulation2.inc + sharedPreferences.getLong("count", 0) + i;
                                    } else {
                                        Simulation2.inc = Simulation2.inc + i;
                                    }
                                    currentAdd = User.getCurrentNumber() + i;
                                    User.setCurrentNumber(currentAdd);
                                    editor.putLong("count", User.getCurrentNumber());
                                    editor.commit();
                                    // The dialog appears only when i exceeds 1, and i is reset to
                                    // 0 inside that branch only.
                                    if (i > 1) {
                                        CustomDialog customDialog = new CustomDialog();
                                        String reward = String.valueOf(i / 10000000f);
                                        DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                        decimalFormat.setMaximumFractionDigits(7);
                                        String s = decimalFormat.format(Float.parseFloat(reward));
                                        customDialog.showDialog(Referals.this, s + " ETH");
                                        i = 0;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Post> call, Throwable t) {
                                Log.e("Call", "called");
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // A transport failure opens ServerLostActivity without signing out and without
                // clearing the task, unlike an empty response.
                Log.e("Call", "called");
                Intent intent = new Intent(Referals.this, ServerLostActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user record is refetched on every resume, so counts and unpaid rewards stay current
        // after returning from another screen.
        getResferals();
        checkBonusAviable();
        final SharedPreferences sharedPreferencesCASH = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
        // The flag set by the navigation buttons is consumed once here. Resumes without it never
        // change the ad counter or show an interstitial.
        if (sharedPreferencesCASH.getBoolean("IS_CAN_BE_SHOWN", false)) {
            SharedPreferences.Editor e = sharedPreferencesCASH.edit();
            e.putBoolean("IS_CAN_BE_SHOWN", false);
            e.commit();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each flagged resume adds one to "count ad". The interstitial is attempted
                    // once the counter reaches the threshold that Helper.caclResult derives from
                    // the Config constant and the stored "count". For example, with a threshold of
                    // 3, the third flagged resume tries an ad. The counter only returns to 0 from
                    // the ad callbacks, so failed attempts keep it at or above the threshold.
                    final SharedPreferences sharedPreferences = getSharedPreferences("count ad", Context.MODE_PRIVATE);
                    final int n = sharedPreferences.getInt("count ad", 0);
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count ad", n + 1);
                    editor.commit();
                    // The full-screen network comes from BannersListFull. "yandex" tries a Yandex
                    // interstitial then Unity, "unity" tries Unity then Yandex, "appodeal" uses
                    // Appodeal, and any other value shows nothing while the counter keeps growing.
                    String choose = BannersListFull.getInstance(getApplicationContext()).checkBanner();
                    if ((n + 1) >= Helper.caclResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0))) {
                        if (choose .equals("yandex")) {
                            loadUnityYandex(editor);
                        } else if (choose .equals("unity")) {
                            loadYandexUnity(editor);
                        }
                        else if (choose .equals("appodeal")) {
                            loadAppodeal(editor);
                        }
                       }
                }
            }, 500);
        }
    }


    /**
     * Returns true only when there is an active network and it reports itself connected. A null
     * active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Locks the entry field and OK button when this device already recorded an entered code. It
     * shows the stored code, or the default string if the "code" key is missing.
     */
    private void checkEnabled() {
        sharedPreferences3 = getSharedPreferences(CHECK_E, MODE_PRIVATE);
        Boolean check = sharedPreferences3.getBoolean(CHECK_E, false);
        if (check) {
            editText.setText(preferences.getString("code", "12547896"));
            editText.setEnabled(false);
            btnOk.setEnabled(false);
        }
    }

    /**
     * Shows the bonus indicator when more than 3,600,000 ms, one hour, have passed since the bonus
     * button was last tapped. A never-tapped button reads 0, so the indicator is visible.
     */
    private void checkBonusAviable(){
        final SharedPreferences sharedPreferences = getSharedPreferences("BONUS_AVIABLE", Context.MODE_PRIVATE);
        ImageView imageView = findViewById(R.id.bonusAviable);
        Calendar now = Calendar.getInstance();
        long n = sharedPreferences.getLong("BONUS_AVIABLE", 0);
        if (now.getTimeInMillis() > n + 3600000) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the MoPub SDK with the app id from Config, debug logging and legitimate interest
     * allowed. Its completion listener does nothing, so nothing waits on initialisation.
     */
    private void initializwMo() {
        MoPub.initializeSdk(this,
                new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                        .withLogLevel(MoPubLog.LogLevel.DEBUG)
                        .withLegitimateInterestAllowed(true)
                        .build(), initSdkListener());
    }

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
            }
        };
    }

    /**
     * Initialises MoPub and Unity Ads, then fills linearLayout with one banner. The container
     * starts GONE and is shown by the chosen network's load callback.
     */
    private void loadBanner() {
        initializwMo();
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), false);
        unity = new BannerView(Referals.this,Config.getInstance(getApplicationContext()).getUnityBanner(),UnityBannerSize.getDynamicSize(getApplicationContext()));
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);
        final String choose = banners.checkBanner();
        // Any value outside the known network names selects the house banner image. "admob" is in
        // the list but has no branch below, so with it the container stays hidden.
        if (!choose .equals("admob") && !choose .equals("yandex") && !choose .equals("unity") && !choose .equals("mopub") && !choose .equals("appodeal")) {
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);
            // The house banner loads 100 ms later. Any Yandex view is removed first, then the URL
            // from banners.getBanner is loaded with Picasso when it is non-empty. An
            // IllegalStateException from this block is printed and ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (yandex != null) {
                            linearLayout.removeView(yandex);
                        }
                        String url = banners.getBanner(getApplicationContext());
                        if (!url.equals("")) {
                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get().load(url).fit().into(imageViewBanner);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        } else {
            if (choose .equals("yandex")) {
                // Yandex branch: the house image is removed, the 320x50 Yandex view becomes the
                // only child, and the listener shows or hides the container on load success or
                // failure.
                yandex.setAdSize(AdSize.BANNER_320x50);
                yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
                linearLayout.removeView(imageViewBanner);
                AdRequest adRequest = new AdRequest.Builder().build();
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
            } else if (choose .equals("appodeal")) {
                // Appodeal branch: 728x90 banners are enabled and the Appodeal BannerView is
                // placed as the only child. Its callbacks show the container on load or show, and
                // hide it on a load or show failure.
                Appodeal.set728x90Banners(true);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                final com.appodeal.ads.BannerView banner = Appodeal.getBannerView(this);
                linearLayout.removeAllViews();
                linearLayout.addView(banner);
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
            }
             else if (choose .equals("mopub")) {
                // MoPub branch: a 50-dp-high view is loaded and added as the only child of the
                // container.
                moPubView = new com.mopub.mobileads.MoPubView(getApplicationContext());
                moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
                linearLayout.removeAllViews();
                linearLayout.addView(moPubView);
                imageViewBanner.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new com.mopub.mobileads.MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView moPubView) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                        // The container is hidden only for NO_FILL, SERVER_ERROR and WARMUP. Other
                        // error codes leave its visibility unchanged.
                        if (moPubErrorCode == MoPubErrorCode.NO_FILL || moPubErrorCode == MoPubErrorCode.SERVER_ERROR || moPubErrorCode== MoPubErrorCode.WARMUP)
                            linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClicked(MoPubView moPubView) {
                        // After a click the MoPub view is removed and the container hidden for the
                        // rest of this screen's life.
                        linearLayout.removeAllViews();
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerExpanded(MoPubView moPubView) {

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView moPubView) {

                    }
                });
            } else if (choose .equals("unity")) {
                // Unity branch: a fresh BannerView replaces the one created at the top of this
                // method and becomes the only child. The container is hidden only on a NO_FILL
                // failure.
                unity = new BannerView(this,Config.getInstance(getApplicationContext()).getUnityBanner(),UnityBannerSize.getDynamicSize(getApplicationContext()));
                linearLayout.removeAllViews();
                linearLayout.addView(unity);
                unity.load();
                unity.setListener(new BannerView.Listener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        super.onBannerLoaded(bannerView);
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);
                        if (bannerErrorInfo.errorCode == BannerErrorCode.NO_FILL)
                            linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {
                        super.onBannerClick(bannerView);
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {
                        super.onBannerLeftApplication(bannerView);
                    }

                });
            }
        }
        // A tap on the house banner opens the URL stored under URLW in a browser. It is ignored
        // when the chosen network is "admob", "yandex", "unity" or "mopub".
        imageViewBanner.setOnClickListener(view -> {
            if (!choose .equals("admob") && !choose .equals("yandex") && !choose .equals("unity") && !choose .equals("mopub")) {
                SharedPreferences sharedPreferencesURL = getSharedPreferences("URLW", Context.MODE_PRIVATE);
                String URL = sharedPreferencesURL.getString("URLW", "");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                startActivity(browserIntent);
            }
        });

    }
    /**
     * Only registers Appodeal interstitial callbacks and does not request a load itself. The ad is
     * shown from onInterstitialLoaded when isPrecache is true. A load failure falls back to
     * loadUnity and a show failure to loadUnityYandex.
     */
    private void loadAppodeal(final SharedPreferences.Editor editor) {

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialFailedToLoad() {
                loadUnity(editor);
            }

            @Override
            public void onInterstitialShowFailed() {
                loadUnityYandex(editor);
            }

            @Override
            public void onInterstitialShown() {
                // Showing or clicking resets the shared "count ad" counter, so onResume starts
                // counting toward the next interstitial.
                editor.putInt("count ad", 0);
                editor.commit();
            }
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                // Called when interstitial is loaded
                if (isPrecache) {
                    Appodeal.show(Referals.this, Appodeal.INTERSTITIAL);
                }
            }
            @Override
            public void onInterstitialClicked() {
                editor.putInt("count ad", 0);
                editor.commit();
            }
            @Override
            public void onInterstitialClosed() {
                // Called when interstitial was closed
                Log.e("APPODEAL","Closed");
            }
            @Override
            public void onInterstitialExpired() {
                // Called when cached interstitial expired
                Log.e("APPODEAL","Expired");
            }
        });
    }
    /**
     * Shows a Unity interstitial only when the placement is already ready, and otherwise does
     * nothing. Click or completion resets the ad counter, while a show failure ends the chain.
     */
    private void loadUnity(final SharedPreferences.Editor editor1) {
        final Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> UnityAds.show(Referals.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                }

                @Override
                public void onUnityAdsShowStart(String s) {

                }

                @Override
                public void onUnityAdsShowClick(String s) {
                    editor1.putInt("count ad", 0);
                    editor1.commit();
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    editor1.putInt("count ad", 0);
                    editor1.commit();
                }
            }));
        }
    }
    /**
     * Last link of the fallback chain. It builds a new Yandex interstitial in a local variable
     * that shadows the field. The ad is shown as soon as it loads, the counter resets when shown,
     * and a load failure does nothing further.
     */
    final void loadYandex(final SharedPreferences.Editor editor) {

        final com.yandex.mobile.ads.interstitial.InterstitialAd mInterstitialAdyandex = new com.yandex.mobile.ads.interstitial.InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        final com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
        Handler handler = new Handler();
        // The listener is attached in a Runnable posted to the main looper. Run from the main
        // thread, it therefore runs after loadAd below has already been called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new com.yandex.mobile.ads.interstitial.InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError adRequestError) {
                    }

                    @Override
                    public void onAdShown() {
                        editor.putInt("count ad", 0);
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
        mInterstitialAdyandex.loadAd(adRequest);
    }

    /**
     * Tries Unity first and only when the placement is ready, so not-ready means no ad at all. A
     * show failure falls back to loadYandex, and a click or completion resets the ad counter.
     */
    private void loadYandexUnity(final SharedPreferences.Editor editor1) {
        final Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> UnityAds.show(Referals.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                   loadYandex(editor1);
                }

                @Override
                public void onUnityAdsShowStart(String s) {

                }

                @Override
                public void onUnityAdsShowClick(String s) {
                    editor1.putInt("count ad", 0);
                    editor1.commit();
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    editor1.putInt("count ad", 0);
                    editor1.commit();
                }
            }));
        }
    }
    /**
     * Tries a Yandex interstitial first and shows it on load, resetting the counter when shown. A
     * load failure falls back to loadUnity. As in loadYandex, the listener is attached by a posted
     * Runnable after loadAd is called.
     */
    private void loadUnityYandex(final SharedPreferences.Editor editor) {

        final com.yandex.mobile.ads.interstitial.InterstitialAd mInterstitialAdyandex = new com.yandex.mobile.ads.interstitial.InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        final com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new com.yandex.mobile.ads.interstitial.InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError adRequestError) {
                        loadUnity(editor);
                    }

                    @Override
                    public void onAdShown() {
                        editor.putInt("count ad", 0);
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
        mInterstitialAdyandex.loadAd(adRequest);
    }
}
