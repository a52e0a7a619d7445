// Stand-in for the sign-in entry point: the account a sign-in result carries is kept in the app's preferences until signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final String EXTRA_ACCOUNT = "standin.signin.ACCOUNT";
    private static Context app;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        app = context.getApplicationContext();
        return new GoogleSignInClient();
    }

    /** The stored account, or null when none is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        app = context.getApplicationContext();
        SharedPreferences preferences = preferences();
        String id = preferences.getString("id", null);
        return id == null ? null
                : new GoogleSignInAccount(id, preferences.getString("name", null), preferences.getString("email", null));
    }

    /** The result Intent of a sign-in in which the user picked this account. */
    public static Intent resultIntent(GoogleSignInAccount account) {
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** A task holding the account the result carries (now stored), or ApiException(12501) without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        // Every missing account gives the same fixed status code here, whereas the real result
        // Intent carries the status of the actual failure.
        if (account == null)
            return Task.forException(new ApiException(12501));
        store(account);
        return Task.forResult(account);
    }

    /** Stores the account, or clears it when null. */
    static void store(GoogleSignInAccount account) {
        SharedPreferences.Editor editor = preferences().edit().clear();
        if (account != null)
            editor.putString("id", account.getId()).putString("name", account.getDisplayName())
                    .putString("email", account.getEmail());
        editor.commit();
    }

    private static SharedPreferences preferences() {
        return app.getSharedPreferences("standin_signin", Context.MODE_PRIVATE);
    }
}
