/*
 * Keeps one process-wide quest list, built on the first getInstance by an anonymous Offers that
 * takes its JSON from Helper.readJson.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.util.ArrayList;

/** The quests of quests.json, read once with Offers' parser; id goes into the quest links. */
public class ArrayA {
    private static ArrayA instance;
    private final ArrayList<BonusElement> bonusElements;

    private ArrayA(Context context, String id) {
        bonusElements = new Offers() {
            @Override
            public String loadJSONFromAsset(Context context) {
                return Helper.readJson(context, "quests.json").toString();
            }
        }.load(context, id);
    }

    public static ArrayA getInstance(Context context, String id) {
        // Later calls return the first instance and ignore their context and id, so the quests
        // keep the id of the first call.
        if (instance == null) {
            instance = new ArrayA(context, id);
        }
        return instance;
    }

    public ArrayList<BonusElement> getBonusElements() {
        return bonusElements;
    }
}
