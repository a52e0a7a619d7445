/*
 * Reads reward.json from the app's files directory and turns each entry of its "banner" array into
 * a Banner built from its "urlw", "url" and "show" values.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardObject {

    public RewardObject (){
    }

    public ArrayList<Banner> load(Context context) {
        ArrayList<Banner> listRew = new ArrayList<>();
        try {
            // Every exception is swallowed, so the method returns the banners parsed so far, which
            // may be none. This covers a missing file (the null string from loadJSONFromAsset
            // makes the JSONObject constructor throw), a missing key and a wrong value type.
            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("banner");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry .getJSONObject(i);
                String urlImage = jo_inside.getString("url");
                String urlw = jo_inside.getString("urlw");
                boolean show =  jo_inside.getBoolean("show");
                // The constructor takes urlw first, then the image url.
                Banner banner = new Banner(urlw,urlImage,show);
                listRew.add(banner);
            }

        } catch (Exception e) {
        }

        return listRew;
    }

    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {

            String jsonLocation = context.getFilesDir()+"/"+"reward.json";
            File jsonFile = new File(jsonLocation);

            InputStream inputStream = new FileInputStream(jsonFile);
            // available() is taken as the file length, and a single read call fills the buffer.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
