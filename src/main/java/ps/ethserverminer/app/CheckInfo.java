/*
 * Lazy singleton over info.json. The first getInstance call reads the file through
 * Helper.readJson, and every later call returns that same object and ignores its context. A change
 * to the file after the first read is therefore not seen until the process restarts.
 */
package ps.ethserverminer.app;

import android.content.Context;

import org.json.JSONObject;

/** info.json from the app's files folder, read once; a missing file gives an inactive notice. */
public class CheckInfo {
    private static CheckInfo instance;
    private final JSONObject json;

    private CheckInfo(Context context) {
        json = Helper.readJson(context, "info.json");
    }

    public static CheckInfo getInstance(Context context) {
        if (instance == null) {
            instance = new CheckInfo(context);
        }
        return instance;
    }

    public boolean isActive() {
        return json.optBoolean("active");
    }

    public int getVersionCode() {
        return json.optInt("versionCode");
    }

    public String getButton() {
        return json.optString("button");
    }

    public String getText() {
        return json.optString("text");
    }
}
