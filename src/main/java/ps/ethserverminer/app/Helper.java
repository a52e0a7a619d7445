/*
 * Two static helpers. caclResult derives the interstitial spacing from Config's constant and the
 * balance, and readJson loads the JSON files that Config and CheckInfo each read once.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class Helper {

    /**
     * Screen returns between two interstitials: the constant, plus one more return per full 0.1 ETH
     * (1,000,000 units of 1e-7 ETH) of balance.
     */
    public static long caclResult(int constant, long count) {
        // Integer division rounds down: constant 3 with a balance of 2999999 gives 3 + 2 = 5.
        return constant + count / 1000000;
    }

    /** The JSON object of a file in the app's files folder; an empty one when it is missing or bad. */
    static JSONObject readJson(Context context, String name) {
        try {
            File file = new File(context.getFilesDir(), name);
            byte[] buffer = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(buffer);
            }
            return new JSONObject(new String(buffer, "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
