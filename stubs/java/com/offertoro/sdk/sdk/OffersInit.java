// Stand-in for the offer wall: init succeeds (posted); credits are 0 until a test adds some with addCredits.
package com.offertoro.sdk.sdk;

import android.app.Activity;

import com.offertoro.sdk.interfaces.OfferWallListener;

import java.util.function.Consumer;

import standin.MainLooper;

public class OffersInit {
    private static final OffersInit instance = new OffersInit();
    private OfferWallListener listener;
    private double credits;
    private double total;

    public static OffersInit getInstance() {
        return instance;
    }

    public void setOfferWallListener(OfferWallListener listener) {
        this.listener = listener;
    }

    public void create(Activity activity) {
        // Always succeeds here; the real offer wall can report onOTOfferWallInitFail.
        post(OfferWallListener::onOTOfferWallInitSuccess);
    }

    public void showOfferWall(Activity activity) {
        post(OfferWallListener::onOTOfferWallOpened);
    }

    /** Reports the credits earned since the last call, when there are any. */
    public void getOTOfferWallCredits() {
        if (credits <= 0)
            return;
        double earned = credits;
        credits = 0;
        total += earned;
        post(l -> l.onOTOfferWallCredited(earned, total));
    }

    /** Test hook: the user completes offers worth this many credits. */
    public void addCredits(double amount) {
        credits += amount;
    }

    /** Posts the event to the listener set by then, if any. */
    private void post(Consumer<OfferWallListener> event) {
        MainLooper.post(() -> {
            if (listener != null)
                event.accept(listener);
        });
    }
}
