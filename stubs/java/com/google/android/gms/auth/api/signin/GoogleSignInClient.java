// Stand-in for the sign-in client: gives the sign-in Intent and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** An Intent that no activity answers; a test delivers GoogleSignIn.resultIntent(account) as its result. */
    public Intent getSignInIntent() {
        return new Intent("standin.signin.SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(null);
        // Complete at once here; the Play services task completes asynchronously.
        return Task.forResult(null);
    }
}
