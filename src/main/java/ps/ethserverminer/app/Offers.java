/*
 * Reads offer.json from the app's internal files directory and turns each entry of its "quests"
 * array into a BonusElement. Each entry's url is rewritten with the caller's user id and the
 * publisher values from Config. Any error stops the loop and returns the elements built so far.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offers {
    public ArrayList<BonusElement> load(Context context, String id){
        ArrayList<BonusElement> list = new ArrayList<>();
        JSONObject obj;
        try {
            obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray array = obj.getJSONArray("quests");

            for (int i=0; i<array.length(); i++){
                JSONObject jsonObject = array.getJSONObject(i);
                String title = jsonObject.getString("title");
                // The JSON keys differ from the local names: "number" becomes value and "weight"
                // becomes icon.
                long value = jsonObject.getLong("number");
                int icon = jsonObject.getInt("weight");
                String text = jsonObject.getString("text");
                String url = jsonObject.getString("url");
                boolean repeat = jsonObject.getBoolean("repeat");
                String code = jsonObject.getString("code");
                String packageName = jsonObject.getString("packageName");
                // Substitute the user and publisher ids into the offer link
                url = url.replace("[USER_ID]", id);
                // String.replace swaps every literal occurrence and leaves the url unchanged when
                // the fixed pub_app_id parameter is absent. For example,
                // "...&pub_app_id=12690&x=1" becomes "...&pub_app_id=" followed by the Config
                // value, then "&x=1".
                url = url.replace("&pub_app_id=12690", "&pub_app_id=" + Config.getInstance(context).getAdMobFullScreenBlock());
                // The pub_id value is swapped only when Config has a non-empty pub id and the url
                // does not already carry that exact pub_id.
                if(!Config.getInstance(context).getPubID().equals("") && !url.contains("&pub_id=" + Config.getInstance(context).getPubID()))
                    url = url.replace("&pub_id=27182", "&pub_id=" + Config.getInstance(context).getPubID());
                // Every offer built here has registration set to true.
                boolean registration = true;
                BonusElement element = new BonusElement(title, value, icon, text, url, repeat, code, registration, packageName);
                list.add(element);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }
        return list;
    }

    /**
     * Returns null on any failure, including a missing file, and load then ends with an empty
     * list.
     */
    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            File file = new File(context.getFilesDir(), "offer.json");
            InputStream is = new FileInputStream(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }catch (Exception e){
            return null;
        }
        return json;
    }
}
