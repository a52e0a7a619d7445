/*
 * Shows how far a locally stored counter has come toward a fixed threshold, lists the user's
 * transactions, and decides what happens when the user asks to cash out the box. onCreate sets up
 * the views, the wallet field, the navigation buttons and a banner ad, then draws the progress bar
 * from User. Each onResume calls loadData, which asks the server for the signed-in user; its reply
 * feeds getTransactions, whose LiveData observer binds the box button and ages old transactions.
 * The "count" preference and User's current number move together and are both reset to zero after
 * every successful server update. A flag in the IS_CAN_BE_SHOWN preferences and an ad counter gate
 * a fullscreen ad that is tried across several networks in turn.
 */
package ps.ethserverminer.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ps.ethserverminer.app.adapters.TransactionsAdapter;
import ps.ethserverminer.app.dialogs.CustomDialogAppelation;
import ps.ethserverminer.app.models.Transaction;
import ps.ethserverminer.app.viewModels.BoxViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Box extends BaseActivity {
    /**
     * Recreated on each box-button press that hits an error branch, so isShowing is checked on a
     * fresh instance.
     */
    private CustomDialogAppelation customDialogAppelation;
    /**
     * Used only by SaveProductDetails to send the form-encoded POST to url_update_product_value.
     */
    final JSONParser jsonParser = new JSONParser();

    /**
     * Set in SaveProductDetails.doInBackground from the last Google sign-in; the other methods
     * call GoogleSignIn again instead of reading this field.
     */
    GoogleSignInAccount account;
    private BannerView unity;
    private LinearLayout linearLayout;
    private AdRequest adRequest;
    private BannerAdView yandex;
    private ProgressDialog pDialog;
    private String bannerFull;
    private MoPubInterstitial mInterstitial;
    private InterstitialAd mInterstitialAdyandex;
    private MoPubView moPubView;
    private ImageView imageViewBanner;
    private BannersList banners;
    private BannersListFull bannersFull;
    /**
     * Keys of the POST parameters built in SaveProductDetails; DATE_REG is also the name and key
     * of the preference it reads.
     */
    private static final String REF_CODE = "REF_CODE";
    private static final String VALUE = "VALUE";
    private static final String DATE_REG = "REG_DATE";
    Button buttonBox;
    Button bonuses;
    Button referals;
    /**
     * Written by chechBoxIsActive: true once User's current number reaches CONSTANT, false below
     * it.
     */
    boolean isTrue;
    BoxViewModel boxViewModel;
    ProgressBar progressBarBox;
    TextView textViewBox;
    /**
     * Threshold the counter is measured against: 100% on the progress bar, and the minimum the box
     * button needs before it will pay.
     */
    public static final long CONSTANT = 1500000;
    /**
     * Holds the integer under the "success" key of the last SaveProductDetails reply; it stays
     * unchanged if that key cannot be read.
     */
    int success;
    private static final String url_update_product_value = "https://api.example/update_date.php";
    private static final String TAG_SUCCESS = "success";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box);
        // Without a connected network the screen hands over to CheckInternet and finishes, so none
        // of the setup in the else branch runs.
        if(!isNetworkAvailable())
        {
            startActivity(new Intent(Box.this, CheckInternet.class));
            finish();
        }
        else
        {
            boxViewModel = new ViewModelProvider(this).get(BoxViewModel.class);
            // An optional notice from Config is shown as HTML with clickable links; when it is
            // empty the view keeps its layout visibility.
            if (!Config.getInstance(Box.this).getImp3().equals("")) {
                TextView textView = findViewById(R.id.imp);
                textView.setText(Html.fromHtml(Config.getInstance(Box.this).getImp3()));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setVisibility(View.VISIBLE);
            }

            progressBarBox = findViewById(R.id.progressBarBox);
            textViewBox = findViewById(R.id.txtProgressBox);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Button mainScreenButton = findViewById(R.id.main_scree_btn2);
            mainScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Raising this flag before leaving lets the next onResume that reads it try a
                    // fullscreen ad; commit writes it synchronously, before the new activity
                    // starts.
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(Box.this, MainAcrivity.class));
                    finish();
                }
            });
            // Must run before the wallet and button setup only because it looks up the banner
            // container; it does not depend on them.
            loadBanner();
            EditText editText = findViewById(R.id.editTextRef);
            Button button = findViewById(R.id.buttonOkRef1);
            SharedPreferences sharedPreferences = getSharedPreferences("WALLET", MODE_PRIVATE);
            // Prefills the field with the saved wallet text; when nothing is saved the field keeps
            // its layout default.
            if (!sharedPreferences.getString("WALLET", "").equals(""))
            {
                String str = sharedPreferences.getString("WALLET", "");
                editText.setText(str);
            }
            button.setOnClickListener(view -> {
                FadeOutAnimation.setUpFadeAnimation(view, 300);
                // Empty input is ignored, so the saved wallet can never be cleared from here; a
                // save also drops focus and hides the keyboard.
                if (!editText.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("WALLET", editText.getText().toString());
                    editor.apply();
                    editText.clearFocus();
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            });
            // These Yandex and MoPub interstitial objects are built and the MoPub one is loaded
            // here; the ad chain launched from onResume builds its own Yandex instances.
            mInterstitialAdyandex = new InterstitialAd(Box.this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();
            mInterstitial = new MoPubInterstitial(Box.this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();
            buttonBox = findViewById(R.id.referalsBoxed);
            bonuses = findViewById(R.id.buttonReferals);
            referals = findViewById(R.id.referalsBonuses);

            bonuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the press time, which checkBonusAviable compares against to hide the
                    // bonus marker for the next hour.
                    SharedPreferences sharedPreferences5 = getSharedPreferences("BONUS_AVIABLE", MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = sharedPreferences5.edit();
                    editor5.putLong("BONUS_AVIABLE", Calendar.getInstance().getTimeInMillis());
                    editor5.apply();
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    Intent intent = new Intent(Box.this, Bonus.class);
                    startActivity(intent);
                    finish();
                }

            });
            referals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    Intent intent = new Intent(Box.this, Referals.class);
                    startActivity(intent);
                    finish();
                }


            });

            // Draws the progress bar from User's in-memory number; the server-backed setup of the
            // box button only happens later from onResume.
            chechBoxIsActive();
        }
    }

    /**
     * Shows the bonus marker once more than 3600000 ms (one hour) have passed since the bonus
     * button was last pressed. With no stored time the default is 0, so the marker is shown.
     */
    private void checkBonusAviable ()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("BONUS_AVIABLE", MODE_PRIVATE);
        ImageView imageView = findViewById(R.id.bonusAviable);
        if (Calendar.getInstance().getTimeInMillis()>sharedPreferences.getLong("BONUS_AVIABLE", 0)+3600000) {
            imageView.setVisibility(View.VISIBLE);
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the user record for the last Google sign-in, sending the first 8 characters of the
     * account id, the full id and the display name. A usable reply needs a non-empty insert-users
     * list whose first element is not null; that element goes on to getTransactions.
     */
    final void loadData ()
    {
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().getReferals(account.getId().substring(0, 8), account.getId(), account.getDisplayName())
                .enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                        if(response.isSuccessful() && response.body() !=null
                                && response.body().getInsertUsers()!=null && !response.body().getInsertUsers().isEmpty() && response.body().getInsertUsers().get(0)!=null)
                        {
                            getTransactions(response.body().getInsertUsers().get(0));
                        }
                        else {
                            SignOut.logOut(getApplicationContext(), Box.this);
                            Intent i = new Intent(Box.this, SplashScreen.class);
                            startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }

                    // A network failure only opens SplashScreen; this activity stays on the back
                    // stack.
                    @Override
                    public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                        startActivity(new Intent(Box.this, SplashScreen.class));
                    }

                });
    }

    /**
     * Observes the transaction list for the signed-in user id. Every change rebinds the box
     * button, so its click always sees the newest list, and then updates the list view and
     * transaction ages. The Post passed in supplies the account creation date and the server's
     * current date.
     */
    private void getTransactions(Post account) {
        boxViewModel.getTranzactionsMutableLiveData(GoogleSignIn.getLastSignedInAccount(this)
                .getId()).observe(this, new androidx.lifecycle.Observer<ArrayList<Transaction>>() {
            @Override
            public void onChanged(ArrayList<Transaction> transactions) {

                buttonBox.setOnClickListener(view -> {
                    FadeOutAnimation.setUpFadeAnimation(view, 300);

                    // Branch order matters; only the first match runs. 1) any transaction with
                    // status 0 or 3 blocks with an error dialog; 2) count below CONSTANT only
                    // shows a toast; 3) count above 1800000 shows an error and resets to zero; 4)
                    // an account younger than 1296000000 ms (15 days) by server time also shows an
                    // error and resets; 5) count above CONSTANT pays out and resets. A count of
                    // exactly CONSTANT on an older account matches none, so nothing happens.
                    if (transactions != null && containsZero(transactions)) {
                        customDialogAppelation = new CustomDialogAppelation();
                        if (!customDialogAppelation.isShowing()) {
                            customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_1));
                        }
                    }
                    else if (getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0) < CONSTANT) {
                        Toast.makeText(Box.this, Box.this.getResources().getString(R.string.error_box_3), Toast.LENGTH_SHORT).show();
                    }
                    else if (getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0) > 1800000) {
                        customDialogAppelation = new CustomDialogAppelation();
                        if (!customDialogAppelation.isShowing()) {
                            customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_2));
                        }
                        // Asks the server to set this user's value to 0; the account id's first 8
                        // characters are parsed as the integer key. Local state is reset only when
                        // the response is successful.
                        NetworkService.getInstance(getApplicationContext())
                                .getJSONApi().updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                .enqueue(new Callback<Post>() {
                                    @Override
                                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                                        if(response.isSuccessful()) {
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("count", MODE_PRIVATE);
                                            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                            // Clears the simulation increment, User's number and
                                            // the stored count together so they stay in step, then
                                            // refreshes from the server and redraws the bar, which
                                            // now shows 0%.
                                            Simulation2.inc = 0;
                                            User.setCurrentNumber(0);
                                            editor2.putLong("count", User.getCurrentNumber());
                                            editor2.commit();
                                            loadData();
                                            chechBoxIsActive();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                                        Log.i("TAG", "post submitted to API." + t.getMessage());
                                    }
                                });


                    } else if (account.getAccCreated().getTime() + 1296000000 > account.getCURRENT_SERVER_DATE().getTime()) {
                        customDialogAppelation = new CustomDialogAppelation();
                        if (!customDialogAppelation.isShowing()) {
                            customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_2));
                        }
                        NetworkService.getInstance(getApplicationContext())
                                .getJSONApi().updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                .enqueue(new Callback<Post>() {
                                    @Override
                                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                                        if (response.isSuccessful()) {
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("count", MODE_PRIVATE);
                                            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                            Simulation2.inc = 0;
                                            User.setCurrentNumber(0);
                                            editor2.putLong("count", User.getCurrentNumber());
                                            editor2.commit();
                                            loadData();
                                            chechBoxIsActive();
                                        }

                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                                        Log.i("TAG", "post submitted to API." + t.getMessage());
                                    }
                                });
                    } else if (getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0) > CONSTANT) {
                        NetworkService.getInstance(getApplicationContext())
                                .getJSONApi().updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                .enqueue(new Callback<Post>() {
                                    @Override
                                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                                        if (response.isSuccessful()) {
                                            SharedPreferences sharedPreferences2 = getSharedPreferences("count", MODE_PRIVATE);
                                            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                            // pay must read "count" before the reset below is
                                            // committed; swapping the two would pass 0 as the
                                            // amount.
                                            boxViewModel.pay(getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0), GoogleSignIn.getLastSignedInAccount(Box.this).getId());
                                            Simulation2.inc = 0;
                                            User.setCurrentNumber(0);
                                            editor2.putLong("count", User.getCurrentNumber());
                                            editor2.commit();
                                            loadData();
                                            chechBoxIsActive();
                                        }

                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                                        Log.i("TAG", "post submitted to API." + t.getMessage());
                                    }
                                });


                    }
                });

                // A null list leaves the box button bound but does not build the adapter or check
                // ages.
                if (transactions != null) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(Box.this);
                    RecyclerView recyclerView = findViewById(R.id.boxRW);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(new TransactionsAdapter(transactions));
                    for (Transaction transaction : transactions) {
                        // Ages transactions by the server date: status 0 older than 30 days
                        // becomes 2, and status 3 older than 60 days becomes 4. Each update is
                        // sent through the view model per transaction.
                        if (transaction.getStatus() == 0 && transaction.getDate().getTime() + 1000L * 60 * 60 * 24 * 30 < account.getCURRENT_SERVER_DATE().getTime()) {
                                boxViewModel.updateTransaction(transaction, 2, GoogleSignIn.getLastSignedInAccount(Box.this).getId());
                        } else if (transaction.getStatus() == 3 && transaction.getDate().getTime() + 1000L * 60 * 60 * 24 * 60 < account.getCURRENT_SERVER_DATE().getTime()) {
                                boxViewModel.updateTransaction(transaction, 4, GoogleSignIn.getLastSignedInAccount(Box.this).getId());
                        }


                    }
                }
            }
        });
    }

    /**
     * True when any transaction has status 3 or 0, the two states the box button treats as still
     * open; an empty list gives false.
     */
    private boolean containsZero(ArrayList<Transaction> transactions) {
        for (Transaction transaction : transactions) {
            if (transaction.getStatus() ==3 || transaction.getStatus() ==0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps User's current number onto the 0–100 bar. Values at or above CONSTANT show 100%. Values
     * above 0 that would round down to 0% are shown as 1%: for example 7500 × 100 / 1500000 = 0,
     * so it shows 1%. 750000 gives 50%.
     */
    final void chechBoxIsActive ()
    {

        if (User.getCurrentNumber()>=CONSTANT)
        {
            progressBarBox.setProgress(100);
            textViewBox.setText("100%");
            isTrue = true;
        }
        else if (User.getCurrentNumber()<CONSTANT)
        {
            if (User.getCurrentNumber()==0)
            {

                progressBarBox.setProgress(0);

                textViewBox.setText("0%");


            }
            else {
                // Integer division truncates, so 1499999 shows 99% rather than 100%.
                int displayPerc = (int)((User.getCurrentNumber() * 100) / CONSTANT);
                if (User.getCurrentNumber()>0 && displayPerc<1)
                {
                    progressBarBox.setProgress(1);
                    textViewBox.setText(1 + "%");
                }
                else
                {
                    progressBarBox.setProgress(displayPerc);
                    textViewBox.setText(String.valueOf(displayPerc) + "%");
                }
            }
            isTrue=false;
        }
    }

    @Override
    protected void onResume()
    {
        // Reloads the server data and the bonus marker on every resume, so any changes made on
        // other screens are picked up here.
        super.onResume();
        SharedPreferences sharedPreferences1 = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
            loadData();

                checkBonusAviable();

        // The flag is consumed at once, so each time it is raised it allows at most one ad
        // attempt, and only after a 500 ms delay.
        if (sharedPreferences1.getBoolean("IS_CAN_BE_SHOWN", false))
        {
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("IS_CAN_BE_SHOWN", false);
            editor1.commit();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences sp= getSharedPreferences("count ad", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Counts resumes that got this far; the counter is set back to 0 only by the
                    // ad callbacks when an ad is shown, clicked or completed.
                    int i = sp.getInt("count ad", 0);
                    editor.putInt("count ad", i+1);
                    editor.commit();
                    // The network name picks a chain: "yandex" tries a Yandex interstitial with
                    // Unity as fallback, "unity" tries Unity with Yandex as fallback, and
                    // "appodeal" registers Appodeal callbacks. Any other name shows nothing.
                    String bannerName = BannersListFull.getInstance(getApplicationContext()).checkBanner();
                    // The ad is attempted only when the counter reaches the limit that
                    // Helper.caclResult derives from Config's constant and the stored count.
                    if (sp.getInt("count ad", 0) >= Helper.caclResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0))) {
                        if (bannerName.equals("yandex")) {
                            loadUnityYandex(editor);
                        } else if (bannerName.equals("unity")) {
                            loadYandexUnity(editor);
                        } else if (bannerName.equals("appodeal")) {
                            loadAppodeal(editor);
                        }
                    }
                }
            }, 500);
        }

    }

    /**
     * True only when there is an active network that reports itself connected; no active network
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Starts MoPub with debug logging and legitimate-interest consent allowed; the listener it
     * passes is empty, so nothing here waits for initialization to finish.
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
     * Initializes the MoPub and Unity SDKs, then fills the banner container according to
     * BannersList.checkBanner(). The container starts hidden, and each network's callbacks show it
     * on load and hide it on failure. "admob" matches no branch below, so for that name the
     * container stays hidden.
     */
    private void loadBanner() {
        initializwMo();
        UnityAds.initialize(Box.this, Config.getInstance(getApplicationContext()).getUnityId(), false);
        unity = new BannerView(Box.this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);

        banners= BannersList.getInstance(getApplicationContext());
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(Box.this);
        // This local shadows the bannerFull field, and the image click listener at the end
        // captures this local.
        String bannerFull = banners.checkBanner();
        // Any name outside the five known networks shows the house image banner. It is loaded from
        // BannersList's URL 100 ms later; an IllegalStateException there is only printed.
        if (!bannerFull.equals("admob") && !bannerFull.equals("yandex") && !bannerFull.equals("unity") && !bannerFull.equals("mopub") && !bannerFull.equals("appodeal")) {
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);
            final Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The Yandex view is created unconditionally above, so it is removed
                        // before the image takes the container.
                        if (yandex != null) {
                            linearLayout.removeView(yandex);

                        }
                        final String bannerWall = banners.getBanner(getApplicationContext());
                        // An empty URL leaves the image view without a picture.
                        if (!bannerWall.equals("")) {
                            Picasso.get()
                                    .setLoggingEnabled(true);
                            Picasso.get()
                                    .load(bannerWall)
                                    .fit()
                                    .into(imageViewBanner);
                        }

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

            }, 100);
        }

        else if (bannerFull.equals("yandex"))
        {

            // Fixed 320x50 Yandex banner; the container becomes visible only in onAdLoaded.
            yandex.setAdSize(AdSize.BANNER_320x50);
            yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
            linearLayout.removeView(imageViewBanner);
            AdRequest adRequest1 = new AdRequest.Builder()
                    .build();
            yandex.loadAd(adRequest1);
            imageViewBanner.setVisibility(View.GONE);
            linearLayout.removeAllViews();
            linearLayout.addView(yandex);
            yandex.setBannerAdEventListener(new BannerAdEventListener() {
                @Override
                public void onAdLoaded() {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    linearLayout.setVisibility(View.GONE);
                }

                @Override
                public void onLeftApplication() {

                }

                @Override
                public void onReturnedToApplication() {

                }
            });
            yandex.loadAd(adRequest1);

        }
        else if(bannerFull.equals("appodeal")){
            // Clears the container, inserts Appodeal's banner view and shows it at once, then
            // registers callbacks that hide or show the container as loading succeeds or fails.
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
                public void onBannerShowFailed() {
                    linearLayout.setVisibility(View.GONE);

                }

                @Override
                public void onBannerShown() {
                    linearLayout.setVisibility(View.VISIBLE);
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
        else if (bannerFull.equals("mopub"))
        {
            moPubView = new MoPubView(getApplicationContext());
            moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
            moPubView.loadAd();
            linearLayout.removeAllViews();
            linearLayout.addView(moPubView);
            imageViewBanner.setVisibility(View.GONE);


            moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(@NonNull MoPubView moPubView) {
                    linearLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                    // Only these three error codes hide the container; any other failure leaves
                    // its visibility as it was.
                    if (moPubErrorCode==MoPubErrorCode.NO_FILL || moPubErrorCode==MoPubErrorCode.SERVER_ERROR|| moPubErrorCode==MoPubErrorCode.WARMUP) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClicked(MoPubView moPubView) {
                    // A click removes the banner entirely, and it is not reloaded until loadBanner
                    // runs again.
                    linearLayout.removeAllViews();
                    linearLayout.setVisibility(View.GONE);
                }

                @Override
                public void onBannerExpanded(@NonNull MoPubView moPubView) {

                }

                @Override
                public void onBannerCollapsed(@NonNull MoPubView moPubView) {

                }
            });

        }
        else if (bannerFull.equals("unity"))
        {
            // Replaces the Unity banner built at the top of the method with a fresh one for this
            // container.
            unity = new BannerView(Box.this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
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
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    // Only a no-fill error hides the container; other Unity errors leave it as it
                    // was.
                    if (errorInfo.errorCode == BannerErrorCode.NO_FILL)
                    {
                        linearLayout.setVisibility(View.GONE);
                    }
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

        // Opens the link stored under URLW in a browser unless the chosen name is admob, yandex,
        // unity or mopub.
        imageViewBanner.setOnClickListener(view -> {
            if(!bannerFull.equals("admob") && !bannerFull.equals("yandex") && !bannerFull.equals("unity") && !bannerFull.equals("mopub")) {
                SharedPreferences sharedPreferences = getSharedPreferences("URLW", MODE_PRIVATE);
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(sharedPreferences.getString("URLW", ""))));
            }
        });

    }

    /**
     * Registers Appodeal interstitial callbacks: a precached load is shown at once, a load failure
     * falls back to loadUnity, and a show failure falls back to loadUnityYandex. Shown or clicked
     * resets the ad counter.
     */
    private void loadAppodeal(SharedPreferences.Editor editor) {
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                if (isPrecache) {
                    Appodeal.show(Box.this, Appodeal.INTERSTITIAL);
                }
            }

            @Override
            public void onInterstitialFailedToLoad() {
                loadUnity(editor);
            }

            @Override
            public void onInterstitialShown() {
                editor.putInt("count ad", 0);
                editor.commit();
            }

            @Override
            public void onInterstitialShowFailed() {
                loadUnityYandex(editor);
            }

            @Override
            public void onInterstitialClicked() {
                editor.putInt("count ad", 0);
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
     * Shows the Unity interstitial only if that placement is already ready; otherwise it does
     * nothing and has no further fallback. A click or completion resets the ad counter.
     */
    private void loadUnity(SharedPreferences.Editor editor1) {
        Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> {
               UnityAds.show(Box.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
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
               });
            });
        }
    }

    /**
     * Loads a fresh Yandex interstitial and shows it as soon as it loads; a failed load ends the
     * chain. Only onAdShown resets the ad counter.
     */
    final void loadYandex (SharedPreferences.Editor editor)
    {
        InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        final Handler handler=new Handler();
        // The listener is attached on a posted runnable, while loadAd below runs immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError error) {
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
     * Unity first: shows the placement if it is ready, and a show failure falls back to
     * loadYandex. If the placement is not ready nothing is shown and no fallback runs.
     */
    private void loadYandexUnity(SharedPreferences.Editor editor1) {
        Handler handler = new Handler();
        if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
            handler.post(() -> {
                UnityAds.show(Box.this, Config.getInstance(getApplicationContext()).getUnityInterstellar(), new IUnityAdsShowListener() {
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
                });
            });
        }
    }


    /**
     * Yandex first: a fresh interstitial is shown when loaded, and a load failure falls back to
     * loadUnity. onAdShown resets the ad counter.
     */
    private void loadUnityYandex(SharedPreferences.Editor editor) {
        InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
        mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        final Handler handler=new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAdyandex.show();
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError error) {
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




    /**
     * Background POST that reports the referral code and a time figure to url_update_product_value
     * while a progress dialog is shown. It reads Box's pDialog, account and success fields.
     */
    class SaveProductDetails extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is cancellable, so the user can dismiss it before the request finishes.
            pDialog = new ProgressDialog(Box.this);
            pDialog.setMessage(getString(R.string.update_db));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }


        protected String doInBackground(String... args) {
            // Refreshes the shared account and passes it to User when it is present.
            account = GoogleSignIn.getLastSignedInAccount(Box.this);
            if (account != null) {
                User.setAccount(account);
            }
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int hour = calendar.get(Calendar.HOUR);
            SharedPreferences sharedPreferences2 = getSharedPreferences(DATE_REG, MODE_PRIVATE);
            // Builds the figure as month × 30 + hour (12-hour clock) minus the stored DATE_REG
            // value. For example, month 2 and hour 5 give 65, and a stored 40 leaves 25.
            long regDate = month * 30 + hour;
            regDate-=sharedPreferences2.getLong(DATE_REG, 0);




            List<BasicNameValuePair> params = new ArrayList<>();
            // REF_CODE is the first 8 characters of the Google account id, the same key loadData
            // and the box button use.
            params.add(new BasicNameValuePair(REF_CODE,""+account.getId().substring(0, 8)));
            params.add(new BasicNameValuePair(DATE_REG,""+regDate));

            JSONObject json = jsonParser.makeHttpRequest(url_update_product_value,
                    "POST", params);

            try {
                // A reply without a readable "success" integer is only printed, and success keeps
                // its earlier value.
                success = json.getInt(TAG_SUCCESS);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            pDialog.dismiss();
        }

    }

}
