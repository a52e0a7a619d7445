/*
 * Shows an info screen whose button label and HTML text come from the CheckInfo singleton, with
 * tappable links. Pressing the button stores a true flag in private preferences, opens
 * RegistrationActivity and finishes this screen, so Back does not return to it.
 */
package ps.ethserverminer.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Info extends BaseActivity {

    CheckInfo info;
    private TextView textView;
    private Button button;
    /**
     * Serves as the preferences file name, and the boolean written on click uses the same string
     * as its key.
     */
    public static final String INFO_CHECK = "check";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        info = CheckInfo.getInstance(getApplicationContext());
        button = findViewById(R.id.infoNext);
        textView = findViewById(R.id.info);
        button.setText(info.getButton());
        textView.setText(Html.fromHtml(info.getText()));
        // Without LinkMovementMethod, anchors produced by Html.fromHtml are drawn as links but do
        // not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences(INFO_CHECK, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("check", true);
                // commit writes synchronously, so the flag is already stored when the next
                // activity starts.
                editor.commit();
                Intent mIntent = new Intent(Info.this, RegistrationActivity.class);
                startActivity(mIntent);
                finish();
            }
        });
    }
}
