/*
 * Gson model of one row of the server's transaction list. Each field is filled from the upper-case
 * JSON key in its SerializedName, and Expose marks it for Gson setups that only take exposed
 * fields. There are no setters, so values come only from deserialization.
 */
package ps.ethserverminer.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One payout request. value is in units of 1e-7 ETH; status 0 pending, 1 paid, 2 rejected,
 * 3 under appeal, 4 appeal rejected.
 */
public class Transaction {

    @Expose
    @SerializedName("TRANZACTION_ID")
    private int id;

    @Expose
    @SerializedName("VALUE")
    private long value;

    @Expose
    @SerializedName("DATE")
    private Date date;

    @Expose
    @SerializedName("STATUS")
    private int status;

    @Expose
    @SerializedName("MESSAGE")
    private String message;

    public int getId() {
        return id;
    }

    public long getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
