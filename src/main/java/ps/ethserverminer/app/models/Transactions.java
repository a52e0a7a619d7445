/*
 * Gson wrapper for the TRANZACTIONS array. getTransactions returns null when the answer lacks that
 * key, because Gson leaves the field unset.
 */
package ps.ethserverminer.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account's transactions, as every transaction endpoint answers them.
 */
public class Transactions {

    @Expose
    @SerializedName("TRANZACTIONS")
    private List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
