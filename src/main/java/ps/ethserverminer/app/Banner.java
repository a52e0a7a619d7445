/*
 * Immutable value for one banner entry, with show marking whether it may be chosen; BannerChooser
 * reads all three fields.
 */
package ps.ethserverminer.app;

/** One entry of a banner list: url is an image URL or an ad network name, urlw the page it opens. */
public class Banner {
    private final String urlw;
    private final String url;
    private final boolean show;

    public Banner(String urlw, String url, boolean show) {
        this.urlw = urlw;
        this.url = url;
        this.show = show;
    }

    public String getUrlw() {
        return urlw;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }
}
