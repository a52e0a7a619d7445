/*
 * Shows the lost-server screen; tapping reconnect fades the button over 300 ms, opens SplashScreen
 * and finishes this activity.
 */
package ps.ethserverminer.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class ServerLostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_server_lost);

        final Button button = findViewById(R.id.reconnect);
        button.setOnClickListener(v -> {

            // The fade is started but not waited on; the new activity starts at once.
            FadeOutAnimation.setUpFadeAnimation(v, 300);
                            Intent activityI = new Intent(this, SplashScreen.class);
                            startActivity(activityI);
                            finish();

        });
    }
}
