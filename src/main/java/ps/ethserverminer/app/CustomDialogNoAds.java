/*
 * Yes/no prompt on CustomDialog's two-button layout. The hours passed to showDialog are captured
 * by the yes handler and mapped to one of three listener callbacks. Both buttons dismiss the
 * dialog first, and a null listener only closes it.
 */
package ps.ethserverminer.app;

import android.app.Activity;

import ps.ethserverminer.app.databinding.DialogAppelationBinding;

/**
 * Asks before a rewarded ad. Yes reports the hours it was shown with (24, 6, else 0), no reports 0.
 * The listener is read at click time, so it may be set after showDialog.
 */
public class CustomDialogNoAds extends CustomDialog {
    private DialogListener listener;

    public interface DialogListener {
        void onCompleted24();

        void onCompleted6();

        void onCompleted0();
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Takes text before head, the reverse of build's order, so swapping them puts the message in
     * the title row.
     */
    public void showDialog(Activity activity, String text, String head, int hours) {
        DialogAppelationBinding binding = build(activity, head, text, true);
        binding.button6.setText(R.string.Okay);
        binding.button6.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener == null) return;
            if (hours == 24) listener.onCompleted24();
            else if (hours == 6) listener.onCompleted6();
            else listener.onCompleted0();
        });
        binding.button5.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCompleted0();
        });
        dialog.show();
    }
}
