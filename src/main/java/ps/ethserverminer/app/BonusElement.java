/*
 * Immutable holder for one bonus entry. All nine values are set once in the constructor and never
 * change afterwards. Getters return the fields exactly as stored, with no checks, so a null title,
 * text, url or code reaches the caller unchanged.
 */
package ps.ethserverminer.app;

/** One quest or offer: the values Offers reads; number is its reward in units of 1e-7 ETH. */
public class BonusElement {
    private final String title;
    private final long number;
    private final int icon;
    private final String text;
    private final String url;
    /**
     * Public and final, so callers read repeat directly instead of through a getter.
     */
    public final boolean repeat;
    private final String code;
    private final boolean registration;
    private final String packageName;

    public BonusElement(String title, long number, int icon, String text, String url, boolean repeat,
                        String code, boolean registration, String packageName) {
        this.title = title;
        this.number = number;
        this.icon = icon;
        this.text = text;
        this.url = url;
        this.repeat = repeat;
        this.code = code;
        this.registration = registration;
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public long getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }
}
