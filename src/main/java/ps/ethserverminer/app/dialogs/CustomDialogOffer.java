/*
 * Shows a two-button offer prompt with labels supplied by the caller. The time is saved to the
 * OFFER_TIMER preference as soon as the dialog is built, before the user answers, so a cancel or
 * back press still counts as shown. The ok handler treats the exact string "offerToro" as a
 * command to open OffersInit's offer wall; any other url goes to an ACTION_VIEW intent.
 */
package ps.ethserverminer.app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.offertoro.sdk.sdk.OffersInit;

import java.util.Calendar;

import ps.ethserverminer.app.CustomDialog;
import ps.ethserverminer.app.databinding.DialogAppelationBinding;

/**
 * The offer from test.json. Showing it remembers the time under "OFFER_TIMER". Ok opens the offer
 * wall (url "offerToro") or the url; cancel closes it.
 */
public class CustomDialogOffer extends CustomDialog {

    public void showDialog(Activity activity, String label, String text, String ok, String cancel, String url) {
        DialogAppelationBinding binding = build(activity, label, text, true);
        binding.button6.setText(ok);
        binding.button5.setText(cancel);
        activity.getSharedPreferences("OFFER_TIMER", Activity.MODE_PRIVATE).edit()
                .putLong("OFFER_TIMER", Calendar.getInstance().getTimeInMillis()).apply();
        binding.button6.setOnClickListener(v -> {
            dialog.dismiss();
            if (url.equals("offerToro")) {
                OffersInit.getInstance().showOfferWall(activity);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        binding.button5.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
