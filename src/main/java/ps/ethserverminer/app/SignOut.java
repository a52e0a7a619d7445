/*
 * Signs out of Google and then clears every copy of the balance: the saved "count" preference,
 * Simulation2.inc and User's current number; User's account is set to null. commit writes before
 * it returns, so the next screen reads no old count.
 */
package ps.ethserverminer.app;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Signs the account out and forgets its local balance. The caller then opens the start screen.
 */
public class SignOut {

    public static void logOut(Context context, Activity activity) {
        GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
        context.getSharedPreferences("count", Context.MODE_PRIVATE).edit().remove("count").commit();
        Simulation2.inc = 0;
        User.setCurrentNumber(0);
        User.setAccount(null);
    }
}
