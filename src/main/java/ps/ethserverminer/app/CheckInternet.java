/*
 * Offline fallback screen whose only work is the reconnect button: it fades the button for 300 ms,
 * starts SplashScreen and finishes this activity, so going back does not return here.
 */
package ps.ethserverminer.app;

import android.content.Intent;
import android.os.Bundle;

import ps.ethserverminer.app.databinding.ActivityCheckInternetBinding;

/**
 * Shown when there is no network. The reconnect button starts SplashScreen again and closes this
 * screen.
 */
public class CheckInternet extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCheckInternetBinding binding = ActivityCheckInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.reconnect.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            startActivity(new Intent(this, SplashScreen.class));
            finish();
        });
    }
}
