/*
 * Gson model for the server's replies to the Call<Post> endpoints, with each field bound to its
 * JSON key through @SerializedName. The Gson built in NetworkService does not enable the
 * expose-only filter, so every field is read whether or not it carries @Expose. Date fields use
 * that Gson's fixed date pattern. A key missing from a reply leaves a number at 0 and an object at
 * null. There are only getters, so a parsed Post does not change afterwards.
 */
package ps.ethserverminer.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Post {

    @Expose
    @SerializedName("ID")
    private int ID;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("BONUS")
    private int BONUS;

    /**
     * Parsed as an int here, while most API methods send REF_CODE as a String.
     */
    @Expose
    @SerializedName("REF_CODE")
    private int REF_CODE;

    @Expose
    @SerializedName("ENTERED_CODE")
    private String ENTERED_CODE;

    /**
     * Stored as a long, matching the long VALUE that add and updateValue send.
     */
    @Expose
    @SerializedName("VALUE")
    private long VALUE;

    @Expose
    @SerializedName("REFERALS")
    private int REFERALS;

    @Expose
    @SerializedName("NAME")
    private String NAME;

    @Expose
    @SerializedName("FIRSTLAUNCH")
    private int FIRSTLAUNCH;

    //time
    @Expose
    @SerializedName("TIMER24")
    private Date TIMER24;

    @Expose
    @SerializedName("TIMER6")
    private Date TIMER6;

    @Expose
    @SerializedName("BOOST")
    private Date BOOST;

    /**
     * Like the other Date fields, this is null when the reply omits the key.
     */
    @Expose
    @SerializedName("CURRENT_SERVER_DATE")
    private Date CURRENT_SERVER_DATE;

    @Expose
    @SerializedName("DAILY")
    private Date daily;

    @Expose
    @SerializedName("QUEST")
    private String quest;

    @Expose
    @SerializedName("TEN")
    private int ten;

    @Expose
    @SerializedName("REF_PAYED")
    private int refPayed;

    @Expose
    @SerializedName("ACC_CREATED")
    private Date accCreated;

    /**
     * Read here as a date, while updateBoostLevel sends BONUS_TIMER as an int.
     */
    @Expose
    @SerializedName("BONUS_TIMER")
    private Date bonusTimer;

    @Expose
    @SerializedName("POWER")
    private int power;

    @Expose
    @SerializedName("EMAIL")
    private String email;

    public int getID() {
        return ID;
    }

    public String getMessage() {
        return message;
    }

    public int getBONUS() {
        return BONUS;
    }

    public int getREF_CODE() {
        return REF_CODE;
    }

    public String getENTERED_CODE() {
        return ENTERED_CODE;
    }

    public long getVALUE() {
        return VALUE;
    }

    public int getREFERALS() {
        return REFERALS;
    }

    public String getNAME() {
        return NAME;
    }

    public int getFIRSTLAUNCH() {
        return FIRSTLAUNCH;
    }

    public Date getTIMER24() {
        return TIMER24;
    }

    public Date getTIMER6() {
        return TIMER6;
    }

    public Date getBOOST() {
        return BOOST;
    }

    public String getEmail() {
        return email;
    }

    public Date getCURRENT_SERVER_DATE() {
        return CURRENT_SERVER_DATE;
    }

    public Date getDaily(){
        return daily;
    }

    public String getQuest() {
        return quest;
    }

    public int getTen() {
        return ten;
    }

    public int getRefPayed() {
        return refPayed;
    }

    public Date getAccCreated() {
        return accCreated;
    }

    public Date getBonusTimer() {
        return bonusTimer;
    }

    public int getPower() {
        return power;
    }

    /**
     * Assigns all twenty-one fields in declaration order, for building a Post by hand.
     */
    public Post(int ID,
                   String message,
                   int BONUS,
                   int REF_CODE,
                   String ENTERED_CODE,
                   long VALUE,
                   int REFERALS,
                   String NAME,
                   int FIRSTLAUNCH,
                   Date TIMER24,
                   Date TIMER6,
                   Date BOOST,
                   Date CURRENT_SERVER_DATE,
                   Date daily,
                   String quest,
                   int ten,
                   int refPayed,
                   Date accCreated,
                   Date bonusTimer,
                   int power,
                   String email) {
        this.ID = ID;
        this.message = message;
        this.BONUS = BONUS;
        this.REF_CODE = REF_CODE;
        this.ENTERED_CODE = ENTERED_CODE;
        this.VALUE = VALUE;
        this.REFERALS = REFERALS;
        this.NAME = NAME;
        this.FIRSTLAUNCH = FIRSTLAUNCH;
        this.TIMER24 = TIMER24;
        this.TIMER6 = TIMER6;
        this.BOOST = BOOST;
        this.CURRENT_SERVER_DATE = CURRENT_SERVER_DATE;
        this.daily = daily;
        this.quest = quest;
        this.ten = ten;
        this.refPayed = refPayed;
        this.accCreated = accCreated;
        this.bonusTimer = bonusTimer;
        this.power = power;
        this.email = email;
    }
}
