// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.ArrayList;

public class GoogleSignInAccount {
    /**
     * These fields are public here; the real class keeps them private behind getters such as
     * getEmail.
     */
    public final int versionCode;
    public final String id, idToken, email, displayName, familyName, givenName, serverAuthCode, obfuscatedId;
    public final Uri photoUrl;
    public final long expirationTime;
    public final ArrayList grantedScopes;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String familyName, long expirationTime, String givenName, ArrayList grantedScopes, String serverAuthCode, String obfuscatedId) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.familyName = familyName;
        this.expirationTime = expirationTime;
        this.givenName = givenName;
        this.grantedScopes = grantedScopes;
        this.serverAuthCode = serverAuthCode;
        this.obfuscatedId = obfuscatedId;
    }
}
