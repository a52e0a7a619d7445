// Shared helper of the SDK stand-ins: delivers their callbacks later on the main looper, never synchronously.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class MainLooper {

    private MainLooper() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Posts loaded when the network fills, else failed. */
    public static void load(boolean fill, Runnable loaded, Runnable failed) {
        post(fill ? loaded : failed);
    }
}
