/*
 * Reads banners.json from the app's internal files directory and turns its "banner" array into
 * Banner objects, each holding an image URL, a web page URL and a show flag. Any failure, such as
 * a missing file, malformed JSON or a missing key, silently ends parsing and returns the banners
 * added so far, possibly none.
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

public class MyJsonObject2 {
    public ArrayList<Banner> load(Context context){
        ArrayList<Banner> banners = new ArrayList<>();
        try {
            // If the file could not be read, loadJSONFromAsset returns null, this constructor
            // fails, and the catch below returns an empty list.
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset(context));
            JSONArray array = jsonObject.getJSONArray("banner");

            for (int i=0; i<array.length(); i++){
                JSONObject object = array.getJSONObject(i);
                String urlImage = object.getString("url");
                String urlWebPage = object.getString("urlw");
                boolean show = object.getBoolean("show");
                // Banner receives the web page URL first and the image URL second, the reverse of
                // the order the keys are read.
                Banner banner = new Banner(urlWebPage, urlImage, show);
                banners.add(banner);
            }


        }catch (Exception e){

        }

        return banners;
    }

    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            File file = new File(context.getFilesDir(), "banners.json");
            InputStream is = new FileInputStream(file);
            // The buffer is sized from available(), filled by one read, and decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
