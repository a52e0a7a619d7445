// Stand-in for the Unity Ads SDK: after initialize every placement is ready (see setFill); shows complete at once (posted).
package com.unity3d.ads;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

import standin.MainLooper;

public final class UnityAds {
    private static final Map<Activity, IUnityAdsListener> listeners = new WeakHashMap<>();
    /** The game's placements that initialize reports ready. */
    private static final String[] placements = {"rewardedVideo", "video", "banner"};
    private static boolean initialized;
    private static boolean fill = true;

    private UnityAds() {
    }

    /** Test switch: false makes isReady false and banner loads fail with NO_FILL. */
    public static void setFill(boolean fill) {
        UnityAds.fill = fill;
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    /** The listener gets the events of the ads shown over the same activity. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        initialized = true;
        listeners.put(activity, listener);
        if (fill)
            MainLooper.post(() -> {
                for (String placement : placements)
                    listener.onUnityAdsReady(placement);
            });
    }

    public static boolean isReady(String placementId) {
        // Any placement id, even an unknown one, counts as ready here; Unity Ads answers per
        // placement.
        return initialized && fill;
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener listener = listeners.get(activity);
        if (listener != null)
            MainLooper.post(() -> {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        // Completes even before initialize or with fill off here; Unity Ads reports
        // onUnityAdsShowFailure then.
        MainLooper.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
