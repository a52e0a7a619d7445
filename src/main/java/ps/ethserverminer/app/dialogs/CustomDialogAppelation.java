/*
 * Turns a Transaction into a status head and a multi-line body and shows them through showMessage
 * with one OK button. The status is used as an index into STATUS_TEXTS. Any value outside 1 to 4
 * falls back to the first entry, the same one used for 0.
 */
package ps.ethserverminer.app.dialogs;

import android.app.Activity;
import android.content.res.Resources;

import java.text.SimpleDateFormat;

import ps.ethserverminer.app.CustomDialog;
import ps.ethserverminer.app.R;
import ps.ethserverminer.app.models.Transaction;

/**
 * The withdraw screen's messages (showDialog(Activity, String) of CustomDialog) and a transaction's
 * details: its status (as TransactionsAdapter names it) as head, then date, amount and message.
 */
public class CustomDialogAppelation extends CustomDialog {
    private static final int[] STATUS_TEXTS = {R.string.text_5, R.string.text_1, R.string.text_2, R.string.text_3, R.string.text_4};

    public void showDialog(Activity activity, Transaction transaction) {
        Resources resources = activity.getResources();
        int status = transaction.getStatus();
        String head = resources.getString(STATUS_TEXTS[status >= 1 && status <= 4 ? status : 0]);
        // The date is formatted with the device's default locale and time zone. The amount goes
        // through eth, so a value of 2500000 prints as 0.25 ETH.
        String text = resources.getString(R.string.date) + " "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(transaction.getDate()) + "\n"
                + resources.getString(R.string.summ) + " " + eth(transaction.getValue()) + " ETH";
        if (transaction.getMessage() != null && !transaction.getMessage().isEmpty()) {
            text += "\n" + transaction.getMessage();
        }
        showMessage(activity, head, text);
    }
}
