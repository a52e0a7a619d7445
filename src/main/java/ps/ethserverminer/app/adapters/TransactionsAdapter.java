/*
 * Shows a list of transactions in a RecyclerView, one row per item, and opens a dialog for a
 * transaction when its row is tapped. onCreateViewHolder inflates a row binding and wraps it in
 * UserViewHolder, and onBindViewHolder reads the transaction at the given position and fills that
 * holder's views. The status code picks the icon, label color and label text through three private
 * helpers.
 */
package ps.ethserverminer.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ps.ethserverminer.app.FadeOutAnimation;
import ps.ethserverminer.app.R;
import ps.ethserverminer.app.databinding.TranzactionElementBinding;
import ps.ethserverminer.app.dialogs.CustomDialogAppelation;
import ps.ethserverminer.app.models.Transaction;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.UserViewHolder> {
    /**
     * Held by reference, not copied: getItemCount and each bind read it directly.
     */
    private List<Transaction> transactions;
    /**
     * Each onCreateViewHolder call overwrites this, so it refers only to the row inflated last;
     * binding uses the holder's own binding instead.
     */
    private TranzactionElementBinding tranzactionElementBinding;

    public TransactionsAdapter(List<Transaction> transactions){
        this.transactions=transactions;
    }
    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attachToParent false gives the row layout params from the
        // RecyclerView without adding it, since RecyclerView attaches the row itself.
        tranzactionElementBinding = TranzactionElementBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new UserViewHolder(tranzactionElementBinding);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        // Bind into the views of the holder being bound, not the most recently inflated row
        TranzactionElementBinding tranzactionElementBinding = holder.elementNewsBinding;
        tranzactionElementBinding.imageView6.setImageResource(checkResourses(transactions.get(position).getStatus()));
        // Built without a locale or time zone, so the date is printed in the device's default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tranzactionElementBinding.date.setText(tranzactionElementBinding.date.getContext().getResources().getString(R.string.date));
        tranzactionElementBinding.date2.setText(""+simpleDateFormat.format(transactions.get(position).getDate()));
        tranzactionElementBinding.value.setText(tranzactionElementBinding.value.getContext().getResources().getString(R.string.summ));
        // The stored value is divided by ten million, so 25000000 becomes 2.5, and 150 becomes
        // 1.5E-5 as a float string, which parseFloat below reads back.
        String summ = String.valueOf(transactions.get(position).getValue()/10000000F);
        // The English symbols keep the decimal point a period on any device; with pattern "0" and
        // at most seven fraction digits, 2.5 prints as 2.5, 1.5E-5 as 0.000015, and 0 as 0.
        DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setMaximumFractionDigits(7);
        float fsumm =Float.parseFloat(summ);
        String f = decimalFormat.format(fsumm);
        tranzactionElementBinding.value2.setText(""+f+" ETH");
        tranzactionElementBinding.reasonDate.setTextColor(getColor(transactions.get(position).getStatus()));
        tranzactionElementBinding.reasonDate.setText(""+getText(transactions.get(position).getStatus(), tranzactionElementBinding.reasonDate.getContext()));
        // The row fades over 300 ms before the dialog opens. The cast throws unless the row's
        // context is an Activity.
        tranzactionElementBinding.linearLayout.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view,300);
            CustomDialogAppelation customDialogAppelation = new CustomDialogAppelation();
            if(!customDialogAppelation.isShowing()){
                customDialogAppelation.showDialog((Activity) view.getContext(),transactions.get(position));
            }
        });
    }

    /**
     * Status 1 gives green, 2 or 4 red, and every other code, including 3, amber.
     */
    private int getColor(int s){
        if(s==1) return Color.parseColor("#FF039A00");
        else if(s==2||s==4) return Color.parseColor("#FFEA0000");
        else return Color.parseColor("#FFFFBC14");
    }

    /**
     * Codes 1 to 4 each have their own string, and any other code gets text_5.
     */
    private String getText(int s, Context context){
        if(s==1) return context.getResources().getString(R.string.text_1);
        else if(s==2) return context.getResources().getString(R.string.text_2);
        else  if(s==3) return context.getResources().getString(R.string.text_3);
        else if(s==4) return context.getResources().getString(R.string.text_4);
        else return context.getResources().getString(R.string.text_5);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class UserViewHolder extends RecyclerView.ViewHolder{
        private TranzactionElementBinding elementNewsBinding;
        public UserViewHolder(TranzactionElementBinding elementNewsBinding1) {
            super(elementNewsBinding1.getRoot());
            elementNewsBinding = elementNewsBinding1;
        }
    }
    /**
     * Same grouping as getColor: 1 is ok_new, 2 or 4 is no_new, and anything else is w8_new.
     */
    private int checkResourses(int status){
        if(status==1) return R.drawable.ok_new;
        else if(status==2||status==4) return R.drawable.no_new;
        else return R.drawable.w8_new;
    }
}
