/*
 * Stateless click-feedback helper; CheckInternet runs it for 300 ms on its reconnect button just
 * before leaving the screen.
 */
package ps.ethserverminer.app;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeOutAnimation {

    /** Fades the view out over ms milliseconds; it shows again when the animation ends. */
    public static void setUpFadeAnimation(View view, int ms) {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(ms);
        view.startAnimation(fadeOut);
    }
}
