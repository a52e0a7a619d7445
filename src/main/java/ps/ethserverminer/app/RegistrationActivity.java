/*
 * Runs the Google sign-in screen. onCreate may send the user to Info or CheckInternet; otherwise
 * it starts analytics and builds a sign-in client whose flow starts when the image is tapped.
 * onStart sets up ads and goes straight to MainAcrivity when an account is already signed in. A
 * tap starts the sign-in intent, and onActivityResult passes its result to handleSignInResult. On
 * success, handleSignInResult stores a registration stamp, posts the user to the server and opens
 * MainAcrivity. onCreate reads the "check" flag from the "check" preferences, and onDestroy resets
 * it to false.
 */
package ps.ethserverminer.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends BaseActivity {

    GoogleSignInOptions gso;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that onActivityResult matches to pick out the sign-in result from other
     * activity results.
     */
    private static final int RC_SIGN_IN = 111;
    SharedPreferences sharedPreferences;
    private static final String DATE_REG = "REG_DATE";
    /**
     * Compared with info.getVersionCode() in onCreate; the Info redirect needs this to be equal.
     */
    int versionCode = 4;
    private CheckInfo info;
    ImageView imageView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_screen);
        info = CheckInfo.getInstance(getApplicationContext());
        // This local hides the field of the same name; the field is only assigned in addUser.
        SharedPreferences sharedPreferences = getSharedPreferences("check", Context.MODE_PRIVATE);
        // Goes to Info only when info is active, the version matches and the "check" flag is
        // false; a missing flag reads as false.
        if (info.isActive()) {
            if (info.getVersionCode() == versionCode) {
                if (!sharedPreferences.getBoolean("check", false)) {
                    Intent activityI = new Intent(this, Info.class);
                    startActivity(activityI);
                    finish();
                }
            }
        }
              // With no connection, CheckInternet is opened and none of the setup below runs, so
              // the image gets no click listener.
              if (!isNetworkAvailable()) {
            Intent activityI = new Intent(this, CheckInternet.class);
            startActivity(activityI);
        } else {

            YandexMetricaConfig config2 = YandexMetricaConfig.newConfigBuilder(Config.getInstance(getApplicationContext()).getAdMobAppIdYandex()).build();
            YandexMetrica.activate(getApplicationContext(), config2);
            YandexMetrica.enableActivityAutoTracking(this.getApplication());



            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();


            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            imageView = findViewById(R.id.registration);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signIn();

                }
            });

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // One initialize call per ad type (banner, rewarded video, interstitial), all with the
        // same id from Config.
        Appodeal.initialize(RegistrationActivity.this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.BANNER);
        Appodeal.initialize(RegistrationActivity.this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.REWARDED_VIDEO);
        Appodeal.initialize(RegistrationActivity.this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.INTERSTITIAL);
        Appodeal.set728x90Banners(true);
        // An account left from an earlier sign-in skips registration; FLAG_ACTIVITY_CLEAR_TOP
        // drops any activities above an existing MainAcrivity.
        if (account != null) {
            User.setAccount(account);
            Intent activityI = new Intent(this, MainAcrivity.class);
            activityI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(activityI);
            finish();
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // resultCode is not checked; a cancelled or failed sign-in shows up as an ApiException
            // when handleSignInResult calls getResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }



    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException on failure, so addUser and the move to MainAcrivity
            // happen only on success; a failure just logs the status code and stays on this
            // screen.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            addUser(account);
            Intent activityI = new Intent(this, MainAcrivity.class);
            activityI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(activityI);
            finish();

        } catch (ApiException e) {

            e.printStackTrace();
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode());

        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("check", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putBoolean("check", false);
        sp.commit();
    }

    private void addUser(GoogleSignInAccount acct) {
        Calendar calendar = Calendar.getInstance();
        String id_display = acct.getId();
        // Takes the first 8 characters of the account id as an int, e.g. "1234567890123" gives
        // 12345678. Eight digits always fit in an int, but an id shorter than 8 characters or with
        // non-digits throws here.
        int id_display2 = Integer.parseInt(acct.getId().substring(0, 8));
        String name_display = acct.getDisplayName();
        sharedPreferences = getSharedPreferences(DATE_REG, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // registration stamp: month * 30 + hour
        long now = calendar.get(Calendar.MONTH);
        editor.putLong(DATE_REG, calendar.get(Calendar.HOUR) + (30 * now));
        editor.commit();

        // enqueue runs in the background, so handleSignInResult opens MainAcrivity without
        // waiting. A successful response starts a new RegistrationActivity, whose onStart finds
        // the signed-in account and forwards to MainAcrivity. Non-2xx responses and failures are
        // only logged.
        NetworkService
                .getInstance(getApplicationContext())
                .getJSONApi()
                .add(id_display, id_display2, 0, name_display)
                .enqueue(new Callback<Post>() {
                    @Override
                    public void onResponse(Call<Post> call, Response<Post> response) {
                        if (response.isSuccessful()) {
                            Log.i("TAG", "post submitted to API." + response.body().toString());
                            Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
                            startActivity(intent);
                            finish();
                        }


                    }

                    @Override
                    public void onFailure(Call<Post> call, Throwable t) {
                        Log.i("TAG", "post submitted to API." + t.getMessage());

                    }
                });


    }
}
