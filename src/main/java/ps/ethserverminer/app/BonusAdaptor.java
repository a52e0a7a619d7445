/*
 * Binds quest entries into card rows and reports credited quests as a side effect of binding. Each
 * bind fills the title, the text and the reward in ETH, and sets a click that fades the card and
 * opens the quest's url. It then compares the quest's code with the SET_PREF set and the running
 * quest string. The static working flag is set by every constructor and cleared by stopWork, and
 * it gates reporting for all adaptors at once.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ps.ethserverminer.app.databinding.Card2Binding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quests of the Bonus screen, one card2 row each; a tap opens the quest's url. A quest that
 * the offer wall credited ("SET_PREF") and the server's QUEST lacks is reported with updateQuest.
 */
public class BonusAdaptor extends RecyclerView.Adapter<BonusAdaptor.ViewHolder> {
    // Reporting runs from the newest adaptor until stopWork: Bonus stops it in onResume, before a
    // fresh user arrives, so an adaptor with an old QUEST cannot write it back.
    private static boolean working;
    private final List<BonusElement> list;
    private final Context context;
    private final Activity activity;
    private final Post post;
    // The server's QUEST plus the codes reported since
    private String quest;

    public BonusAdaptor(List<BonusElement> list, Context context, Activity activity, Post post) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.post = post;
        // Strings are immutable, so appending to quest leaves the value in post unchanged.
        quest = post.getQuest();
        // Because the flag is static, this turns reporting on for every adaptor, older ones
        // included.
        working = true;
    }

    public static void stopWork() {
        working = false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(Card2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BonusElement element = list.get(position);
        holder.binding.cardTitle.setText(element.getTitle());
        holder.binding.cardText.setText(element.getText());
        // ENGLISH symbols keep "." as the decimal separator whatever the device's locale; the
        // pattern shows up to 7 fraction digits and drops trailing zeros.
        DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setMaximumFractionDigits(7);
        // getNumber counts tenths of a millionth of an ETH: 2500000 shows as "0.25 ETH".
        holder.binding.cardNumber.setText(decimalFormat.format(element.getNumber() / 10000000f) + " ETH");
        holder.itemView.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            // The view intent goes to whatever app handles the url, and startActivity throws
            // ActivityNotFoundException when no app does.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(element.getUrl())));
        });
        // Runs on every bind, so a row that is rebound while scrolling is checked again; the
        // quest.contains test stops this adaptor from sending the same code twice.
        reportIfCredited(element.getCode());
    }

    private void reportIfCredited(String code) {
        // Read anew on each bind, so credits written to SET_PREF while the screen is open are
        // picked up on the next bind.
        Set<String> credited = context.getSharedPreferences("SET_PREF", Context.MODE_PRIVATE)
                .getStringSet("SET_PREF", new HashSet<String>());
        if (!working || !credited.contains(code) || quest.contains(code)) {
            return;
        }
        // With quest "q1" and credited {q1, q2}, binding q2 makes quest "q1,q2" and sends that
        // whole string, while binding q1 sends nothing.
        quest = quest + "," + code;
        // Both callbacks are empty: the answer is not read, and quest keeps the new code whether
        // or not the call reached the server.
        NetworkService.getInstance(context).getJSONApi()
                .updateQuest(String.valueOf(post.getREF_CODE()), quest)
                .enqueue(new Callback<Post>() {
                    @Override
                    public void onResponse(Call<Post> call, Response<Post> response) {
                    }

                    @Override
                    public void onFailure(Call<Post> call, Throwable t) {
                    }
                });
    }

    /**
     * Holds the row's binding, so binds reach the card views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final Card2Binding binding;

        ViewHolder(Card2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
