/*
 * Pings the stored server at launch, stepping through three fixed base URLs kept under key
 * "SERVER" in the "SERVER" preferences when a ping fails. It then downloads locale-specific JSON
 * files on a background thread while a second thread counts a progress bar to 100 and opens the
 * registration screen. Meanwhile onStart asks Play for a flexible in-app update, and each outcome
 * schedules startPlaces after three seconds. Both the progress loop and the update paths call
 * startPlaces. The chosen URL persists in preferences, and loadApp reads it for every download.
 */
package ps.ethserverminer.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mopub.common.SdkInitializationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {
    Parcer parcer = new Parcer();
    /**
     * Also the default whenever the "SERVER" key is absent, so a fresh install starts here. The
     * three URLs form the cycle BASE_URL, BACKUP_URL, BACKUP_URL2, then back to BASE_URL.
     */
    public static final String BASE_URL = "https://primary-server.example/scripts/";
    private static final String BACKUP_URL = "https://backup-server.example/";
    private static final String BACKUP_URL2 = "https://second-backup.example/scripts/";
    TextView splashTW;
    private final Handler handler = new Handler();
    ProgressBar splashProgress;
    CheckInfo info;
    /**
     * Progress from 0 to 100. The loop thread in loadApp advances it, and runnables posted to the
     * UI thread read it to draw the bar and label.
     */
    int count;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's result.
     */
    private static final int RC_APP_UPDATE = 11;

    /**
     * Tracks the flexible update. It shows a toast once the download finishes, unregisters itself
     * when the install is done or cancelled, and logs every other state.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED){
                        Toast.makeText(SplashScreen.this, "Update Complete!", Toast.LENGTH_SHORT).show();
                    } else if (state.installStatus() == InstallStatus.INSTALLED){
                        if (mAppUpdateManager != null){
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }

                    } else {
                        if (state.installStatus() == InstallStatus.CANCELED) {
                            if (mAppUpdateManager != null) {
                                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                            }
                        } else {
                            Log.e("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
                        }
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_screen);
        // With no connected network, CheckInternet is opened and this screen stays open. No ping
        // or download happens on this path.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(this, CheckInternet.class));
        } else {
            // First ping. Any response outside 200–299 and any transport failure both move on to
            // changeServer.
            NetworkService.getInstance(getApplicationContext()).getJSONApi().ping().enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        loadApp();
                    } else {
                        changeServer();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    changeServer();
                }
            });
        }
    }

    private static int REQUEST_CODE = 1;

    /**
     * Moves the stored URL one step along the cycle and pings again. A second failure goes on to
     * changeServerToThirdServer. If the stored value matches none of the three URLs, it is left
     * unchanged but the ping still runs.
     */
    private void changeServer() {
        SharedPreferences setServer = getSharedPreferences("SERVER", MODE_PRIVATE);
        SharedPreferences.Editor editor = setServer.edit();
        if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BASE_URL)) {
            editor.putString("SERVER", BACKUP_URL);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } else if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BACKUP_URL)) {
            editor.putString("SERVER", BACKUP_URL2);
            editor.apply();
        } else if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BACKUP_URL2)) {
            editor.putString("SERVER", BASE_URL);
            editor.apply();
        }
        NetworkService.getInstance(getApplicationContext()).getJSONApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    loadApp();
                } else {
                    changeServerToThirdServer();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                changeServerToThirdServer();
            }
        });
    }


    /**
     * Makes the same one-step move again. Starting from BASE_URL, the first failure stores
     * BACKUP_URL and the second stores BACKUP_URL2. If this third ping also fails,
     * ServerLostActivity opens and this screen finishes, so one launch tries each URL once.
     */
    private void changeServerToThirdServer() {
        SharedPreferences setServer;
        SharedPreferences.Editor editor;
        setServer = getSharedPreferences("SERVER", MODE_PRIVATE);
        editor = setServer.edit();
        if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BASE_URL)) {
            editor.putString("SERVER", BACKUP_URL);
            editor.apply();
        } else if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BACKUP_URL)) {
            editor.putString("SERVER", BACKUP_URL2);
            editor.apply();
        } else if (getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL).equals(BACKUP_URL2)) {
            editor.putString("SERVER", BASE_URL);
            editor.apply();
        }
        NetworkService.getInstance(getApplicationContext()).getJSONApi().ping().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    loadApp();
                } else {
                    startActivity(new Intent(SplashScreen.this, ServerLostActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                startActivity(new Intent(SplashScreen.this, ServerLostActivity.class));
                finish();
            }
        });
    }

    private void loadApp() {
        // Runs off the main thread because the downloads block. Each file first tries a
        // language-specific name and, when downloadFile returns false, falls back to default.json.
        // For language "de" it tries ".../108/de.json", then ".../108/default.json", and saves the
        // result as test.json. A failed fallback is not reported.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Resources.getSystem() gives the device's system locale, not any locale
                // overridden inside the app.
                String lang = Resources.getSystem().getConfiguration().locale.getLanguage();
                String country = Resources.getSystem().getConfiguration().locale.getCountry();

                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/" + lang + ".json", getApplicationContext(), "test.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/default.json", getApplicationContext(), "test.json");
                }
                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/quest/" + lang + ".json", getApplicationContext(), "quests.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/quest/default.json", getApplicationContext(), "quests.json");
                }

                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/" + lang + ".json", getApplicationContext(), "banners.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/default.json", getApplicationContext(), "banners.json");
                }
                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/reward/" + lang + ".json", getApplicationContext(), "reward.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/reward/default.json", getApplicationContext(), "reward.json");
                }
                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/full/" + lang + ".json", getApplicationContext(), "bannersBig.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/banners/full/default.json", getApplicationContext(), "bannersBig.json");
                }
                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/1.4/" + Resources.getSystem().getConfiguration().locale.getLanguage() + ".json", getApplicationContext(), "info.json")) {
                    parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "eth_server_mining/108/1.4/default.json", getApplicationContext(), "info.json");
                }
                // Offers fall back in three levels. With language "de" and country "AT" it tries
                // "offer/de-AT.json", then "offer/de.json", then "offer/default.json", all saved
                // as offer.json.
                if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "offer/" + lang + "-" + country + ".json", getApplicationContext(), "offer.json")) {
                    if (!parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "offer/" + lang + ".json", getApplicationContext(), "offer.json")) {
                        parcer.downloadFile(getSharedPreferences("SERVER", MODE_PRIVATE).getString("SERVER", BASE_URL) + "offer/default.json", getApplicationContext(), "offer.json");
                    }
                }
            }
        });
        // This thread is never joined. The progress loop runs independently, so startPlaces can
        // run before every file has been written.
        thread.start();
        splashTW = findViewById(R.id.txtSplashScreen);
        splashProgress = findViewById(R.id.progressSplashScreen);
        // Loops 100 times with a 30 ms sleep, so the bar fills in about three seconds.
        Thread thread2 = new Thread(new Runnable() {
            @Override
            public void run() {
                while (count < 100) {
                    count++;
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                        // Views may only be changed on the main thread, so each step is posted to
                        // the bar's UI queue.
                        splashProgress.post(new Runnable() {
                            public void run() {
                                splashProgress.setProgress(count);
                                splashTW.setText(count + "%");
                                // Posted runnables read count when they run, not when they were
                                // posted. Several of them can therefore see 100 and call
                                // startPlaces, which ignores repeat calls.
                                if (count > 99) {
                                    startPlaces();
                                }
                            }
                        });
                }
            }
        });
        thread2.start();
    }

    /**
     * Opens RegistrationActivity, then finish() marks this screen as finishing, which turns later
     * calls away.
     */
    final void startPlaces() {
        // Both the progress end and the update check call this: only the first goes on.
        if (isFinishing()) return;
        startActivity(new Intent(this, RegistrationActivity.class));
        finish();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }

    @Override
    protected  void onStart(){
        super.onStart();
        // A new manager is created and the listener registered on each start. onStop unregisters
        // the same listener.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        // The lookup is asynchronous, and only its success is handled here. The progress loop
        // reaches startPlaces whatever happens here.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Starts Play's flexible update flow only when an update is available and that type is
            // allowed. Its result returns to onActivityResult under RC_APP_UPDATE.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    mAppUpdateManager.startUpdateFlowForResult(
                            info, AppUpdateType.FLEXIBLE, this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (info.installStatus() == InstallStatus.INSTALLED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
                Log.e("TAG", "checkForAppUpdateAvailability: something else");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mAppUpdateManager is assigned in onStart, so it is set whenever this runs after a start.
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted, cancelled and failed flows all move on after three seconds. Only the log line
        // tells them apart.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
                Log.e("TAG", "onActivityResult: app download failed");
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
            }
        }
    }
}
