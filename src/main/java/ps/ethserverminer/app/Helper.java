package ps.ethserverminer.app;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public class Helper {

    /**
     * Screen returns between two interstitials: the constant, plus one more return per full 0.1 ETH
     * (1,000,000 units of 1e-7 ETH) of balance.
     */
    public static long caclResult(int constant, long count) {
        return constant + count / 1000000;
    }

    /** The JSON object of a file in the app's files folder; an empty one when it is missing or bad. */
    static JSONObject readJson(Context context, String name) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
