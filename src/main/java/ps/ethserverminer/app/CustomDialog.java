/*
 * Base for the app's dialogs. build inflates dialog_appelation into a new Dialog, fills the head
 * and text and picks one or two buttons; subclasses then wire the clicks and call show. Each build
 * replaces the dialog field, so isShowing and the dismiss calls in click handlers act on the last
 * dialog this instance built. eth formats amounts kept as whole units of 1e-7 ETH for display.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ps.ethserverminer.app.databinding.DialogAppelationBinding;

/**
 * A message with an OK button that closes it. Also the base of the other dialogs: all of them use
 * layout dialog_appelation.
 */
public class CustomDialog {
    protected Dialog dialog;

    public void showDialog(Activity activity, String message) {
        showMessage(activity, "", message);
    }

    public boolean isShowing() {
        // False before the first show, because dialog is only created in build.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Shows head and text with one OK button that closes the dialog.
     */
    protected void showMessage(Activity activity, String head, String text) {
        build(activity, head, text, false).button3.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Makes the dialog with its head and text. With twoButtons only button5 (no) and button6 (yes)
     * are shown, else only button3 (OK). The caller sets the clicks and shows it.
     */
    protected DialogAppelationBinding build(Activity activity, String head, String text, boolean twoButtons) {
        DialogAppelationBinding binding = DialogAppelationBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.textView13.setText(head);
        // An empty head hides the title row so that no blank gap sits above the text. head must
        // not be null, because isEmpty is called on it.
        binding.textView13.setVisibility(head.isEmpty() ? View.GONE : View.VISIBLE);
        binding.twDialog.setText(text);
        binding.button3.setVisibility(twoButtons ? View.GONE : View.VISIBLE);
        binding.button5.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        binding.button6.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        return binding;
    }

    /**
     * Units of 1e-7 ETH as ETH text, e.g. 1500000 -> "0.15".
     */
    protected static String eth(long units) {
        // Locale.ENGLISH fixes the decimal separator as '.', whatever the device locale is.
        DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setMaximumFractionDigits(7);
        // Pattern "0" drops trailing zeros and keeps at most seven fraction digits. For example,
        // 10000000 gives "1", 1234567 gives "0.1234567" and 0 gives "0".
        return decimalFormat.format(units / 10000000F);
    }
}
